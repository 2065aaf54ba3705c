/*
 * Declares device operations that implementations must supply: setting orientation, rebooting,
 * installing a package from a path, and scheduling on/off timers.
 */
package com.example.cloudsignadgev.utils

import android.content.Context

interface VendorFeatures {
    fun setOrientationFromSettings(context: Context, orientation: Int, isBoot: Boolean)
    fun reboot(context: Context)
    fun installPackage(context: Context, path: String)
    fun setTimer(context: Context, hOn: Int, mOn: Int, hOff: Int, mOff: Int, daysOfWeek: IntArray)
}
