/*
 * Checks that AppMonitor's descriptor counts and snapshots follow a temporary file that this
 * process opens and then closes. Its reports are checked by reading the log back through
 * Robolectric's ShadowLog. Each test takes a baseline, opens the file in try-with-resources,
 * measures or reports while the file is open, and compares again after it closes. The pid is set
 * before each test so that the monitor inspects the JVM that runs the test.
 */
package com.example.cloudsignadgev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppMonitorTest {

    @Before
    public void appRunsInThisProcess() {
        // Robolectric's Process otherwise reports its own pid, so code that asks Process for the
        // pid would not look at the JVM that actually holds the test's descriptors.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
    }

    @Test
    public void countsFollowTheDescriptorsThisProcessOpens() throws Exception {
        File file = File.createTempFile("fdtest", ".txt");
        // Snapshot keys are compared with this canonical form, so a link in the temp directory's
        // path cannot make the lookup miss.
        String path = file.getCanonicalPath();
        int before = AppMonitor.countOpenFDs();
        // Taken before the stream opens, so that the later report sees the path go from 0 to 1
        // descriptor.
        Map<String, Integer> typesBefore = AppMonitor.getFdTypes();
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(before + 1, AppMonitor.countOpenFDs());
            Map<String, Integer> byType = AppMonitor.snapshotFDsByType();
            // One descriptor is expected for the file's path, keyed by that path.
            assertEquals(Integer.valueOf(1), byType.get(path));
            AppMonitor.reportSnapshots(typesBefore);
        }
        // After try-with-resources closes the stream, the count must return exactly to the
        // baseline.
        assertEquals(before, AppMonitor.countOpenFDs());
        assertTrue(logged(), logged().contains("FD_LEAK: LEAK DETECTED in '" + path + "': 0 -> 1"));
    }

    @Test
    public void reportsLogWhatChangedAndEachGroup() throws Exception {
        File file = File.createTempFile("fdtest", ".txt");
        String path = file.getCanonicalPath();
        Map<String, Integer> before = AppMonitor.snapshotFDsByType();
        try (FileInputStream in = new FileInputStream(file)) {
            AppMonitor.compareFDMaps(before, AppMonitor.snapshotFDsByType());
        }
        String logged = logged();
        assertTrue(logged, logged.contains("FD_DELTA: " + path + " → Δ 1 (before: 0, after: 1)"));
        String group = "FD_GROUP: " + path + " → [";
        // (?s) lets .* cross the newlines that logged() inserts. The group line must end in a
        // bracketed number.
        assertTrue(logged, logged.matches("(?s).*" + Pattern.quote(group) + "\\d+\\].*"));
        // Equal first and last positions mean the path's group line was logged exactly once.
        assertEquals(logged, logged.indexOf(group), logged.lastIndexOf(group));
    }

    /**
     * Joins every captured log item as "tag: msg" lines, so assertions can search the whole output
     * with contains or a regex.
     */
    private static String logged() {
        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged += item.tag + ": " + item.msg + "\n";
        }
        return logged;
    }
}
