/*
 * Defines the binder contract for delivering touch data as a coordinate string, a point count and
 * an action type. Proxy writes the three values in that order after the interface token. Stub's
 * onTransact reads them back in the same order and calls onGetTouchData. The string is carried as
 * is: neither side parses it or checks it against the count.
 */
package com.renvivex.sdk.touch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Touch data pushed by the "opensdk_socketTouch" service; the points come as "x-y,x-y,...".
 */
public interface ITouchSocketCallback extends IInterface {

    /**
     * Token checked by enforceInterface before any touch value is read.
     */
    String DESCRIPTOR = "com.renvivex.sdk.touch.ITouchSocketCallback";

    void onGetTouchData(String touchCoordinateX, int touchPointCount, int touchActionType) throws RemoteException;

    abstract class Stub extends Binder implements ITouchSocketCallback {

        /**
         * The only method, so its code is 1; Proxy and onTransact share this constant.
         */
        static final int TRANSACTION_onGetTouchData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static ITouchSocketCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITouchSocketCallback) {
                return (ITouchSocketCallback) iin;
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
                case TRANSACTION_onGetTouchData: {
                    data.enforceInterface(DESCRIPTOR);
                    // A string such as 10-20,30-40 arrives unchanged alongside its count of 2; the
                    // string is null if the sender wrote null.
                    String _touchCoordinateX = data.readString();
                    // The two ints are read in write order, count first and then action type;
                    // because both are ints, swapping the reads would swap their meanings without
                    // any error.
                    int _touchPointCount = data.readInt();
                    int _touchActionType = data.readInt();
                    onGetTouchData(_touchCoordinateX, _touchPointCount, _touchActionType);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITouchSocketCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetTouchData(String touchCoordinateX, int touchPointCount, int touchActionType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here (string, count, action type) is the layout onTransact
                    // depends on.
                    _data.writeString(touchCoordinateX);
                    _data.writeInt(touchPointCount);
                    _data.writeInt(touchActionType);
                    // Two-way call that returns once the receiver's onGetTouchData has completed.
                    mRemote.transact(TRANSACTION_onGetTouchData, _data, _reply, 0);
                    // Rethrows any exception the receiver wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels go back to the pool in finally, even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
