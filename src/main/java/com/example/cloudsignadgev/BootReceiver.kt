/*
 * Starts BootService when the device finishes booting, but only if the stored "ForceForeground"
 * preference is 1. That value is the default when nothing is stored or reading it fails. Android O
 * and later need a foreground-service start; older versions use a plain start. Any exception
 * inside onReceive is caught and printed, so a boot broadcast never crashes the app.
 */
package com.example.cloudsignadgev

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.example.cloudsignadgev.services.BootService

class BootReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val TAG: String? = BootReceiver::class.java.canonicalName
    }

    override fun onReceive(context: Context?, intent: Intent) {
        try {
            val forceForeground = getForceForegroundSettings(context)

        Log.d(TAG,"BootReceiver Sky onReceive called... forceForeground? $forceForeground")

        if (intent.action == Intent.ACTION_BOOT_COMPLETED && forceForeground == 1) {
            Log.d(TAG,"BootReceiver Sky StartUpBootReceiver BOOT_COMPLETED!!!!")

            // The received intent is re-targeted rather than copied, so BootService receives it
            // with the BOOT_COMPLETED action still set.
            intent.setClass(context!!, BootService::class.java)
            if (context != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getForceForegroundSettings(mContext: Context?): Int {
        val defaultValue = 1
        var mode: Int = defaultValue
        try {
            // A null context makes the !! throw, which is caught below and leaves mode at 1.
            val sharedPref = mContext!!.getSharedPreferences("ForceForeground", Context.MODE_PRIVATE)
            mode = sharedPref.getInt("ForceForeground", defaultValue)
        } catch (e: Exception) {
            Log.e(TAG,"getForceForegroundSettings : ${e.message}")
        }

        return mode
    }
}
