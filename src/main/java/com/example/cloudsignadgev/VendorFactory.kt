/*
 * Creates a new VendorFeatures for the build flavor on each call, by loading the flavor's class by
 * name and invoking its no-argument constructor through reflection. Any other flavor throws
 * IllegalArgumentException.
 */
package com.example.cloudsignadgev

import com.example.cloudsignadgev.utils.VendorFeatures

object VendorFactory {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
    fun getFeature(): VendorFeatures {
        // Flavor names are matched case-sensitively.
        when (BuildConfig.FLAVOR) {
            "iiyama" -> {
                return Class.forName("com.example.cloudsignadgev.iiyamaFeatures").newInstance() as VendorFeatures
            }
            "SimplyTab" -> {
                return Class.forName("com.example.cloudsignadgev.SimplyTabFeatures").newInstance() as VendorFeatures
            }
            else -> {
                throw IllegalArgumentException("Unknown Flavor : ${BuildConfig.FLAVOR}")
            }
        }
    }
}
