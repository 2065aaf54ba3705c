/*
 * Wraps one SDKProjector value in an object that implements SDKParsable.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper.SDKProjector;
import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKProjectorInfo implements SDKParsable {

    private SDKProjector mSDKProjector;

    /**
     * Leaves the projector null.
     */
    private SDKProjectorInfo() {
    }

    public SDKProjectorInfo(SDKProjector projector) {
        this.mSDKProjector = projector;
    }

    public SDKProjector getSDKProjector() {
        return mSDKProjector;
    }

    public void setSDKProjector(SDKProjector projector) {
        mSDKProjector = projector;
    }

    @Override
    public String toString() {
        // Uses SDKProjector's string form and prints null when no projector is set.
        return "SDKProjectorInfo{" +
                "mSDKProjector=" + mSDKProjector +
                '}';
    }
}
