/*
 * Checks how the system helper builds requests for installs, power, reset, key events, upgrades,
 * power control tasks, versions, locks, the USB source and shell commands, and how it reads their
 * answers. The helper is the shared instance I. Each check reads the parameters of the most recent
 * request of a name through display.request. An answer set for a name serves every later call of
 * that name in the test until a new answer replaces it, so some steps change the answer on
 * purpose.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKUpgradeResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SDKSystemHelperTest extends ConnectedDisplay {
    private final SDKSystemHelper helper = SDKSystemHelper.I;

    @Test
    public void installAndUninstallSendPathAndPackageAndGiveTheAnswer() {
        display.answer("CmdInstallAPK", "{\"result\":true}");
        assertTrue(helper.installAPKSilent("/sdcard/a.apk", "restart"));
        // fastjson object equality ignores key order, so the comparison checks only which keys and
        // values were sent.
        assertEquals(JSON.parseObject("{\"action\":\"restart\",\"path\":\"/sdcard/a.apk\",\"silent\":true}"), display.request("CmdInstallAPK"));
        // The plain install reuses the earlier true answer, sends silent false and sends no action
        // key.
        assertTrue(helper.installAPK("/sdcard/b.apk"));
        assertEquals(JSON.parseObject("{\"path\":\"/sdcard/b.apk\",\"silent\":false}"), display.request("CmdInstallAPK"));
        // With no answer for CmdUninstallAPK, the reply's empty parameters make the helper return
        // false.
        assertFalse(helper.uninstallAPK("com.example.old"));
        assertEquals("com.example.old", display.request("CmdUninstallAPK").getString("packageName"));
    }

    @Test
    public void rebootPowerOffResetKeyEventAndFreezeReachTheDisplay() {
        helper.reboot();
        helper.powerOff();
        // powerOff and powerOffWithDialog share CmdPowerOff. The plain call sends time -1, and the
        // dialog call sends the given 30.
        assertEquals(-1, display.request("CmdPowerOff").getIntValue("time"));
        helper.powerOffWithDialog(30);
        assertEquals(30, display.request("CmdPowerOff").getIntValue("time"));
        display.answer("CmdResetSystem", "{\"result\":true}");
        List<Boolean> reset = new ArrayList<>();
        // The answer's result, true, reaches the callback exactly once.
        helper.resetSystem(false, reset::add);
        assertEquals(Arrays.asList(true), reset);
        assertFalse(display.request("CmdResetSystem").getBooleanValue("clearData"));
        helper.sendKeyEvent(24);
        assertEquals(24, display.request("CmdSendKeyEvent").getIntValue("keyCode"));
        helper.freezeScreen();
        // reboot's request is checked only here, which still works because request searches every
        // recorded request and returns the latest of that name.
        assertNotNull(display.request("CmdReboot"));
        assertNotNull(display.request("CmdFreezeScreen"));
    }

    @Test
    public void upgradesSendTheirPathAndReportTheResult() {
        List<SDKUpgradeResult> results = new ArrayList<>();
        for (String name : new String[]{"CmdUpgradeOta", "CmdUpgradeMcu", "CmdUpgradeTouch"}) {
            // An empty upgradeResult object is enough for each upgrade to report a result.
            display.answer(name, "{\"upgradeResult\":{}}");
        }
        helper.upgradeOta("/sdcard/ota.zip", results::add);
        helper.upgradeMcu("/sdcard/mcu.bin", results::add);
        helper.upgradeTouch("/sdcard/touch.bin", results::add);
        // Each of the three upgrades called back once, and each result was decoded as a non-null
        // object even from the empty answer.
        assertEquals(3, results.size());
        assertFalse(results.contains(null));
        assertEquals("/sdcard/ota.zip", display.request("CmdUpgradeOta").getString("path"));
        assertEquals("/sdcard/mcu.bin", display.request("CmdUpgradeMcu").getString("path"));
        assertEquals("/sdcard/touch.bin", display.request("CmdUpgradeTouch").getString("path"));
    }

    @Test
    public void powerControlTasksSendTheTaskAndDecodeTheAnswers() {
        display.answer("CmdGetMaxSupportedPowerControlTaskNumber", "{\"result\":4}");
        assertEquals(4, helper.getMaxSupportedPowerControlTaskNumber());
        // The JSON array in result becomes the int array returned, here 1 and 3.
        display.answer("CmdGetAddedTaskIDs", "{\"result\":[1,3]}");
        assertArrayEquals(new int[]{1, 3}, helper.getAddedPowerControlTaskIDs());
        // The task is nested under task, and its fields are read from there.
        display.answer("CmdGetPowerControlTask", "{\"task\":{\"isEnabled\":true,\"forceChannel\":\"HDMI1\"}}");
        SDKPowerControlTask got = helper.getPowerControlTask(3);
        assertTrue(got.isEnabled);
        assertEquals("HDMI1", got.forceChannel);
        assertEquals(3, display.request("CmdGetPowerControlTask").getIntValue("id"));

        SDKPowerControlTask task = new SDKPowerControlTask(false, null, null, "HDMI2");
        display.answer("CmdPowerControlTask", "{\"result\":5}");
        // Add and update share CmdPowerControlTask. Add sends id -1 and returns the number in
        // result, here 5.
        assertEquals(5, helper.addPowerControlTask(task));
        JSONObject sent = display.request("CmdPowerControlTask");
        assertEquals(-1, sent.getIntValue("id"));
        assertEquals("HDMI2", sent.getJSONObject("task").getString("forceChannel"));
        // The answer is changed to a boolean before update, because update returns the result as
        // true or false.
        display.answer("CmdPowerControlTask", "{\"result\":true}");
        assertTrue(helper.updatePowerControlTask(5, task));
        assertEquals(5, display.request("CmdPowerControlTask").getIntValue("id"));
        display.answer("CmdRemovePowerControlTask", "{\"result\":true}");
        assertTrue(helper.removePowerControlTask(5));
        assertEquals(5, display.request("CmdRemovePowerControlTask").getIntValue("id"));
        // clear reuses the remove request with id -1, while remove sends the given id, here 5.
        helper.clearPowerControlTask();
        assertEquals(-1, display.request("CmdRemovePowerControlTask").getIntValue("id"));
    }

    @Test
    public void versionsLocksUsbSourceAndShellCommandAskTheDisplay() {
        display.answer("CmdGetMcuVersion", "{\"result\":\"M-1.2\"}");
        assertEquals("M-1.2", helper.getMcuVersion());
        helper.setKeyLockStatus(true, false);
        assertEquals(JSON.parseObject("{\"enable\":true,\"showUI\":false}"), display.request("CmdSetKeyLockStatus"));
        display.answer("CmdGetIRLockStatus", "{\"result\":true}");
        assertTrue(helper.isIRLocked());
        // Passing null still sends usbType FRONT.
        helper.setFrontUsbSource(null);
        assertEquals("FRONT", display.request("CmdSetUsbSource").getString("usbType"));
        // No answer is set for CmdGetUsbSource, so the helper returns null.
        assertNull(helper.getCurrentFrontUsbSource());
        assertEquals("FRONT", display.request("CmdGetUsbSource").getString("usbType"));
        // The shell output is nested under shellResult.message.
        display.answer("CmdExecShellCommand", "{\"shellResult\":{\"message\":\"uid=0(root)\"}}");
        assertEquals("uid=0(root)", helper.executeCommandWithRoot("id"));
        assertEquals("id", display.request("CmdExecShellCommand").getString("command"));
    }
}
