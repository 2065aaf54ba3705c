/*
 * Wraps network commands for cable, IP, MAC, hotspot and Ethernet state. Each method builds a
 * command, sends it through OpenSDK.sendCommand and decodes the returned SDKResponse with
 * ParseUtil. Three decoding styles appear: decodeBooleanResponse or decodeStringResponse for plain
 * results, decodeJSON into a RespBooleanResult or RespStringResult wrapper whose getResult is
 * returned, and decodeJSON straight into the config models.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.network.CmdGetIP;
import com.renvivex.sdk.internal.command.network.CmdGetMac;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.network.CmdNetwork;
import com.renvivex.sdk.internal.command.network.SDKNetworkType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.model.SDKEthernetConfig;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.util.ParseUtil;

public class SDKNetworkHelper {
        /**
         * Shared instance; the class holds no state of its own.
         */
        public static final SDKNetworkHelper I = new SDKNetworkHelper();

        public boolean isCableNetworkConnected() {
                SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected());
                // Decoded through the RespBooleanResult wrapper rather than decodeBooleanResponse,
                // so the answer comes from that wrapper's getResult.
                RespBooleanResult cableNetworkConnected = ParseUtil.decodeJSON(result, RespBooleanResult.class);
                return cableNetworkConnected.getResult();
        }

        public String getIP() {
                SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetIP());
                // The IP uses decodeStringResponse, while getMac below decodes a RespStringResult
                // wrapper.
                return ParseUtil.decodeStringResponse(result);
        }

        public String getMac() {
                SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetMac());
                RespStringResult respStringResult = ParseUtil.decodeJSON(result, RespStringResult.class);
                return respStringResult.getResult();
        }

        public boolean isHotspotEnabled() {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.IS_HOTSPOT_ENABLED));
                return ParseUtil.decodeBooleanResponse(response);
        }

        public void setHotspotEnable(boolean isEnable) {
                // Unlike setEthernetEnable, the response is not decoded, so the caller gets no
                // success flag.
                OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_HOTSPOT_ENABLE, isEnable));
        }

        public SDKHotspotConfig getHotspotConfig() {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.GET_HOTSPOT_CONFIG));
                // The response JSON maps directly onto SDKHotspotConfig; setHotspotConfig sends
                // such an object back as its command argument.
                return ParseUtil.decodeJSON(response, SDKHotspotConfig.class);
        }

        public boolean setHotspotConfig(SDKHotspotConfig hotspotConfig) {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_HOTSPOT_CONFIG, hotspotConfig));
                return ParseUtil.decodeBooleanResponse(response);
        }

        public boolean hasHotspotModule() {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.HAS_HOTSPOT_MODULE));
                return ParseUtil.decodeBooleanResponse(response);
        }

        public boolean isEthernetEnabled() {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.IS_ETHERNET_ENABLED));
                return ParseUtil.decodeBooleanResponse(response);
        }

        public boolean setEthernetEnable(boolean isEnable) {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_ETHERNET_ENABLE, isEnable));
                return ParseUtil.decodeBooleanResponse(response);
        }

        public SDKEthernetConfig getEthernetConfig() {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.GET_ETHERNET_CONFIG));
                // Same pattern as the hotspot pair: this getter decodes the JSON into
                // SDKEthernetConfig, and the setter sends a config and returns the decoded
                // boolean.
                return ParseUtil.decodeJSON(response, SDKEthernetConfig.class);
        }

        public boolean setEthernetConfig(SDKEthernetConfig config) {
                SDKResponse response = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_ETHERNET_CONFIG, config));
                return ParseUtil.decodeBooleanResponse(response);
        }
}
