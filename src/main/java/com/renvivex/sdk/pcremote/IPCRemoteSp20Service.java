/*
 * Defines the binder contract for registering an SP20 command callback with a service under a tool
 * key. A client's Proxy writes the key and the callback's binder. The service's Stub reads them
 * back, wraps the binder with IPCRemoteSp20Callback.Stub.asInterface and passes both to
 * registerCallBack. The callback binder travels with this call, which lets the service push
 * commands back over it later.
 */
package com.renvivex.sdk.pcremote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The display's "pcremote_sp20" service.
 */
public interface IPCRemoteSp20Service extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.pcremote.IPCRemoteSp20Service";

    void registerCallBack(String toolKey, IPCRemoteSp20Callback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPCRemoteSp20Service {

        /**
         * Shares the value 1 with the callback's command code without conflict, because each code
         * is read only by the onTransact of its own interface.
         */
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IPCRemoteSp20Service asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPCRemoteSp20Service) {
                return (IPCRemoteSp20Service) iin;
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
                case TRANSACTION_registerCallBack: {
                    // Rejects a call whose token is not this descriptor before the key is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _toolKey = data.readString();
                    // The key and binder are read in the order Proxy wrote them; a null binder
                    // yields a null callback rather than an error.
                    IPCRemoteSp20Callback _callback = IPCRemoteSp20Callback.Stub.asInterface(data.readStrongBinder());
                    registerCallBack(_toolKey, _callback);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPCRemoteSp20Service {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallBack(String toolKey, IPCRemoteSp20Callback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(toolKey);
                    // Sends null in place of a missing callback, so asBinder is never called on
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Two-way call that blocks until the service has run registerCallBack.
                    mRemote.transact(TRANSACTION_registerCallBack, _data, _reply, 0);
                    // Rethrows, as a local exception, any exception the service wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
