/*
 * Singleton that sends shot-type and gallery-type commands through OpenSDK and turns each
 * SDKResponse into a boolean with ParseUtil. Calls come in pairs: InternalScreenShotHelper sets
 * both types before a capture and restores both afterwards.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.common.CmdRestoreGalleryType;
import com.renvivex.sdk.internal.command.common.CmdRestoreShotType;
import com.renvivex.sdk.internal.command.common.CmdSetGalleryType;
import com.renvivex.sdk.internal.command.common.CmdSetShotType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.ParseUtil;

class InternalPictureHelper {

    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    static final InternalPictureHelper INSTANCE = new InternalPictureHelper();

    private InternalPictureHelper() {

    }

    boolean setShotType(SDKShotType shotType) {
        SDKResponse shotTypeResponse = OpenSDK.getInstance().sendCommand(new CmdSetShotType(shotType));
        // A null response maps to false; the other three methods hand the response to ParseUtil
        // without this check.
        if (shotTypeResponse == null) {
            return false;
        }
        return ParseUtil.decodeBooleanResponse(shotTypeResponse);
    }

    boolean restoreShotType() {
        SDKResponse shotTypeResponse = OpenSDK.getInstance().sendCommand(new CmdRestoreShotType());
        return ParseUtil.decodeBooleanResponse(shotTypeResponse);
    }

    boolean setGalleryType() {
        SDKResponse galleryTypeResponse = OpenSDK.getInstance().sendCommand(new CmdSetGalleryType());
        return ParseUtil.decodeBooleanResponse(galleryTypeResponse);
    }

    boolean restoreGalleryType() {
        SDKResponse galleryTypeResponse = OpenSDK.getInstance().sendCommand(new CmdRestoreGalleryType());
        return ParseUtil.decodeBooleanResponse(galleryTypeResponse);
    }
}
