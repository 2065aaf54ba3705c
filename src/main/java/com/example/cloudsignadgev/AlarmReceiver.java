/*
 * Reboots the device whenever this receiver gets a broadcast. It shows a toast and asks
 * PowerManager to reboot, and if that call throws (for example without reboot permission) it runs
 * reboot through su instead.
 */
package com.example.cloudsignadgev;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Alarm reboot!", Toast.LENGTH_LONG).show();
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            powerManager.reboot(null);
        } catch (Exception e) {
            // fallback, try root
            e.printStackTrace();
            rebootLastChance();
        }
    }

    private void rebootLastChance(){
        try {
            // The su process is only started; its result is never awaited or checked.
            Runtime.getRuntime().exec(new String[] {"su", "-c", "reboot now"});
        } catch (IOException e) {
            Log.e("rebootLastChance", e.getMessage());
        }
    }
}
