/*
 * Shows the device log in a TextView inside a ScrollView, refreshed about every three seconds by a
 * background thread. The thread dumps the current logcat contents, clears the log so the next
 * round gets only new lines, and posts the text to the UI thread. There, append keeps the last 300
 * lines, filters and colours them, and scrolls to the bottom. start and stop drive the thread
 * through the volatile running flag and thread field, and stop also empties the buffer and the
 * view.
 */
package com.example.cloudsignadgev.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.cloudsignadgev.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedList;

public class LogCollector {
    private String TAG = this.getClass().getCanonicalName();
    private final Context context;
    private final TextView logView;
    private final ScrollView scrollView;
    /**
     * Rolling window of raw log lines, changed by append on the UI thread; stop also clears it and
     * sets the TextView, so stop must be called on the UI thread.
     */
    private final LinkedList<String> buffer = new LinkedList<>();
    private final int maxLines = 300;
    /**
     * Read by the worker on every loop; volatile so that a stop from the UI thread is seen without
     * locking.
     */
    public volatile boolean running = false;
    /**
     * When true, append shows only lines containing cloudsignadgev or " E/". It is read at each
     * append, so a change appears at the next refresh.
     */
    public volatile boolean isInternalLog = false;
    private volatile Thread thread;

    public LogCollector(Context context, TextView logView, ScrollView scrollView) {

        this.context = context;
        this.logView = logView;
        this.scrollView = scrollView;
    }

    /**
     * Does nothing while already running. The context must be an Activity, because the worker
     * casts it in order to post results to the UI thread.
     */
    public void start() {
        try {
            if (running) {
                return;
            }
            running = true;
            Log.i(TAG, "start!!!!  ");
            thread = new Thread(() -> {
                // A collector that was stopped ends even when a new one has started meanwhile.
                while (running && thread == Thread.currentThread()) {
                    try {
                        // -d makes logcat print what it holds and exit, so readLine reaches end of
                        // stream instead of blocking.
                        Process process = Runtime.getRuntime().exec("logcat -d");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        StringBuilder log = new StringBuilder();
                        String line;

                        while ((line = reader.readLine()) != null) {
                            log.append(line).append("\n");
                        }
                        reader.close();
                        process.destroy();

                        // Clears the device log after each dump; without this, every round would
                        // repeat all earlier lines. waitFor makes the clear finish before the next
                        // dump starts, and lines logged between the dump and the clear are never
                        // shown.
                        Runtime.getRuntime().exec("logcat -c").waitFor();
                        String logs = log.toString();

                        ((Activity) context).runOnUiThread(() -> append(logs));

                        // A stop during this sleep interrupts it; the exception is caught and
                        // logged, and the loop test then sees running false.
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        Log.e(TAG, "start Error: " + e.getMessage());
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            Log.e(TAG, "start exc : " + e.getMessage());
        }
    }

    public void stop() {
        try {
            running = false;
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
            buffer.clear();
            logView.setText("");
        } catch (Exception e) {
            Log.e(TAG, "stop exc : " + e.getMessage());
        }
    }

    /**
     * Rebuilds the whole styled text from the buffer on every call. Example: with 299 lines held
     * and 5 new ones, the first add reaches 300 and each of the next four removes the oldest line,
     * leaving 300.
     */
    private void append(String newLines) {
        try {
            for (String line : newLines.split("\n")) {
                buffer.add(line);
                if (buffer.size() > maxLines) buffer.removeFirst();
            }

            SpannableStringBuilder styledLog = new SpannableStringBuilder();

            for (String line : buffer) {
                boolean isAppLog = line.contains("cloudsignadgev");
                boolean isErrorLog = line.contains(" E/");
                if (isInternalLog && !isAppLog && !isErrorLog) continue;

                int start = styledLog.length();
                styledLog.append(line).append("\n");

                // A line that is both an app line and an error line gets both colour spans.
                if (isAppLog) {
                    int colorInt = context.getColor(R.color.sky_color);
                    styledLog.setSpan(new ForegroundColorSpan(colorInt), start, styledLog.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (isErrorLog) {
                    styledLog.setSpan(new ForegroundColorSpan(Color.RED), start, styledLog.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            logView.setText(styledLog);
            // post defers the scroll until the view has taken the new text, so it reaches the real
            // bottom.
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        } catch (Exception e) {
            Log.e(TAG, "append exc : " + e.getMessage());
        }
    }
}
