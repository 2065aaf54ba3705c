/*
 * Defines the binder contract for delivering one sensor sample per call: three gyroscope floats,
 * three gravity floats and a long timestamp. Proxy writes the seven values in a fixed order after
 * the interface token. Stub's onTransact reads them back in the same order and then calls
 * onSensorChanged. Six of the values share the float type, so the fixed order is the only thing
 * that keeps the axes apart.
 */
package com.renvivex.sdk.sensor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sensor data pushed by the "sensor_service" service.
 */
public interface ISensorSocketCallback extends IInterface {

    /**
     * Token that every sample carries and that onTransact checks before reading any value.
     */
    String DESCRIPTOR = "com.renvivex.sdk.sensor.ISensorSocketCallback";

    void onSensorChanged(float gyroscopeX, float gyroscopeY, float gyroscopeZ, float gravityX, float gravityY, float gravityZ, long timeStamp) throws RemoteException;

    abstract class Stub extends Binder implements ISensorSocketCallback {

        /**
         * The interface's only method, so its code is 1; Proxy and Stub must use this same
         * constant.
         */
        static final int TRANSACTION_onSensorChanged = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static ISensorSocketCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISensorSocketCallback) {
                return (ISensorSocketCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSensorChanged: {
                    // Rejects a parcel whose token is not this descriptor before any float is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    // These reads must mirror Proxy's writes exactly. Swapping two reads would
                    // silently swap axes, for example gyroscope Y receiving the gyroscope Z value,
                    // because a float read cannot tell which field it came from.
                    float _gyroscopeX = data.readFloat();
                    float _gyroscopeY = data.readFloat();
                    float _gyroscopeZ = data.readFloat();
                    float _gravityX = data.readFloat();
                    float _gravityY = data.readFloat();
                    float _gravityZ = data.readFloat();
                    // The long follows the six floats, matching the last write in Proxy.
                    long _timeStamp = data.readLong();
                    onSensorChanged(_gyroscopeX, _gyroscopeY, _gyroscopeZ, _gravityX, _gravityY, _gravityZ, _timeStamp);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISensorSocketCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSensorChanged(float gyroscopeX, float gyroscopeY, float gyroscopeZ, float gravityX, float gravityY, float gravityZ, long timeStamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here defines the wire layout that onTransact reads.
                    _data.writeFloat(gyroscopeX);
                    _data.writeFloat(gyroscopeY);
                    _data.writeFloat(gyroscopeZ);
                    _data.writeFloat(gravityX);
                    _data.writeFloat(gravityY);
                    _data.writeFloat(gravityZ);
                    _data.writeLong(timeStamp);
                    // Two-way call, so each sample waits for the receiver's onSensorChanged to
                    // return before the sender continues.
                    mRemote.transact(TRANSACTION_onSensorChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the parcels return to the pool even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
