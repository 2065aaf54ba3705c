/*
 * Request payload holding one remote state value, set either at construction or later through
 * setState.
 */
package com.renvivex.sdk.internal.command.netremote;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKIIpRemoteState;

public class CmdSetIIpRemoteStatus implements SDKParsable {
    private SDKIIpRemoteState mState;

    /**
     * Leaves the state null until setState is called.
     */
    public CmdSetIIpRemoteStatus() {
    }

    public CmdSetIIpRemoteStatus(SDKIIpRemoteState status) {
        mState = status;
    }

    public SDKIIpRemoteState getState() {
        return mState;
    }

    public void setState(SDKIIpRemoteState state) {
        mState = state;
    }
}
