/*
 * Inspects the current process's descriptors and threads by reading /proc/self/fd, where each
 * entry is a link to what its descriptor refers to. The count, snapshot and report methods
 * classify each link by its target. snapshotFDsByType, compareFDMaps and reportFDGroups resolve it
 * with getCanonicalPath and key it by the text before the first colon. getFdTypes reads the raw
 * link with Os.readlink. A caller takes a before-map, runs the code under test, then passes that
 * map to reportSnapshots, or a before and after pair to compareFDMaps. Each call lists the
 * directory again.
 */
package com.example.cloudsignadgev.utils;

import android.os.Build;
import android.system.Os;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppMonitor {
    public static final String TAG ="AppMonitor";
    public static final boolean IS_DEBUGGABLE = false;

    /**
     * Objects.requireNonNull throws NullPointerException when the directory cannot be listed,
     * unlike the other counters, which return 0.
     */
    public static int countOpenFDs() {
        File dir = new File("/proc/self/fd");
        return Objects.requireNonNull(dir.list()).length;
    }

    /**
     * Counts the entries whose resolved target contains the marker text. An entry that fails to
     * resolve is skipped, not counted.
     */
    public static int countAshmemFDs() {
        int count = 0;
        File dir = new File("/proc/self/fd");
        String[] fds = dir.list();
        if (fds != null) {
            for (String fd : fds) {
                try {
                    File f = new File(dir, fd);
                    if (f.getCanonicalPath().contains("/dev/ashmem")) {
                        count++;
                    }
                } catch (IOException ignored) {}
            }
        }
        return count;
    }

    /**
     * Works like countAshmemFDs but matches "anon_inode" anywhere in the resolved path.
     */
    public static int countAnonInodeFDs() {
        int count = 0;
        File dir = new File("/proc/self/fd");
        String[] fds = dir.list();
        if (fds != null) {
            for (String fd : fds) {
                try {
                    File f = new File(dir, fd);
                    if (f.getCanonicalPath().contains("anon_inode")) {
                        count++;
                    }
                } catch (IOException ignored) {}
            }
        }
        return count;
    }

    /**
     * Works like countAshmemFDs but matches "binder" anywhere in the resolved path.
     */
    public static int countBinderFDs() {
        int count = 0;
        File dir = new File("/proc/self/fd");
        String[] fds = dir.list();
        if (fds != null) {
            for (String fd : fds) {
                try {
                    File f = new File(dir, fd);
                    if (f.getCanonicalPath().contains("binder")) {
                        count++;
                    }
                } catch (IOException ignored) {}
            }
        }
        return count;
    }

    /**
     * Returns an empty map below API 24, because the tally uses Map.getOrDefault only on API 24
     * and above.
     */
    public static Map<String, Integer> snapshotFDsByType() {
        File dir = new File("/proc/self/fd");
        String[] fds = dir.list();
        Map<String, Integer> typeCount = new HashMap<>();
        if (fds != null) {
            for (String fd : fds) {
                try {
                    File f = new File(dir, fd);
                    String target = f.getCanonicalPath();
                    // Splitting on ":" and taking element 0 keeps the text before the first colon.
                    // For example, "anon_inode:[eventfd]" counts as "anon_inode". A target with no
                    // colon is its own key.
                    String type = target.contains(":") ? target.split(":")[0] : target;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        typeCount.put(type, typeCount.getOrDefault(type, 0) + 1);
                    }
                } catch (IOException ignored) {}
            }
        }
        return typeCount;
    }

    /**
     * Counts this process's descriptors by the type before the colon of each link, or by the path
     * for a link that is a path.
     */
    public static Map<String, Integer> getFdTypes() {
        Map<String, Integer> fdCounts = new HashMap<>();
        try {
            // Uses the numeric process id, so the path names the same directory as /proc/self.
            File fdDir = new File("/proc/" + android.os.Process.myPid() + "/fd");
            File[] fds = fdDir.listFiles();
            if (fds == null) {
                Log.e("FD_UTILS", "Could not list file descriptors.");
                return fdCounts;
            }

            // With find(), the match may start anywhere in the link text. Only a run of letters
            // and underscores directly before a colon is kept as the type.
            Pattern pattern = Pattern.compile("([a-zA-Z_]+):.*");
            for (File fd : fds) {
                try {
                    String linkDestination = Os.readlink(fd.getAbsolutePath());
                    Matcher matcher = pattern.matcher(linkDestination);
                    // For example, "socket:[1234]" counts under "socket". A link with no such
                    // prefix that starts with "/" counts under its full path. Any other link is
                    // not counted.
                    if (matcher.find()) {
                        String type = matcher.group(1);
                        fdCounts.put(type, fdCounts.containsKey(type) ? fdCounts.get(type) + 1 : 1);
                    } else if (linkDestination.startsWith("/")) {
                        fdCounts.put(linkDestination, fdCounts.containsKey(linkDestination) ? fdCounts.get(linkDestination) + 1 : 1);
                    }
                } catch (Exception e) {
                    // Can be a broken link, which is fine.
                }
            }
        } catch (Exception e) {
            // On an outer failure, the counts gathered so far are still returned.
            Log.e(TAG, "getFdTypes exc : " + e.getMessage());
        }
        return fdCounts;
    }

    /**
     * Types are taken from the descriptors open now, but the counts come from the two maps. A type
     * found only in the maps and not among current descriptors is never reported.
     */
    public static void compareFDMaps(Map<String, Integer> before, Map<String, Integer> after) {
        File dir = new File("/proc/self/fd");
        String[] fds = dir.list();
        if (fds == null) {
            Log.e("FD_DELTA", "Unable to list /proc/self/fd");
            return;
        }
        Map<String, Integer> deltaMap = new HashMap<>();
        for (String fd : fds) {
            try {
                File f = new File(dir, fd);
                String target = f.getCanonicalPath();
                String type = target.contains(":") ? target.split(":")[0] : target;
                // A type missing from a map counts as 0.
                int beforeCount = before.get(type)  == null ? 0 : before.get(type) ;
                int afterCount = after.get(type) == null ? 0 : after.get(type);
                int delta = afterCount - beforeCount;
                // The deltaMap check logs each type's change once, however many descriptors share
                // that type. For example, anon_inode at 3 before and 5 after logs Δ 2 a single
                // time.
                if (delta != 0 && !deltaMap.containsKey(type)) {
                    deltaMap.put(type, delta);
                    Log.d("FD_DELTA", type + " → Δ " + delta + " (before: " + beforeCount + ", after: " + afterCount + ")");
                }
                // Every current descriptor whose type grew is logged with its target.
                if (delta > 0) {
                    Log.d("FD_MONITOR", "FD " + fd + " → " + target);
                }
            } catch (IOException e) {
                Log.e("FD_DELTA", "Error resolving FD " + fd + ": " + e.getMessage());
            }
        }
        reportFDGroups();
    }

    /**
     * Groups the current descriptor numbers by the same type key as compareFDMaps and logs one
     * line per group. Groups come out in HashMap order, which is not fixed.
     */
    public static void reportFDGroups() {
        File dir = new File("/proc/self/fd");
        String[] fds = dir.list();
        if (fds == null) {
            Log.e("FD_GROUP", "Unable to list /proc/self/fd");
            return;
        }

        Map<String, List<String>> fdGroups = new HashMap<>();
        for (String fd : fds) {
            try {
                File f = new File(dir, fd);
                String target = f.getCanonicalPath();
                String type = target.contains(":") ? target.split(":")[0] : target;
                List<String> list = fdGroups.get(type);
                if(list == null){
                    list = new ArrayList<>();
                    fdGroups.put(type,list);
                }
                list.add(fd);
            } catch (IOException ignored) {}
        }

        for (Map.Entry<String, List<String>> entry : fdGroups.entrySet()) {
            Log.d("FD_GROUP", entry.getKey() + " → " + entry.getValue());
        }
    }

    /**
     * Thread.getAllStackTraces lists the live threads. Only those whose names contain one of the
     * four substrings are logged under the given tag.
     */
    public static void traceActiveThreads(String tag) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.contains("ExoPlayer") || name.contains("Handler") || name.contains("Codec") || name.contains("Audio")) {
                Log.d(tag, "Active Thread → " + name + " | State: " + thread.getState());
            }
        }
    }

    /**
     * Compares a fresh getFdTypes snapshot with fdsBefore, so fdsBefore should also come from
     * getFdTypes for the keys to line up.
     */
    public static void reportSnapshots(Map<String, Integer> fdsBefore) {
        Log.d("FD_DEBUG", "--- SNAPSHOT AFTER CLEANUP ---");
        try {
            Map<String, Integer> fdsAfter = getFdTypes();
            for (Map.Entry<String, Integer> entry : fdsAfter.entrySet()) {
                int beforeCount = fdsBefore.getOrDefault(entry.getKey(), 0);
                int afterCount = entry.getValue();
                // A type absent before counts from 0, so any new type is logged as a leak. For
                // example, 2 -> 4 is flagged, while 4 -> 4 is logged at debug level.
                if (afterCount > beforeCount) {
                    Log.e("FD_LEAK", "LEAK DETECTED in '" + entry.getKey() + "': " + beforeCount + " -> " + afterCount);
                } else {
                    Log.d("FD_DEBUG", "AFTER: " + entry.getKey() + " -> " + afterCount);
                }
            }
            // Types present before and gone now are listed as removed.
            for (String key : fdsBefore.keySet()) {
                if (!fdsAfter.containsKey(key)) {
                    Log.d("FD_DEBUG", "REMOVED: " + key);
                }
            }
        }catch (Exception ex) {
            Log.e(TAG, "reportSnapshots exc : " + ex.getMessage());
        }
    }
}
