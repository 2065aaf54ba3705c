/*
 * Covers the media helper's screenshots and recording commands, bitmap captures made without the
 * display's native libraries, ScreenRecordHelper's recording flag, the PC module and the start-up
 * alarm. Command tests prime the display's answer, call a helper, then inspect the request that
 * was sent. Tests that need native code expect an UnsatisfiedLinkError and check the state left
 * behind.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemProperties;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.vtv.impl.ScreenRecordHelper;
import com.zenvarel.app.ScreenControlManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaModuleTimerHelperTest extends ConnectedDisplay {

    @Test
    public void shotsToFilesCallBackAndRecordingIsStartedPausedResumedStopped() {
        SDKMediaHelper helper = SDKMediaHelper.I;
        List<String> paths = new ArrayList<>();
        display.answer("CmdMedia", "{\"result\":\"/sdcard/shot.png\"}");
        // The callback receives the path from the display's answer, which paths::add collects.
        helper.saveScreenShot("/sdcard/shot.png", paths::add);
        assertEquals(JSON.parseObject("{\"type\":\"SAVE_SNAPSHOT_WITH_PATH\",\"data\":\"/sdcard/shot.png\"}"), display.request("CmdMedia"));
        helper.saveSourceShot(paths::add);
        assertEquals("SAVE_SOURCE_SHOT", display.request("CmdMedia").getString("type"));
        // Both shots call back with the same primed answer, so the path appears twice.
        assertEquals(Arrays.asList("/sdcard/shot.png", "/sdcard/shot.png"), paths);

        display.answer("CmdMedia", "{\"result\":true}");
        assertTrue(helper.startScreenRecord("/sdcard/r.mp4", false, true));
        // The two booleans map to recordAudio false and recordMicrophone true; resolution -1 and
        // both volumes 0 are the values sent for the rest.
        assertEquals(JSON.parseObject("{\"path\":\"/sdcard/r.mp4\",\"recordAudio\":false,\"recordMicrophone\":true,"
                + "\"resolution\":-1,\"systemVolume\":0,\"microphoneVolume\":0}"), display.request("CmdMedia").getJSONObject("data"));
        assertTrue(helper.pauseScreenRecord());
        assertEquals("PAUSE_SCREEN_RECORD", display.request("CmdMedia").getString("type"));
        assertTrue(helper.resumeScreenRecord());
        assertEquals("RESUME_SCREEN_RECORD", display.request("CmdMedia").getString("type"));
        assertTrue(helper.stopScreenRecord());
        assertEquals("STOP_SCREEN_RECORD", display.request("CmdMedia").getString("type"));
    }

    @Test
    public void bitmapShotsAreNullWithoutTheDisplaysCaptureAndLeaveItsSettingsAsTheyWere() {
        // A known non-default shot type lets the next asserts show that sourceShot leaves it
        // unchanged.
        SystemProperties.set("persist.sys.shot_type", "1");
        assertNull(SDKMediaHelper.I.sourceShot(RuntimeEnvironment.getApplication()));
        assertEquals("1", SystemProperties.get("persist.sys.shot_type"));
        // mark_type must still be unset, so its default 0 comes back.
        assertEquals(0, SystemProperties.getInt("persist.sys.mark_type", 0));
        // The display's own capture (screencontrol_jni) is absent: no bitmap, whatever the type.
        assertNull(ScreenControlManager.captureAmlogic(4, 4, 0));
        assertNull(ScreenControlManager.captureAmlogic(4, 4, 1));

        // Even though no bitmap results, the helper still sends its set and restore commands.
        assertNull(SDKSystemHelper.I.getScreenShot(RuntimeEnvironment.getApplication(), false));
        // The last four requests must be the shot and gallery types set, then both restored, in
        // that order.
        assertEquals(Arrays.asList("CmdSetShotType {\"shotType\":\"VIDEO_AND_OSD\"}", "CmdSetGalleryType {}",
                "CmdRestoreShotType {}", "CmdRestoreGalleryType {}"), display.received.subList(display.received.size() - 4, display.received.size()));
    }

    @Test
    public void screenRecordHelperKeepsItsRecordingFlagAroundTheMissingNativeRecorder() {
        ScreenRecordHelper recorder = ScreenRecordHelper.INSTANCE;
        try {
            // No native library is loaded here, so the first start fails inside the native call.
            recorder.startRecord();
            fail("screen_record is not loaded here");
        } catch (UnsatisfiedLinkError expected) {
            // the native recorder belongs to the display
        }
        try {
            // A second start fails before reaching native code, which shows the recording flag was
            // set before the first native call threw.
            recorder.startRecord();
            fail("a second start without stop");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("finishRecord"));
        }
        // stop clears the flag even though its own native call fails.
        stop(recorder);
        try {
            // Reaching native code again, rather than the RuntimeException, proves the flag was
            // cleared.
            recorder.startRecord();
            fail("stopRecord clears the flag before the native call");
        } catch (UnsatisfiedLinkError expected) {
            // Leaves the singleton's flag cleared for later tests.
            stop(recorder);
        }
    }

    /**
     * Swallows only UnsatisfiedLinkError, so any other failure from stopRecord still fails the
     * test.
     */
    private static void stop(ScreenRecordHelper recorder) {
        try {
            recorder.stopRecord();
        } catch (UnsatisfiedLinkError expected) {
            // finishRecordScreen is native too
        }
    }

    @Test
    public void pcModuleIsAskedStartedAndStopped() {
        display.answer("CmdHasPcModule", "{\"result\":true}");
        assertTrue(SDKModuleHelper.I.hasPcModule());
        display.answer("CmdGetPcStatus", "{\"pcStatus\":\"SLEEP\"}");
        // The pcStatus string is parsed into the SDKPCStatus enum.
        assertEquals(SDKPCStatus.SLEEP, SDKModuleHelper.I.getPCStatus());
        SDKModuleHelper.I.startPc();
        assertEquals("START_PC", display.request("CmdModule").getString("type"));
        SDKModuleHelper.I.stopPc();
        assertEquals("STOP_PC", display.request("CmdModule").getString("type"));
    }

    @Test
    public void startUpAlarmSendsItsSeconds() {
        SDKTimerHelper.I.setStartUpAlarm(3600);
        // The seconds are sent unchanged as triggerSeconds.
        assertEquals(3600, display.request("CmdSetStartUpAlarm").getIntValue("triggerSeconds"));
    }
}
