/*
 * Exposes the display's picture settings (brightness, sharpness, contrast, hue, saturation,
 * backlight, VGA position, clock and phase, colour temperature, picture mode, solution, blue-light
 * filter and auto light) as plain method calls. Most methods build one command object, pass it to
 * the OpenSDK singleton's sendCommand, and decode the returned SDKResponse through ParseUtil into
 * an int, a boolean or a typed result. The helper keeps no state of its own, so its methods can be
 * called in any order. The autoSetVGA overloads are the exception: they use postCommand and report
 * through callbacks. is4k2kResolution is the only method that derives its answer locally, using
 * the value from getResolutionInfo.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.callback.SDKBooleanCallback;
import com.renvivex.sdk.internal.command.picture.CmdAutoSetVga;
import com.renvivex.sdk.internal.command.picture.CmdGetColorTemp;
import com.renvivex.sdk.internal.command.picture.CmdGetPictureMode;
import com.renvivex.sdk.internal.command.picture.CmdGetPictureProperty;
import com.renvivex.sdk.internal.command.picture.CmdGetResolutionInfo;
import com.renvivex.sdk.internal.command.picture.CmdGetSolution;
import com.renvivex.sdk.internal.command.picture.CmdGetSupported;
import com.renvivex.sdk.internal.command.picture.CmdIsAutoLightEnabled;
import com.renvivex.sdk.internal.command.picture.CmdIsAutoLightSupported;
import com.renvivex.sdk.internal.command.picture.CmdIsFilterBlueLightEnabled;
import com.renvivex.sdk.internal.command.picture.CmdSetAutoLightEnable;
import com.renvivex.sdk.internal.command.picture.CmdSetColorTemp;
import com.renvivex.sdk.internal.command.picture.CmdSetFilterBlueLightEnable;
import com.renvivex.sdk.internal.command.picture.CmdSetPictureMode;
import com.renvivex.sdk.internal.command.picture.CmdSetPictureProperty;
import com.renvivex.sdk.internal.command.picture.CmdSetSolution;
import com.renvivex.sdk.internal.command.picture.PicturePropertyType;
import com.renvivex.sdk.internal.command.picture.PictureSupportedType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.picture.RespGetColorTemp;
import com.renvivex.sdk.internal.response.picture.RespGetPictureMode;
import com.renvivex.sdk.internal.response.picture.RespGetResolutionInfo;
import com.renvivex.sdk.internal.response.picture.RespGetSolution;
import com.renvivex.sdk.model.SDKEntityResolution;
import com.renvivex.sdk.util.ParseUtil;

/**
 * 显示图像助手
 */
public class SDKPictureHelper implements ISDKPictureHelper {

    /**
     * Shared instance. The class has no fields, so one instance can serve every caller, and any
     * state sits behind OpenSDK.
     */
    public static final SDKPictureHelper I = new SDKPictureHelper();

