package com.example.cloudsignadgev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppMonitorTest {

    @Test
    public void countsFollowTheDescriptorsThisProcessOpens() throws Exception {
        File file = File.createTempFile("fdtest", ".txt");
        String path = file.getCanonicalPath();
        int before = AppMonitor.countOpenFDs();
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(before + 1, AppMonitor.countOpenFDs());
            Map<String, Integer> byType = AppMonitor.snapshotFDsByType();
            assertEquals(Integer.valueOf(1), byType.get(path));
        }
        assertEquals(before, AppMonitor.countOpenFDs());
    }

    @Test
    public void reportsLogWhatChangedAndEachGroup() throws Exception {
        File file = File.createTempFile("fdtest", ".txt");
        String path = file.getCanonicalPath();
        Map<String, Integer> before = AppMonitor.snapshotFDsByType();
        try (FileInputStream in = new FileInputStream(file)) {
            AppMonitor.compareFDMaps(before, AppMonitor.snapshotFDsByType());
        }
        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged += item.tag + ": " + item.msg + "\n";
        }
        assertTrue(logged, logged.contains("FD_DELTA: " + path + " → Δ 1 (before: 0, after: 1)"));
        assertTrue(logged, logged.contains("FD_GROUP: " + path + " → []"));
    }
}
