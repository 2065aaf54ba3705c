/*
 * Checks that the device, configure, network and system-info helper singletons turn calls into the
 * right command to the connected display, and that they parse its answers. display.answer primes
 * the reply for a command name, the helper call returns the parsed value, and display.request
 * gives back the JSON the helper sent. Typed commands such as CmdDevice, CmdConfigure, CmdNetwork
 * and CmdSystemInfo carry a "type" name and an optional "data" field. The connection comes from
 * the inherited setup.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.model.SDKSystemInfo;
import com.renvivex.sdk.model.SDKToolBarState;

import org.junit.Test;

public class DeviceConfigureNetworkInfoHelperTest extends ConnectedDisplay {

    @Test
    public void deviceScreenRs232UsbLuxAndTypedDeviceCommands() {
        SDKDeviceHelper helper = SDKDeviceHelper.I;
        helper.setScreenStatus(false);
        // Turning the screen off also sends isAllowIntercept true.
        assertEquals(JSON.parseObject("{\"on\":false,\"isAllowIntercept\":true}"), display.request("CmdSetScreenStatus"));
        display.answer("CmdGetScreenStatus", "{\"result\":true}");
        assertTrue(helper.isScreenOn());
        helper.setRS232Status(true);
        assertTrue(display.request("CmdSetRs232Status").getBooleanValue("status"));
        // The two empty objects only test the count: getUsbItems gives 2 items.
        display.answer("CmdGetUsbItemList", "{\"list\":[{},{}]}");
        assertEquals(2, helper.getUsbItems().size());
        display.answer("CmdGetLuxSensorValue", "{\"result\":310}");
        assertEquals(310, helper.getCurrentLuxSensorValue());
        display.answer("CmdDevice", "{\"result\":15}");
        // The helper returns the display's result, 15, rather than echoing its argument; the
        // request carries the type and the value as data.
        assertEquals(15, helper.setAutoSleepTime(15));
        assertEquals(JSON.parseObject("{\"type\":\"SET_AUTO_SLEEP_TIME\",\"data\":15}"), display.request("CmdDevice"));
        display.answer("CmdDevice", "{\"result\":\"TAG-7\"}");
        assertEquals("TAG-7", helper.getAssetTag());
        // The asset-tag query sends only a type, with no data.
        assertEquals("GET_ASSET_TAG", display.request("CmdDevice").getString("type"));
    }

    @Test
    public void configureAliasSleepToolbarAndKeyValueSettings() {
        SDKConfigureHelper helper = SDKConfigureHelper.I;
        helper.setDeviceAliasName("Lobby");
        assertEquals("Lobby", display.request("CmdSetDeviceAliasName").getString("deviceAliasName"));
        display.answer("CmdGetDeviceAliasName", "{\"result\":\"Lobby\"}");
        assertEquals("Lobby", helper.getDeviceAliasName());
        helper.setNoSignalSleepTime(120);
        assertEquals(120, display.request("CmdSetNoSignalTime").getIntValue("time"));
        display.answer("CmdGetNoSignalTime", "{\"result\":120}");
        assertEquals(120, helper.getNoSignalSleepTime());
        // The string "2" is sent as the CLOSE toolbar state.
        helper.setToolBarCallValue("2");
        assertEquals("CLOSE", display.request("CmdSetToolBarState").getString("toolBarState"));
        display.answer("CmdGetToolBarState", "{\"toolBarState\":\"OPEN\"}");
        // The getter returns the state's ordinal, not its name.
        assertEquals(SDKToolBarState.OPEN.ordinal(), helper.getToolBarCallValue());
        display.answer("CmdConfigure", "{\"result\":true}");
        assertTrue(helper.setConfiguration("volume", "12"));
        // A key and value travel as a two-element array in data.
        assertEquals(JSON.parseObject("{\"type\":\"SET_CONFIGURATION\",\"data\":[\"volume\",\"12\"]}"), display.request("CmdConfigure"));
        display.answer("CmdConfigure", "{\"result\":\"12\"}");
        assertEquals("12", helper.getConfiguration("volume"));
        // A get sends the key alone as a data string.
        assertEquals("volume", display.request("CmdConfigure").getString("data"));
    }

    @Test
    public void networkAddressesAndTypedNetworkCommands() {
        SDKNetworkHelper helper = SDKNetworkHelper.I;
        display.answer("CmdIsCableNetworkConnected", "{\"result\":true}");
        assertTrue(helper.isCableNetworkConnected());
        display.answer("CmdGetIP", "{\"result\":\"10.0.0.5\"}");
        assertEquals("10.0.0.5", helper.getIP());
        display.answer("CmdGetMac", "{\"result\":\"aa:bb:cc:dd:ee:ff\"}");
        assertEquals("aa:bb:cc:dd:ee:ff", helper.getMac());
        display.answer("CmdNetwork", "{\"result\":true}");
        assertTrue(helper.setEthernetEnable(false));
        assertEquals(JSON.parseObject("{\"type\":\"SET_ETHERNET_ENABLE\",\"data\":false}"), display.request("CmdNetwork"));
        // Only a non-null config is checked; the request shows which type was sent.
        assertNotNull(helper.getHotspotConfig());
        assertEquals("GET_HOTSPOT_CONFIG", display.request("CmdNetwork").getString("type"));
        display.answer("CmdNetwork", "{\"result\":false}");
        assertFalse(helper.hasHotspotModule());
    }

    @Test
    public void systemInfoModelVersionsAndCpuTemperature() {
        SDKSystemInfoHelper helper = SDKSystemInfoHelper.I;
        // The lVDS key is read through getLVDS, and activationStatus through isActivationStatus.
        display.answer("CmdGetSystemInfo", "{\"info\":{\"productModel\":\"X1\",\"mcuVersion\":\"M-2\",\"lVDS\":\"VB1\",\"activationStatus\":true}}");
        SDKSystemInfo info = helper.getSystemInfo();
        assertEquals("X1", info.getProductModel());
        assertEquals("M-2", info.getMcuVersion());
        assertEquals("VB1", info.getLVDS());
        assertTrue(info.isActivationStatus());
        display.answer("CmdGetReleaseVersion", "{\"result\":\"R-3.0\"}");
        assertEquals("R-3.0", helper.getReleaseVersion());
        display.answer("CmdGetMultiPointsWriting", "{\"result\":true}");
        assertTrue(helper.isMultiPointsWriting());
        display.answer("CmdSystemInfo", "{\"result\":\"45.5\"}");
        // The temperature comes back as the display's string, "45.5", not as a parsed number.
        assertEquals("45.5", helper.getCpuTemperature());
        assertEquals("GET_CPU_TEMPERATURE", display.request("CmdSystemInfo").getString("type"));
    }
}