    @Override
    public int getBrightness() {
        // The generic get command is selected by a PicturePropertyType. The same command with a
        // different type serves sharpness, contrast, hue, saturation, backlight and the horizon,
        // vertical, clock and phase values further down.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.BRIGHTNESS));
        // decodeIntResponse extracts the int value from the response. What it returns when the
        // command fails is decided inside ParseUtil, not here.
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * Legacy short overload. The value is widened to int and forwarded, so (short) -5 arrives as
     * -5 and the result is exactly what the int version returns.
     */
    @Deprecated
    @Override
    public boolean setBrightness(short value) {
        return setBrightness((int) value);
    }

    @Override
    public boolean setBrightness(int value) {
        // One command carries both the property type and the new value. No range is checked
        // locally, so the boolean reflects only the decoded answer from the SDK side.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.BRIGHTNESS, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getSharpness() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.SHARPNESS));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * Same widening delegation as setBrightness(short). Sign and magnitude are preserved, so the
     * deprecated and current overloads cannot diverge.
     */
    @Deprecated
    @Override
    public boolean setSharpness(short value) {
        return setSharpness((int) value);
    }

    @Override
    public boolean setSharpness(int value) {
        // Sharpness uses the shared set command with the SHARPNESS type, and its boolean comes
        // from the same decoder as the other setters.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.SHARPNESS, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getContrast() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.CONTRAST));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * Deprecated short form. It delegates to the int setter, so any change to contrast handling
     * belongs in setContrast(int) only.
     */
    @Deprecated
    @Override
    public boolean setContrast(short value) {
        return setContrast((int) value);
    }

    @Override
    public boolean setContrast(int value) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.CONTRAST, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getHue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.HUE));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * Deprecated short form for hue. It widens the value and delegates, like the other three short
     * overloads.
     */
    @Deprecated
    @Override
    public boolean setHue(short value) {
        return setHue((int) value);
    }

    @Override
    public boolean setHue(int value) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.HUE, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getSaturation() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.SATURATION));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * Unlike brightness, sharpness, contrast and hue, saturation has no deprecated short overload.
     */
    @Override
    public boolean setSaturation(int value) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.SATURATION, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getBackLight() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.BACK_LIGHT));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * The interface declares void here, and the SDKResponse from sendCommand is dropped. A
     * rejected backlight change is therefore invisible to the caller.
     */
    @Override
    public void setBackLight(int value) {
        OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.BACK_LIGHT, value));
    }

    @Override
    public boolean isAutoLightSupported() {
        // Auto light has its own three commands instead of the property commands: this capability
        // query, an enable switch and a state query. Each is decoded as a boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsAutoLightSupported());
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean setAutoLightEnable(boolean isEnable) {
        // The flag is carried inside the command. The returned boolean is the decoded response,
        // not the new state; isAutoLightEnabled reads that state separately.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetAutoLightEnable(isEnable));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isAutoLightEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsAutoLightEnabled());
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean setPicHorizon(int value) {
        // Horizon, vertical, clock and phase are further PicturePropertyType values on the same
        // get and set commands. Each has a setter returning the decoded boolean and a getter
        // returning the decoded int.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_HORIZON, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getPicHorizon() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_HORIZON));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public boolean setPicVertical(int value) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_VERTICAL, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getPicVertical() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_VERTICAL));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public int getPicClock() {
        // Clock follows the same read pattern as the other properties. Only the type constant
        // differs.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_CLOCK));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public boolean setPicClock(int value) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_CLOCK, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean setPicPhase(int value) {
        // Phase is written through the shared set command, like horizon, vertical and clock.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureProperty(PicturePropertyType.PICTURE_PHASE, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getPicPhase() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureProperty(PicturePropertyType.PICTURE_PHASE));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public SDKColorTemp getColorTemp() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetColorTemp());
        // The response is decoded as JSON into RespGetColorTemp, and its result field carries the
        // typed SDKColorTemp back to the caller.
        return ParseUtil.decodeJSON(response, RespGetColorTemp.class).result;
    }

    @Override
    public boolean setColorTemp(SDKColorTemp colorTemp) {
        // The SDKColorTemp value is passed to the command unchanged. Success is reported as a
        // decoded boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetColorTemp(colorTemp));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public SDKPictureMode getPictureMode() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPictureMode());
        // Picture mode uses the same JSON route as colour temperature, reading the result field of
        // RespGetPictureMode.
        return ParseUtil.decodeJSON(response, RespGetPictureMode.class).result;
    }

    @Override
    public boolean setPictureMode(SDKPictureMode pictureMode) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetPictureMode(pictureMode));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Deprecated
    @Override
    public void autoSetVGA(final VGAAutoSetListener listener) {
        // Adapts the old listener API to the callback overload. autoStart is called before the
        // command is posted, so it always fires before either end notification.
        if (listener != null) {
            listener.autoStart();
        }
        autoSetVGA(new SDKBooleanCallback() {
            @Override
            public void onCall(boolean result) {
                if (listener != null) {
                    // The decoded boolean picks the outcome: true calls autoEndSucceed and false
                    // calls autoEndFailed. With a null listener the adjustment is still posted,
                    // and only the notifications are skipped.
                    if (result) {
                        listener.autoEndSucceed();
                    } else {
                        listener.autoEndFailed();
                    }
                }
            }
        });
    }

    @Override
    public void autoSetVGA(final SDKBooleanCallback onResult) {
        // Uses postCommand with a ResponseCallback instead of sendCommand, so the result arrives
        // through onCall rather than as a return value.
        OpenSDK.getInstance().postCommand(new CmdAutoSetVga(), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                // A null onResult still sends the adjustment. Only the decoded result is
                // discarded.
                if (onResult != null) {
                    onResult.onCall(ParseUtil.decodeBooleanResponse(response));
                }
            }
        });
    }

    @Override
    public SDKSolution getSolution() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSolution());
        // The solution comes from the result field of RespGetSolution, decoded the same way as
        // colour temperature and picture mode.
        return ParseUtil.decodeJSON(response, RespGetSolution.class).result;
    }

    @Override
    public void setSolution(SDKSolution solution) {
        // Like setBackLight, this returns void and ignores the response, so callers get no success
        // flag for a solution change.
        OpenSDK.getInstance().sendCommand(new CmdSetSolution(solution));
    }

    @Override
    public boolean isBrightnessSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // Capability queries come in pairs. With an SDKSourceItem the command asks about that
        // input source; without one it asks about the current source. Both forms decode a boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.BRIGHTNESS, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isBrightnessSupportedInCurrentSource() {
        // Current-source form: the command is built with only the supported-type constant.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.BRIGHTNESS));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isContrastSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // Contrast support for a given source, following the same paired pattern as brightness.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.CONTRAST, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isContrastSupportedInCurrentSource() {
        // Contrast support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.CONTRAST));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSharpnessSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // Sharpness support for a given source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SHARPNESS, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSharpnessSupportedInCurrentSource() {
        // Sharpness support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SHARPNESS));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isHueSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // Hue support for a given source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.HUE, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isHueSupportedInCurrentSource() {
        // Hue support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.HUE));
        return ParseUtil.decodeBooleanResponse(response);
    }


    @Override
    public boolean isPictureModeSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // Picture-mode support for a given source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.PICTURE_MODE, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isPictureModeSupportedInCurrentSource() {
        // Picture-mode support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.PICTURE_MODE));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isColorTempSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // Colour-temperature support for a given source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.COLOR_TEMP, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isColorTempSupportedInCurrentSource() {
        // Colour-temperature support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.COLOR_TEMP));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isVgaAdjustSupported() {
        // VGA adjustment has only the current-source form, with no overload that takes an
        // SDKSourceItem.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.VGA_ADJUST));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSolution16x9Supported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // The three solution capabilities (16x9, 4x3, P2P) each follow the same two-form pattern
        // with their own PictureSupportedType.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_16X9, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSolution16x9SupportedInCurrentSource() {
        // 16x9 support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_16X9));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSolution4x3Supported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // 4x3 support for a given source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_4X3, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSolution4x3SupportedInCurrentSource() {
        // 4x3 support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_4X3));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSolutionP2pSupported(ISDKSourceHelper.SDKSourceItem sourceItem) {
        // P2P support for a given source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_P2P, sourceItem));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isSolutionP2pSupportedInCurrentSource() {
        // P2P support for the current source.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSupported(PictureSupportedType.SOLUTION_P2P));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean is4k2kResolution() {
        // Fetches the resolution once, then checks it locally instead of sending a dedicated
        // command.
        SDKEntityResolution info = getResolutionInfo();
        // A null info short-circuits to false before the private check reads its fields, so no 4K
        // claim is made without data.
        return info != null && is4k2kResolution(info);
    }

    private boolean is4k2kResolution(SDKEntityResolution info) {
        // Accepts an inclusive window of 5 pixels either side of 3840x2160. For example, 3840x2160
        // and 3843x2158 pass, 3846x2160 fails the horizontal bound, and 1920x1080 fails both.
        return info.horizontal >= 3835 && info.horizontal <= 3845 && info.vertical >= 2155 && info.vertical <= 2165;
    }

    @Override
    public boolean setFilterBlueLightEnable(boolean isEnable) {
        // The blue-light filter mirrors auto light: a set command carrying the flag, and a
        // separate enabled query, each decoded as a boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetFilterBlueLightEnable(isEnable));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public boolean isFilterBlueLightEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsFilterBlueLightEnabled());
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public SDKEntityResolution getResolutionInfo() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetResolutionInfo());
        // The response is decoded into RespGetResolutionInfo, whose field is named info rather
        // than result. is4k2kResolution depends on this method and treats a null value as not 4K.
        return ParseUtil.decodeJSON(response, RespGetResolutionInfo.class).info;
    }
}
