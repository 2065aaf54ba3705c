package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.internal.callback.SDKBooleanCallback;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKEntityResolution;

public interface ISDKPictureHelper {

    /**
     * 色温
     */
    enum SDKColorTemp {
        MS_COLOR_TEMP_COOL,
        MS_COLOR_TEMP_NATURE,
        MS_COLOR_TEMP_WARM,
        MS_COLOR_TEMP_USER
    }

    enum SDKPictureMode {
    }

    /** 标准画面比例 */
    enum SDKSolution {
        SOLUTION_16_9,
        SOLUTION_4_3,
        SOLUTION_P2P // Pixel to Pixel
    }

    enum SDKRESETSolution {
        RESET_LEVEL_CUSTOMER_1,
        RESET_LEVEL_CUSTOMER_2
    }

    /**
     * Implements SDKParsable so it can travel as a command payload; keep constant names stable for
     * the same reason.
     */
    enum EnumPictureColorRange implements SDKParsable {
        /**
         *  If the input clip from HDMI does over-scan, then we have to scale it to full-color range.
         */
        COLOR_RANGE_FULL,
        /**
         *   If the input clip from HDMI isn't over-scan, then we have to use it as limited-color range.
         */
        COLOR_RANGE_LIMIT,
        /**
         *   If the input clip from HDMI isn't over-scan, then we have to use it as limited-color range ; if there dose, then we have to use full-scan.
         */
        COLOR_RANGE_AUTO
    }

    enum HdrType implements SDKParsable {
        OFF,
        HDR_10,
        HDR_DOLBY
    }

    /**
     * 色彩空间
     */
    enum ColorSpace implements SDKParsable {
        /**
         * Unknown
         */
        UNKNOWN,
        /**
         * From ATV
         */
        BT601_YUV_LIMITED,
        /**
         * From ATV/EXTYPbPr Color Format YUV Full range
         */
        BT601_YUV_FULL,
        /**
         * Implicit
         */
        BT601_RGB_LIMITED,
        /**
         * From PC RGB/YPbPr
         */
        BT601_RGB_FULL,
        /**
         * pure signal continuity
         */
        NTSC1953,
        /**
         * standard NTSC
         */
        BT470_SYSTEM_M,
        /**
         * PAL class
         */
        BT470_SYSTEM_BG,
        /**
         * From HDMI with Color Format YUV limited range
         */
        BT709_YUV_LIMITED,
        /**
         * From HDMI with Color Format YUV Full Range
         */
        BT709_YUV_FULL,
        /**
         * From HDMI with Color Format RGB
         */
        BT709_RGB_LIMITED,
        /**
         * From PC RGB/YPbPr
         */
        BT709_RGB_FULL,
        /**
         * From HDMI with Color Format YUV Limited Range
         */
        BT2020_YUV_LIMITED,
        /**
         *From HDMI with Color Format YUV Full Range
         */
        BT2020_YUV_FULL,
        /**
         * From HDMI with Color Format RGB
         */
        BT2020_RGB_LIMITED,
        /**
         * From PC RGB/YPbPr
         */
        BT2020_RGB_FULL,
        /**
         * BT709 Primary
         */
        REC709,
        /**
         * SMPTE ST170M Color Primary
         */
        SMPT170M,
        /**
         * SMPTE ST240M Color Primary
         */
        SMPT240M,
        /**
         * Linear from 0 to 1
         */
        BT878,
        /**
         * Linear x.v.color
         */
        XVYCC,
        /**
         * Linear jpeg
         */
        JPEG,
        /**
         * Linear rgb
         */
        RGB,
        /**
         * Linear DCI-P3 color space
         */
        DCI_P3,
        /**
         * Linear sRGB color space
         */
        SRGB,
        /**
         * Linear Adobe RGB color space
         */
        ADOBE,
    }

    /**
     * 色彩位宽 -- 编码位数
     */
    enum ColorDepth implements SDKParsable {
        UNKNOWN,
        BIT_WIDTH_8,
        BIT_WIDTH_10,
        BIT_WIDTH_12,
        BIT_WIDTH_16
    }

