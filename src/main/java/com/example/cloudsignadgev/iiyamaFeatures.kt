/*
 * Implements VendorFeatures on top of the talrarex SDK. Screen rotation and reboot go through a
 * new SystemHelper on each call. Before that, UserAPI is initialised with the application context.
 * Initialisation is attempted lazily on every call until one succeeds, and the success is
 * remembered for the lifetime of this instance.
 */
package com.example.cloudsignadgev

import android.content.Context
import android.util.Log
import com.example.cloudsignadgev.utils.VendorFeatures
import com.talrarex.sdk3.System.EnumRotateType
import com.talrarex.sdk3.System.SystemHelper
import com.talrarex.sdk3.client.UserAPI

class iiyamaFeatures : VendorFeatures {

    private val TAG = this::class.java.canonicalName
    /**
     * Stays false after a failed init, so the next call retries; once true it is never reset.
     */
    private var userApiInitialized = false

    private fun ensureUserApiInitialized(context: Context) {
        if (!userApiInitialized) {
            // Passing the application context keeps the caller's activity or service out of the
            // SDK.
            val app = context.applicationContext
            userApiInitialized = UserAPI.getInstance().init(app)

            if (userApiInitialized) {
                Log.i(TAG, "UserAPI initialised with success.")
            } else {
                Log.e(TAG, "UserAPI init failed...")
            }
        }
    }

    override fun setOrientationFromSettings(context : Context, orientation : Int, isBoot : Boolean) {

        Log.d(TAG, "setOrientationFromSettings IIYAMA !")

        ensureUserApiInitialized(context)

        val mSystemHelper = SystemHelper()

        var enumRotateType : EnumRotateType = EnumRotateType.ROTATION_0

        // Only 0, 1 and 9 are mapped: 0 gives ROTATION_0, 1 gives ROTATION_90 and 9 gives
        // ROTATION_270. Every other value keeps the ROTATION_0 default.
        when (orientation) {
            0 -> enumRotateType = EnumRotateType.ROTATION_0
            1 -> enumRotateType = EnumRotateType.ROTATION_90
            9 -> enumRotateType = EnumRotateType.ROTATION_270
        }

        Log.d(TAG, " enumRotateType ? ${enumRotateType.name}")
        // rotate() runs inside the log argument, so the rotation happens here even though only its
        // return value is printed.
        Log.d(TAG, "do rotate= " + mSystemHelper.rotate(enumRotateType).toString())
    }

    override fun reboot(context: Context) {
        ensureUserApiInitialized(context)

        val mSystemHelper = SystemHelper()

        mSystemHelper.reboot()
    }

    override fun setTimer(
        context: Context,
        hOn: Int,
        mOn: Int,
        hOff: Int,
        mOff: Int,
        daysOfWeek: IntArray
    ) {
        TODO("Not yet implemented")
    }

    override fun installPackage(context: Context, path: String) {
        TODO("Not yet implemented")
    }
}
