/*
 * Runs when the sleep alarm fires. It re-arms itself for the same time the next day, records that
 * time under "cOff" through Utils, and then asks PowerManager to put the device to sleep through a
 * hidden method found by reflection. Because the alarm targets this same receiver, one first alarm
 * keeps a daily cycle going.
 */
package com.example.cloudsignadgev;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.example.cloudsignadgev.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;

public class SleepReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pwrMgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        try {
            Intent sleepDevice = new Intent(context,SleepReceiver.class);
            Calendar cal = Calendar.getInstance();
            // Adding one day keeps the time of day, so an alarm handled at 22:00 schedules the
            // next one for 22:00 tomorrow.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Request code 3 keeps this alarm apart from the wake-up alarm, which uses 2, and
            // FLAG_UPDATE_CURRENT replaces any earlier one.
            am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), PendingIntent.getBroadcast(context, 3, sleepDevice, PendingIntent.FLAG_UPDATE_CURRENT));
            Log.d("SleepReceiver", "next sleep is scheduled at : " + cal.getTimeInMillis());
            Utils.saveOnOffTimer(context,"cOff",cal.getTimeInMillis());

            // goToSleep is hidden API, so it is looked up by reflection
            Class<?> powerManager = Class.forName("android.os.PowerManager");
            Method[] methods = powerManager.getDeclaredMethods();
            // Only the overload that takes a single long (the time) is called.
            for (Method m : methods) {
                if (m.getName().equalsIgnoreCase("goToSleep") && m.getParameterCount() == 1) {
                    // The current uptime is passed as the time of the sleep request. A failure
                    // thrown inside the call, such as a missing permission, arrives wrapped in
                    // InvocationTargetException and is only printed.
                    Boolean mReturningValue = (Boolean) m.invoke(pwrMgr, SystemClock.uptimeMillis());
                    Log.d("SleepReceiver ", "invoked?: " + mReturningValue);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
