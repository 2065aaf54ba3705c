/*
 * Exercises the Upgrade download task and PackageInstaller against local HTTP servers. The tests
 * cover download and silent install through the SDK when the build's brand and manufacturer are
 * set, a response with no Content-Length, a download whose activity has gone away, and the normal
 * install intent. Installs are observed in two ways: through the display's recorded CmdInstallAPK
 * request, or through lines written to target/su.log. The server and the SDK singleton are torn
 * down after each test.
 */
package com.example.cloudsignadgev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.OpenSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import host.Display;
import host.SignageServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final Display display = new Display();
    private SignageServer server;
    /**
     * Tests that read this log delete it first, so lines left by an earlier run cannot satisfy or
     * fail their checks.
     */
    private final File suLog = new File(System.getProperty("user.dir"), "target/su.log");

    @After
    public void tearDown() {
        // Only some tests start a SignageServer; the chunked test manages its own HttpServer.
        if (server != null) {
            server.stop();
        }
        // OpenSDK is a process-wide singleton, so it is disconnected to keep one test's connection
        // from leaking into the next.
        OpenSDK.getInstance().disconnect();
    }

    @Test
    public void onAZenvarelDisplayTheDownloadedApkIsInstalledSilentlyThroughTheSdk() throws Exception {
        display.on();
        // Brand and manufacturer are both set, which selects the SDK install path named in the
        // test.
        ShadowBuild.setBrand("zenvarel");
        ShadowBuild.setManufacturer("zenvarel");
        File folder = Files.createTempDirectory("upgrade").toFile();
        // 3000 zero bytes; the size is checked on the downloaded file to prove the whole body
        // arrived.
        Files.write(new File(folder, "app.apk").toPath(), new byte[3000]);
        server = new SignageServer(folder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // get returns the downloaded file's path; the 10 s timeout turns a hung download into a
        // failure.
        String path = new Upgrade(activity).execute(server.url() + "/app.apk").get(10, TimeUnit.SECONDS);
        // Idling the main looper runs the work posted back from the task, which includes the
        // install request.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3000, new File(path).length());
        // The display records what the SDK sent: the install must name the downloaded file and ask
        // for a silent install.
        JSONObject install = display.request("CmdInstallAPK");
        assertEquals(path, install.getString("path"));
        assertTrue(install.getBooleanValue("silent"));
    }

    @Test
    public void anAnswerWithoutALengthIsInstalledOnceWhollyRead() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // In com.sun.net.httpserver a length of 0 means chunked encoding, so the response
            // carries no Content-Length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(new byte[3000]);
            }
        });
        chunked.start();
        suLog.delete();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:" + chunked.getAddress().getPort() + "/update";
        try {
            new Upgrade(activity).execute(url).get(10, TimeUnit.SECONDS);
            new PackageInstaller(activity, url, null).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            String su = "";
            // Polls up to 100 times at 50 ms, about 5 s in all, until the log holds at least two
            // lines.
            for (int i = 0; i < 100 && su.split("\n").length < 2; i++) {
                Thread.sleep(50);
                su = suLog.exists() ? new String(Files.readAllBytes(suLog.toPath())) : "";
            }
            // One su line for each of the two runs is expected: the Upgrade download file and the
            // PackageInstaller URL's path.
            assertTrue(su, su.contains("/skysignage.apk\n") && su.contains("/update\n"));
        } finally {
            // A delay of 0 stops the server at once, even when an assertion fails.
            chunked.stop(0);
        }
    }

    @Test
    public void aDownloadThatOutlivesItsActivityEndsWithoutInstalling() throws Exception {
        File folder = Files.createTempDirectory("upgrade").toFile();
        Files.write(new File(folder, "app.apk").toPath(), new byte[3000]);
        server = new SignageServer(folder);
        suLog.delete();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Upgrade upgrade = new Upgrade(activity);
        // Clearing the weak reference before execute makes the task behave as though its activity
        // were already destroyed.
        activityGone(upgrade);
        upgrade.execute(server.url() + "/app.apk").get(10, TimeUnit.SECONDS);
        PackageInstaller installer = new PackageInstaller(activity, server.url() + "/app.apk", null);
        activityGone(installer);
        installer.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any background install time to write the su log before its absence is asserted.
        Thread.sleep(200);
        assertFalse(suLog.exists());
    }

    /**
     * Reaches the private activityWeakRef field by reflection; any task class without that exact
     * field makes this throw NoSuchFieldException.
     */
    private static void activityGone(Object task) throws Exception {
        Field field = task.getClass().getDeclaredField("activityWeakRef");
        field.setAccessible(true);
        ((WeakReference<?>) field.get(task)).clear();
    }

    @Test
    public void theNormalInstallHandsTheInstallerAContentUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file need not exist; only the URI built from its path is checked.
        File apk = new File(Environment.getExternalStorageDirectory(), "a.apk");
        new InstallPackageManufacturer(new WeakReference<>(activity)).installNormally(apk.getPath());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The external storage root maps to the provider's "external" path, followed by the file
        // name.
        assertEquals("content://com.example.cloudsignadgev.provider/external/a.apk", install.getDataString());
        // The installer needs the read grant to open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
