/*
 * Defines the binder contract for delivering one MotionEvent per call. Proxy writes a presence
 * flag and then, only when the event is non-null, the event's parcel form. Stub's onTransact reads
 * the flag and either rebuilds the event with MotionEvent.CREATOR or passes null. A receiver in
 * another process therefore gets a new MotionEvent built from the parcel, while a caller in the
 * same process reaches the implementation directly through asInterface.
 */
package com.renvivex.sdk.touch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;

/**
 * Touch events pushed by the "opensdk_socketTouch" service.
 */
public interface ITouchEventCallback extends IInterface {

    /**
     * Token written ahead of the flag and checked by enforceInterface on the receiving side.
     */
    String DESCRIPTOR = "com.renvivex.sdk.touch.ITouchEventCallback";

    void onGetTouchEventData(MotionEvent event) throws RemoteException;

    abstract class Stub extends Binder implements ITouchEventCallback {

        /**
         * The only method, so its code is 1; the Proxy and the Stub must agree on it.
         */
        static final int TRANSACTION_onGetTouchEventData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static ITouchEventCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITouchEventCallback) {
                return (ITouchEventCallback) iin;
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
                case TRANSACTION_onGetTouchEventData: {
                    data.enforceInterface(DESCRIPTOR);
                    // A flag of 0 means the sender passed null, and any other value means an event
                    // follows, so the flag must be read before the event.
                    MotionEvent _event = data.readInt() != 0 ? MotionEvent.CREATOR.createFromParcel(data) : null;
                    onGetTouchEventData(_event);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITouchEventCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetTouchEventData(MotionEvent event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the event, or just 0 for null, which is the layout
                    // onTransact expects.
                    if (event != null) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Two-way call that returns only after the implementation's handler has run.
                    mRemote.transact(TRANSACTION_onGetTouchEventData, _data, _reply, 0);
                    // Rethrows, as a local exception, any exception the receiver recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when the transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