    /**
     * Separate from ColorSpace because these constants carry HDMI infoframe color space names; do
     * not merge the two enums.
     */
    enum ColorSpace9950 implements SDKParsable {
        HDMI_IF_CLRSPC_UNKNOW,
        HDMI_IF_CLRSPC_YC444_601,
        HDMI_IF_CLRSPC_YC422_601,
        HDMI_IF_CLRSPC_YC420_601,
        HDMI_IF_CLRSPC_YC444_709,
        HDMI_IF_CLRSPC_YC422_709,
        HDMI_IF_CLRSPC_YC420_709,
        HDMI_IF_CLRSPC_XVYC444_601,
        HDMI_IF_CLRSPC_XVYC422_601,
        HDMI_IF_CLRSPC_XVYC420_601,
        HDMI_IF_CLRSPC_XVYC444_709,
        HDMI_IF_CLRSPC_XVYC422_709,
        HDMI_IF_CLRSPC_XVYC420_709,
        HDMI_IF_CLRSPC_sYCC444_601,
        HDMI_IF_CLRSPC_sYCC422_601,
        HDMI_IF_CLRSPC_sYCC420_601,
        HDMI_IF_CLRSPC_Adobe_YCC444_601,
        HDMI_IF_CLRSPC_Adobe_YCC422_601,
        HDMI_IF_CLRSPC_Adobe_YCC420_601,
        HDMI_IF_CLRSPC_YUV_NO_DATA,
        HDMI_IF_CLRSPC_Adobe_sYUV,
        HDMI_IF_CLRSPC_RGB,
        HDMI_IF_CLRSPC_Adobe_RGB,
        HDMI_IF_CLRSPC_BT_2020_RGB_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_RGB_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC444_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC422_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC420_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC444_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC422_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC420_const_luminous
    }


    /**
     * Callbacks for one VGA auto-adjust run: autoStart first, then exactly one of the two end
     * callbacks.
     */
    interface VGAAutoSetListener {
        void autoStart();
        void autoEndSucceed();
        void autoEndFailed();
    }

    int getBrightness();

    boolean setBrightness(short value);

    boolean setBrightness(int value);

    int getSharpness();

    boolean setSharpness(short value);

    boolean setSharpness(int value);

    int getContrast();

    boolean setContrast(short value);

    boolean setContrast(int value);

    int getHue();

    boolean setHue(short value);

    boolean setHue(int value);

    int getSaturation();

    boolean setSaturation(int value);

    int getBackLight();

    void setBackLight(int value);

    boolean isAutoLightSupported();

    boolean setAutoLightEnable(boolean isEnable);

    boolean isAutoLightEnabled();

    boolean setPicHorizon(int value);

    int getPicHorizon();

    boolean setPicVertical(int value);

    int getPicVertical();

    int getPicClock();

    boolean setPicClock(int value);

    boolean setPicPhase(int value);

    int getPicPhase();

    SDKColorTemp getColorTemp();

    boolean setColorTemp(SDKColorTemp colorTemp);

    SDKPictureMode getPictureMode();

    boolean setPictureMode(SDKPictureMode pictureMode);

    void autoSetVGA(VGAAutoSetListener listener);

    void autoSetVGA(SDKBooleanCallback onResult);

    SDKSolution getSolution();

    void setSolution(SDKSolution solution);

    boolean isBrightnessSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isBrightnessSupportedInCurrentSource();

    boolean isContrastSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isContrastSupportedInCurrentSource();

    boolean isSharpnessSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isSharpnessSupportedInCurrentSource();

    boolean isHueSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isHueSupportedInCurrentSource();

    boolean isPictureModeSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isPictureModeSupportedInCurrentSource();

    boolean isColorTempSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isColorTempSupportedInCurrentSource();

    boolean isVgaAdjustSupported();

    boolean isSolution16x9Supported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isSolution16x9SupportedInCurrentSource();

    boolean isSolution4x3Supported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isSolution4x3SupportedInCurrentSource();

    boolean isSolutionP2pSupported(ISDKSourceHelper.SDKSourceItem sourceItem);

    boolean isSolutionP2pSupportedInCurrentSource();

    boolean is4k2kResolution();

    boolean setFilterBlueLightEnable(boolean isEnable);

    boolean isFilterBlueLightEnabled();

    SDKEntityResolution getResolutionInfo();
}
