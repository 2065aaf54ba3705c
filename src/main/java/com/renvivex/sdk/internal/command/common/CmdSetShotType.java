/*
 * Parsable payload holding one SDKShotType, set through the public constructor or the setter and
 * read back with the getter.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShotType;

public class CmdSetShotType implements SDKParsable {

    private SDKShotType mShotType;

    /**
     * Private and empty, so used alone it leaves the shot type null.
     */
    private CmdSetShotType() {

    }

    public CmdSetShotType(SDKShotType type) {
        this();
        mShotType = type;
    }

    public void setShotType(SDKShotType shotType) {
        mShotType = shotType;
    }

    public  SDKShotType getShotType() {
        return mShotType;
    }
}
