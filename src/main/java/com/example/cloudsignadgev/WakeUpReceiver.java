/*
 * Runs when the wake-up alarm fires: it re-arms itself for the same time the next day, records
 * that time under "cOn" through Utils, then reboots the device through PowerManager. Scheduling
 * and saving come before the reboot call so that they are done before the device goes down.
 */
package com.example.cloudsignadgev;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.example.cloudsignadgev.utils.Utils;

import java.util.Calendar;

public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent wakeUpDevice = new Intent(context,WakeUpReceiver.class);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 2 keeps this apart from the sleep alarm, which uses 3.
        am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), PendingIntent.getBroadcast(context, 2, wakeUpDevice, PendingIntent.FLAG_UPDATE_CURRENT));
        Log.d("WakeUpReceiver", "next WakeUp is scheduled at : " + cal.getTimeInMillis());
        Utils.saveOnOffTimer(context,"cOn",cal.getTimeInMillis());

        PowerManager pwrMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        try {
            Log.d("WakeUpReceiver","Waking up device (Rebooting)");
            // A null argument gives no reboot reason; without the reboot permission the call
            // throws, and the exception is only printed.
            pwrMgr.reboot(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
