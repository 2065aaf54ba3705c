/*
 * Robolectric tests for device-level bridge calls: reboot, upgrade, daily on/off timers,
 * orientation, relaunch, crash recovery, boot and USB events. Each test launches the app through
 * Host, while a local SignageServer serves files from a temporary folder and records each request
 * it receives in server.received. Results come from Robolectric shadows (scheduled alarms, toasts,
 * broadcasts, reboots) and from target/su.log, which the tests read as the record of su commands
 * the app ran. Work that finishes off the main thread is awaited by polling host.idle at most 100
 * times.
 */
package com.example.cloudsignadgev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.PowerManager;
import android.os.SystemClock;

import com.example.cloudsignadgev.utils.CustomExceptionHandler;
import com.talrarex.sdk3.System.SystemHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import host.RecordingWebView;
import host.SignageServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class})
public class DeviceJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private SignageServer server;
    // setUp deletes this file, so its existence in a test can only come from that test's own su
    // commands.
    private final File suLog = new File(System.getProperty("user.dir"), "target/su.log");

    @Before
    public void setUp() throws Exception {
        // A 30000-byte apk and a 100-byte file named temp act as download targets for the upgrade
        // tests.
        Files.write(folder.newFile("app.apk").toPath(), new byte[30000]);
        Files.write(folder.newFile("temp").toPath(), new byte[100]);
        suLog.delete();
        server = new SignageServer(folder.getRoot());
        host = new Host(System.out);
        host.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) host.app.getSystemService(AlarmManager.class));
    }

    /** Request code and target class of each alarm set. */
    private List<String> alarmTargets() {
        List<String> targets = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Each entry looks like "123456 .MainActivity"; sorting makes the list independent of
            // the order in which alarms were set.
            targets.add(shadowOf(alarm.operation).getRequestCode() + " " + intent.getComponent().getShortClassName());
        }
        java.util.Collections.sort(targets);
        return targets;
    }

    private String awaitSu() throws Exception {
        for (int i = 0; i < 100 && !suLog.exists(); i++) {
            host.idle();
        }
        // Returns an empty string when no su command ran within the 100 passes, so the following
        // matches or contains assertion fails.
        return suLog.exists() ? new String(Files.readAllBytes(suLog.toPath())) : "";
    }

    /** Waits for the server to answer n requests, then lets the app finish with the answer. */
    private void awaitRequests(int n) throws Exception {
        for (int i = 0; i < 100 && server.received.size() < n; i++) {
            host.idle();
        }
        // After the server has logged the requests, one more second lets the app handle the
        // response it received.
        host.waitFor(1000);
    }

    @Test
    public void rebootGoesThroughAlarmReceiver() throws Exception {
        host.call("rebootSystem", "[]");
        PowerManager power = (PowerManager) host.app.getSystemService(PowerManager.class);
        // Exactly one reboot is expected, together with the toast shown on the way through the
        // alarm receiver.
        assertEquals(1, shadowOf(power).getTimesRebooted());
        assertEquals("Alarm reboot!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeDownloadsAndInstallsTheDevicesWay() throws Exception {
        host.call("upgrade", "[\"" + server.url() + "/app.apk\"]");
        String su = awaitSu();
        // By default the upgrade is expected to run "su -c pm install -r" on a file ending in
        // skysignage.apk and to set a MainActivity alarm with request code 123456.
        assertTrue(su, su.matches("su -c pm install -r .*skysignage\\.apk\\n"));
        assertTrue(alarmTargets().contains("123456 .MainActivity"));

        suLog.delete();
        // Once the app is flagged as a system app, the expected route is a PackageInstaller
        // session, so su.log must stay absent.
        host.activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SYSTEM;
        host.call("upgrade", "[\"" + server.url() + "/app.apk\"]");
        android.content.pm.PackageInstaller installer = host.app.getPackageManager().getPackageInstaller();
        for (int i = 0; i < 100 && installer.getAllSessions().isEmpty(); i++) {
            host.idle();
        }
        assertEquals(1, installer.getAllSessions().size());
        assertFalse(suLog.exists());
    }

    @Test
    public void upgradeOnVendorDisplaysUsesTheirInstaller() throws Exception {
        // Each row holds a manufacturer, a model and the broadcast action the test expects for
        // that device; the broadcast's filePath extra must point at skysignage.apk.
        String[][] devices = {{"iiyama", "x", "iiyama.intent.action.UPDATE_APK"}, {"TPV", "DL55", "php.intent.action.UPDATE_APK"}};
        for (String[] device : devices) {
            org.robolectric.shadows.ShadowBuild.setManufacturer(device[0]);
            org.robolectric.shadows.ShadowBuild.setModel(device[1]);
            host.call("upgrade", "[\"" + server.url() + "/app.apk\"]");
            Intent sent = null;
            for (int i = 0; i < 100 && sent == null; i++) {
                host.idle();
                for (Intent intent : shadowOf(host.app).getBroadcastIntents()) {
                    sent = device[2].equals(intent.getAction()) ? intent : sent;
                }
            }
            assertNotNull(device[0], sent);
            assertTrue(sent.getStringExtra("filePath").endsWith("skysignage.apk"));
        }
        // A manufacturer outside the table is expected to fall back to the su install.
        org.robolectric.shadows.ShadowBuild.setManufacturer("TAISHAN");
        host.call("upgrade", "[\"" + server.url() + "/app.apk\"]");
        assertTrue(awaitSu().contains("pm install -r"));
    }

    @Test
    public void autoUpgradeInstallsWhatTheServerOffersAndEndsQuietlyOtherwise() throws Exception {
        // The apiUrl stored in the "settings" preferences points version checks at the test
        // server.
        host.app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("apiUrl", server.url() + "/").commit();
        host.call("setDispositiveId", "[\"dev-1\"]");
        // No answer file exists yet, so the test expects the request query to start with
        // serial_number=dev-1&version=6.7.7 and no install to follow.
        host.call("autoUpgrade", "[\"\"]");
        awaitRequests(1);
        assertFalse(suLog.exists());
        assertTrue(server.received.get(0), server.received.get(0).startsWith("GET /platform/version/get/?serial_number=dev-1&version=6.7.7&"));

        // The test puts the version check's answer at this path under the served folder.
        File answer = new File(folder.getRoot(), "platform/version/get/index.json");
        answer.getParentFile().mkdirs();
        // With upgradeAvailable "false" nothing may be installed, even though a url is given.
        Files.write(answer.toPath(), "{\"upgradeAvailable\":\"false\",\"url\":\"{server}/temp\"}".getBytes());
        host.call("autoUpgrade", "[\"\"]");
        awaitRequests(2);
        assertFalse(suLog.exists());

        // With upgradeAvailable "true" the test expects an su install of the file named temp.
        Files.write(answer.toPath(), "{\"upgradeAvailable\":\"true\",\"url\":\"{server}/temp\"}".getBytes());
        host.call("autoUpgrade", "[\"\"]");
        assertTrue(awaitSu().matches("su -c pm install -r .*temp\\n"));
    }

    @Test
    public void timerDialogChecksItsRulesThenSetsTheDailyAlarms() throws Exception {
        // showHideSettings opens the dialog tagged timer_dialog, and button1 is its positive
        // button, which runs the checks.
        host.call("showHideSettings", "[]");
        TimerDialogFragment dialog = (TimerDialogFragment) host.activity.getFragmentManager().findFragmentByTag("timer_dialog");
        host.click("button1");
        assertEquals("Please set ON time", ShadowToast.getTextOfLatestToast());
        host.click("btn_time_on");
        // Tapping btn_time_on sets an ON time in HH:mm form.
        host.click("button1");
        assertTrue(dialog.getOnTime().matches("\\d\\d:\\d\\d"));
        // turned, the activity and its dialog are made again with the time kept
        String onTime = dialog.getOnTime();
        host.controller.recreate();
        // recreate builds a new activity instance, so host.activity and the dialog reference must
        // be looked up again.
        host.activity = host.controller.get();
        dialog = (TimerDialogFragment) host.activity.getFragmentManager().findFragmentByTag("timer_dialog");
        assertEquals(onTime, dialog.getOnTime());
        host.click("button1");
        assertEquals("Please set OFF time", ShadowToast.getTextOfLatestToast());
        // OFF at 00:05 is only 10 minutes after ON at 23:55 across midnight, so it is rejected;
        // 00:10 gives exactly 15 minutes, which is accepted, so the check wraps midnight and
        // allows 15.
        dialog.setOnTime("23:55");
        dialog.setOffTime("00:05");
        host.click("button1");
        assertEquals("OFF time must be at least 15 minutes after ON time.", ShadowToast.getTextOfLatestToast());
        dialog.setOffTime("00:10");
        host.click("button1");
        assertEquals("Please select at least one day.", ShadowToast.getTextOfLatestToast());
        // No alarm may exist until every rule passes.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        host.click("Monday");
        host.click("button1");
        // Request code 2 is expected for WakeUpReceiver and 3 for SleepReceiver, and the dialog is
        // expected to dismiss itself afterwards.
        assertEquals(List.of("2 .WakeUpReceiver", "3 .SleepReceiver"), alarmTargets());
        assertFalse(dialog.isAdded());
        android.content.SharedPreferences saved = host.app.getSharedPreferences("OnOffTimer", Context.MODE_PRIVATE);
        List<Long> triggers = new ArrayList<>();
        alarms().getScheduledAlarms().forEach(alarm -> triggers.add(alarm.triggerAtTime));
        // The cOn and cOff values in the OnOffTimer preferences must equal the trigger times of
        // the two alarms.
        assertTrue(triggers.contains(saved.getLong("cOff", 0)) && triggers.contains(saved.getLong("cOn", 0)));

        host.call("showHideSettings", "[]");
        // The first call opens the dialog and the second closes it, so no fragment with that tag
        // remains.
        host.call("showHideSettings", "[]");
        assertNull(host.activity.getFragmentManager().findFragmentByTag("timer_dialog"));
    }

    @Test
    public void timerFromThePageAndTheReceiversBookTheNextDay() throws Exception {
        // The timer settings are a JSON string inside the JSON argument array, which is why the
        // quotes are escaped twice.
        host.call("timer", "[\"{\\\"onTime\\\":\\\"07:30\\\",\\\"offTime\\\":\\\"22:00\\\",\\\"days\\\":[\\\"Monday\\\"]}\"]");
        assertEquals(2, alarms().getScheduledAlarms().size());
        long before = System.currentTimeMillis();
        // Called directly, the receivers are expected to move each alarm at least one day past the
        // time taken just before.
        new SleepReceiver().onReceive(host.app, new Intent());
        new WakeUpReceiver().onReceive(host.app, new Intent());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertTrue(alarm.triggerAtTime - before >= Duration.ofDays(1).toMillis());
        }
        PowerManager power = (PowerManager) host.app.getSystemService(PowerManager.class);
        assertEquals(1, shadowOf(power).getTimesRebooted());
        // The tag is matched with its trailing space; the two receivers together are expected to
        // reboot once and to log once under that tag.
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("SleepReceiver ").size());
    }

    @Test
    public void orientationFollowsThePage() throws Exception {
        host.call("orientation", "[\"vertical\"]");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.getRequestedOrientation());
        assertEquals("vertical", host.call("getOrientation", "[]"));
        host.call("orientation", "[\"horizontal\"]");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.activity.getRequestedOrientation());

        // Clearing the list of SystemHelper requests leaves only the request made by the next
        // line.
        SystemHelper.requests.clear();
        new iiyamaFeatures().setOrientationFromSettings(host.app, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        // Portrait on this path is expected to become a single rotate ROTATION_90 request.
        assertEquals(List.of("rotate ROTATION_90"), SystemHelper.requests);
    }

    @Test
    public void relaunchAndCleanAppSoftStartTheAppAgain() throws Exception {
        host.call("relaunchApp", "[]");
        // relaunchApp is expected to set the 123456 MainActivity alarm and to finish the activity.
        assertEquals(List.of("123456 .MainActivity"), alarmTargets());
        assertTrue(host.activity.isFinishing());

        // Cancelling every alarm leaves the schedule empty for the grantSecondChanceBoot checks.
        alarms().getScheduledAlarms().forEach(alarm -> ((AlarmManager) host.app.getSystemService(AlarmManager.class)).cancel(alarm.operation));
        host.call("notifyInternetAvailability", "[\"true\"]");
        host.call("grantSecondChanceBoot", "[]");
        // Right after launch, grantSecondChanceBoot is expected to set no alarm.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // Idles until uptime reaches 2*60*1000+5000 = 125000 ms, which is past two minutes, after
        // which the same call is expected to set one alarm.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * 60 * 1000 + 5000 - SystemClock.elapsedRealtime()));
        host.call("grantSecondChanceBoot", "[]");
        assertEquals(1, alarms().getScheduledAlarms().size());

        File download = new File(host.app.getFilesDir(), "wm/3_0.mp4");
        download.getParentFile().mkdirs();
        Files.write(download.toPath(), new byte[10]);
        // cleanAppSoft is expected to delete the wm download folder and schedule the same relaunch
        // alarm as relaunchApp.
        host.call("cleanAppSoft", "[]");
        assertFalse(download.getParentFile().exists());
        assertEquals(List.of("123456 .MainActivity"), alarmTargets());
    }

    @Test
    public void crashHandlerRestartsWithBackOffAndGivesUpAfterTwenty() throws Exception {
        List<Integer> exits = new ArrayList<>();
        SecurityManager previous = System.getSecurityManager();
        // This security manager allows every permission but turns System.exit into a recorded
        // status and a SecurityException, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // This default handler collects the throwables that CustomExceptionHandler passes on.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            CustomExceptionHandler handler = new CustomExceptionHandler(host.app.getFilesDir().getPath(), null);
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
            // After the first crash the test expects a restart alarm more than 4 s ahead that
            // carries crash=true, a crash_count of 1 and exit status 0.
            assertTrue(alarm.triggerAtTime - System.currentTimeMillis() > 4000);
            assertTrue(shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("crash", false));
            assertEquals(1, host.app.getSharedPreferences("crash_recovery", Context.MODE_PRIVATE).getInt("crash_count", 0));
            assertEquals(List.of(0), exits);

            // With crash_count preset to 20, the next crash is expected to exit with status 10 and
            // set no new alarm, so only one alarm remains; both exceptions are still passed on.
            host.app.getSharedPreferences("crash_recovery", Context.MODE_PRIVATE).edit().putInt("crash_count", 20).commit();
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(List.of(0, 10), exits);
            assertEquals(1, alarms().getScheduledAlarms().size());
            assertEquals(2, passedOn.size());
        } finally {
            System.setSecurityManager(previous);
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    @Test
    public void bootStartsTheServiceUnlessForceForegroundIsOff() throws Exception {
        host.broadcast(Intent.ACTION_BOOT_COMPLETED, "com.example.cloudsignadgev.BootReceiver");
        // A boot right after launch is expected to set only the 99999 MainActivity alarm.
        assertEquals(List.of("99999 .MainActivity"), alarmTargets());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        host.broadcast(Intent.ACTION_BOOT_COMPLETED, "com.example.cloudsignadgev.BootReceiver");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // A second boot once 60 s have passed, followed by 61 s more, is expected to add the
        // 123456 alarm as well.
        assertEquals(List.of("123456 .MainActivity", "99999 .MainActivity"), alarmTargets());

        // With ForceForeground set to 0, boot is expected to start no service and to add no alarm,
        // leaving two.
        host.app.getSharedPreferences("ForceForeground", Context.MODE_PRIVATE).edit().putInt("ForceForeground", 0).commit();
        host.broadcast(Intent.ACTION_BOOT_COMPLETED, "com.example.cloudsignadgev.BootReceiver");
        assertNull(shadowOf(host.app).getNextStartedService());
        assertEquals(2, alarms().getScheduledAlarms().size());
    }

    @Test
    public void usbChangesReachThePage() throws Exception {
        host.broadcast("android.hardware.usb.action.USB_DEVICE_ATTACHED", null);
        host.broadcast("android.hardware.usb.action.USB_DEVICE_DETACHED", null);
        // Attach and detach are expected to reach the page as usbChanged(true) and then
        // usbChanged(false), in that order.
        assertEquals(List.of("communications.usbChanged(true)", "communications.usbChanged(false)"), RecordingWebView.scripts);
        assertNotNull(host.activity);
    }
}
