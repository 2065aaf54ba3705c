/*
 * Reads device identity and version details from the OpenSDK service through the shared instance
 * I, with one blocking command per getter. Most getters decode the reply with
 * ParseUtil.decodeStringResponse, so each returns whatever text the service sends for that field.
 * getSystemInfo instead fetches a whole SDKSystemInfo object in one JSON reply, and
 * isMultiPointsWriting decodes a RespBooleanResult. getCpuTemperature uses the generic
 * CmdSystemInfo command keyed by an SDKSystemInfoType value rather than a dedicated command class.
 * No state is kept between calls, so the getters can be called in any order.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.systeminfo.CmdGetBoardType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetBootVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEncryptedDeviceName;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMainCodeVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMcuVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMultiPointsWriting;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetOpenSDKServiceVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPanelVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductModel;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetReleaseVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetRunningTime;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetSystemInfo;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetTouchVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdSystemInfo;
import com.renvivex.sdk.internal.command.systeminfo.SDKSystemInfoType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.systeminfo.RespGetSystemInfo;
import com.renvivex.sdk.model.SDKSystemInfo;
import com.renvivex.sdk.util.ParseUtil;

public class SDKSystemInfoHelper {

    /**
     * Shared instance; the class has no instance fields, so every instance behaves the same.
     */
    public static final SDKSystemInfoHelper I = new SDKSystemInfoHelper();

    /**
     * One round trip returns the combined info object decoded from RespGetSystemInfo, as an
     * alternative to calling each string getter.
     */
    public SDKSystemInfo getSystemInfo() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSystemInfo());
        return ParseUtil.decodeJSON(response, RespGetSystemInfo.class).getInfo();
    }

    /**
     * The string getters from here on follow the same pattern: send a dedicated command and return
     * the reply decoded as a string, so the text format is whatever the service reports.
     */
    public String getProductModel() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetProductModel());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getProductVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetProductVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getPanelVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPanelVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getReleaseVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetReleaseVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getBootVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetBootVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getMainCodeVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMainCodeVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getMcuVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMcuVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getTouchVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchVersion());
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * Both HDCP values are returned as raw strings, with no parsing here.
     */
    public String getHDCP1() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdcp1());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getHDCP2() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdcp2());
        return ParseUtil.decodeStringResponse(response);
    }

    public String getBoardType() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetBoardType());
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * Returned exactly as the service sends it; this class does not decode the name.
     */
    public String getEncryptedDeviceName() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEncryptedDeviceName());
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * The only getter besides getSystemInfo that decodes JSON; it reads the result field of
     * RespBooleanResult.
     */
    public boolean isMultiPointsWriting() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMultiPointsWriting());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * The running time comes back as a string, so its units and format are set by the service, not
     * here.
     */
    public String getRunningTime() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetRunningTime());
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * Built through CmdSystemInfo.obtain with a type constant instead of its own command class,
     * the same generic style SDKSourceHelper uses for its list requests.
     */
    public String getCpuTemperature() {
        final SDKResponse result = OpenSDK.getInstance().sendCommand(CmdSystemInfo.obtain(SDKSystemInfoType.GET_CPU_TEMPERATURE));
        return ParseUtil.decodeStringResponse(result);
    }

    /**
     * Asks the service for its own version string.
     */
    public String getOpenSDKServiceVersion() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetOpenSDKServiceVersion());
        return ParseUtil.decodeStringResponse(response);
    }
}
