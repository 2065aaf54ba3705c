/*
 * Single-method binder callback that carries one string from the service back to the client. The
 * client extends Stub and implements onCall. The service holds only the binder and, when it is in
 * another process, calls onCall through Proxy. Proxy writes the string and blocks until the
 * client's onCall returns.
 */
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback the SDK service answers through: the JSON of an SDKResponse for a posted
 * request, or an event for a registered event type.
 */
public interface LibMcuCallback extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.internal.model.LibMcuCallback";

    void onCall(String resp) throws RemoteException;

    abstract class Stub extends Binder implements LibMcuCallback {

        /**
         * onCall is the only method, so its code is FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onCall = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static LibMcuCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the Stub itself is returned, so onCall runs directly on the
            // caller's thread; otherwise calls go through Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof LibMcuCallback) {
                return (LibMcuCallback) iin;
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
                case TRANSACTION_onCall: {
                    data.enforceInterface(DESCRIPTOR);
                    String _resp = data.readString();
                    // When reached through onTransact, onCall runs on the binder thread that
                    // received the transaction, not on the main thread.
                    onCall(_resp);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements LibMcuCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCall(String resp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(resp);
                    // Flags 0 blocks the calling side until the client's onCall has finished and
                    // the reply has come back.
                    mRemote.transact(TRANSACTION_onCall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
