/*
 * Defines the binder contract through which a service delivers SP20 commands as raw bytes. The
 * sender calls onHandleSp20Command on the Proxy that asInterface returns, and the Proxy writes the
 * interface token and the byte array. The receiving Stub checks the token, reads the array back
 * and passes it to the subclass's implementation. Both sides must share the descriptor and the
 * single transaction code.
 */
package com.renvivex.sdk.pcremote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * SP20 commands pushed by the "pcremote_sp20" service.
 */
public interface IPCRemoteSp20Callback extends IInterface {

    /**
     * Token written before every command and verified by enforceInterface on the receiving side.
     */
    String DESCRIPTOR = "com.renvivex.sdk.pcremote.IPCRemoteSp20Callback";

    void onHandleSp20Command(byte[] bytes) throws RemoteException;

    abstract class Stub extends Binder implements IPCRemoteSp20Callback {

        /**
         * The only method, so it takes the first call code, 1; Proxy and onTransact must use this
         * same constant.
         */
        static final int TRANSACTION_onHandleSp20Command = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IPCRemoteSp20Callback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPCRemoteSp20Callback) {
                return (IPCRemoteSp20Callback) iin;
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
                case TRANSACTION_onHandleSp20Command: {
                    data.enforceInterface(DESCRIPTOR);
                    // Null when a null array was sent; the bytes are passed on unchanged, without
                    // any parsing here.
                    byte[] _bytes = data.createByteArray();
                    onHandleSp20Command(_bytes);
                    // Reached only after the handler returns, so the proxy's two-way transact
                    // waits until the command has been handled.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPCRemoteSp20Callback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onHandleSp20Command(byte[] bytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(bytes);
                    mRemote.transact(TRANSACTION_onHandleSp20Command, _data, _reply, 0);
                    // Rethrows, as a local exception, any exception the receiver wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Recycled in finally so both parcels return to the pool even when the
                    // transaction fails.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
