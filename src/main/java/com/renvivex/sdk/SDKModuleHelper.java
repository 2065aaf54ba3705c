/*
 * Wraps PC-module commands for OpenSDK: each method sends one command with sendCommand. The two
 * queries decode the response through ParseUtil, while startPc and stopPc discard it.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.module.CmdGetPcStatus;
import com.renvivex.sdk.internal.command.module.CmdHasPcModule;
import com.renvivex.sdk.internal.command.module.CmdModule;
import com.renvivex.sdk.internal.command.module.SDKModuleType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.module.RespGetPcStatus;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.util.ParseUtil;

public class SDKModuleHelper {
    public static final SDKModuleHelper I = new SDKModuleHelper();

    public boolean hasPcModule() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdHasPcModule());
        return ParseUtil.decodeBooleanResponse(response);
    }

    public SDKPCStatus getPCStatus() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPcStatus());
        // The JSON is decoded into RespGetPcStatus, and only its pcStatus field is returned.
        RespGetPcStatus respGetPcStatus = ParseUtil.decodeJSON(response, RespGetPcStatus.class);
        return respGetPcStatus.pcStatus;
    }

    /**
     * The response is ignored, so the caller cannot tell whether the start succeeded.
     */
    public void startPc() {
        OpenSDK.getInstance().sendCommand(CmdModule.obtain(SDKModuleType.START_PC));
    }

    public void stopPc() {
        OpenSDK.getInstance().sendCommand(CmdModule.obtain(SDKModuleType.STOP_PC));
    }

}
