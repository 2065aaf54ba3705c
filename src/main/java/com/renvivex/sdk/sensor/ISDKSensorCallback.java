package com.renvivex.sdk.sensor;

/**
 * This order matches the argument order of ISensorSocketCallback.onSensorChanged: gyroscope first,
 * then gravity.
 */
public interface ISDKSensorCallback {

    /**
     * data holds the gyroscope x, y, z and then the gravity x, y, z.
     */
    void onSensorChanged(float[] data, long timeStamp);
}
