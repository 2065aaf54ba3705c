/*
 * Robolectric tests that start the app through the Host harness, with WebView shadowed by
 * RecordingWebView so that every script the app evaluates is captured in RecordingWebView.scripts.
 * Each test drives the app the way the page would, using host.call with a bridge method name and a
 * JSON argument array, then checks the recorded scripts or the app's state. setUp launches a fresh
 * activity before each test.
 */
package com.example.cloudsignadgev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.example.cloudsignadgev.utils.CustomExceptionHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import host.Host;
import host.RecordingWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class})
public class AppStartTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(System.out);
        host.launch();
    }

    @Test
    public void startLoadsThePageWithTheBridgeAndRunsMessageZero() throws Exception {
        assertTrue(host.activity instanceof MainActivity);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomExceptionHandler);
        NanoServer nano = (NanoServer) host.app.getSystemService(NanoServer.SYSTEM_SERVICE_NAME);
        // Writes a file into the app's files folder, and the test expects the URL from
        // nano.getUrlFor to serve exactly those bytes.
        java.nio.file.Files.write(new java.io.File(host.app.getFilesDir(), "clip.mp4").toPath(), "video".getBytes());
        try (java.io.InputStream in = new java.net.URL(nano.getUrlFor("clip.mp4")).openStream()) {
            assertEquals("video", new String(in.readAllBytes()));
        }
        // The bare path on the same port, without the form that getUrlFor produces, must be
        // answered with 403.
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL("http://localhost:" + nano.getListeningPort() + "/clip.mp4").openConnection();
        assertEquals(403, other.getResponseCode());
        assertEquals(MainActivity.DEFAULT_PAGE_URL, shadowOf(host.webView()).getLastLoadedUrl());
        assertTrue(host.bridge() instanceof proxyToJava);
        // A message with what 0 carries a script string; after the looper idles, the test expects
        // that string as the last evaluated script.
        MainActivity.getHandler().obtainMessage(0, "main.start()").sendToTarget();
        host.idle();
        assertEquals("main.start()", RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1));
    }

    @Test
    public void identityReachesThePage() throws Exception {
        host.call("getIdDispositive", "[]");
        host.call("getConstructor", "[]");
        host.call("getVersionAndDeviceId", "[]");
        // The indices 0, 1 and 2 follow the call order because the test expects each of these
        // calls to record exactly one script.
        assertTrue(RecordingWebView.scripts.get(0).startsWith("communications.setDispositiveID('"));
        assertEquals("communications.setConstructor('" + Build.MANUFACTURER + "')", RecordingWebView.scripts.get(1));
        assertEquals("communications.setVersionAndDeviceId('" + BuildConfig.VERSION_NAME + "','" + proxyToJava.getSerialNumber() + "')", RecordingWebView.scripts.get(2));
        host.call("setID_tv", "[\"7\"]");
        assertEquals("7", proxyToJava.ID_tv);
    }

    @Test
    public void callsWithoutBehaviourYetDoNotCrashTheHandler() throws Exception {
        // The test sends the opposite of the current flag so that availability really changes; it
        // then expects connectionChanged with that value as the first recorded script.
        boolean available = !proxyToJava.internetAvailable;
        String[] calls = {"notifyInternetAvailability [\"" + available + "\"]", "reset []", "messageSocket [\"m\"]", "beaconSocket [\"b\"]",
                "setBeaconUUIDToMonitor [\"u\"]", "support []", "supportHost []", "extraPackage []", "sequenceChanged []", "animationTransitionToggle []"};
        for (String call : calls) {
            // Each entry is split at its first space into the method name and the JSON argument
            // array.
            host.call(call.substring(0, call.indexOf(' ')), call.substring(call.indexOf(' ') + 1));
        }
        assertEquals("communications.connectionChanged(" + available + ")", RecordingWebView.scripts.get(0));
        // The test passes only if none of these calls finished the activity.
        assertTrue(!host.activity.isFinishing());
    }
}
