package com.example.cloudsignadgev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.OpenSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import host.Display;
import host.SignageServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final Display display = new Display();
    private SignageServer server;

    @After
    public void tearDown() {
        server.stop();
        OpenSDK.getInstance().disconnect();
    }

    @Test
    public void onAZenvarelDisplayTheDownloadedApkIsInstalledSilentlyThroughTheSdk() throws Exception {
        display.on();
        ShadowBuild.setBrand("zenvarel");
        ShadowBuild.setManufacturer("zenvarel");
        File folder = Files.createTempDirectory("upgrade").toFile();
        Files.write(new File(folder, "app.apk").toPath(), new byte[3000]);
        server = new SignageServer(folder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        String path = new Upgrade(activity).execute(server.url() + "/app.apk").get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3000, new File(path).length());
        JSONObject install = display.request("CmdInstallAPK");
        assertEquals(path, install.getString("path"));
        assertTrue(install.getBooleanValue("silent"));
    }
}
