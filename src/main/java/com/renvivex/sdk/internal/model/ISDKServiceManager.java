/*
 * Binder contract for looking up SDK service binders by a name string, with a Stub for the side
 * that serves them and a Proxy for the client. The Proxy sends the name and gets back a raw
 * IBinder. A caller can then wrap that binder with the matching asInterface, such as
 * ISDKService.Stub.asInterface.
 */
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote service manager bound in the service package; gives the SDK's services by name.
 */
public interface ISDKServiceManager extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.internal.model.ISDKServiceManager";

    IBinder getService(String name) throws RemoteException;

    abstract class Stub extends Binder implements ISDKServiceManager {

        /**
         * getService is the only method, so its code is FIRST_CALL_TRANSACTION itself.
         */
        static final int TRANSACTION_getService = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static ISDKServiceManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local match means the manager lives in this process, so no proxy or parceling is
            // needed.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISDKServiceManager) {
                return (ISDKServiceManager) iin;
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
                case TRANSACTION_getService: {
                    data.enforceInterface(DESCRIPTOR);
                    String _name = data.readString();
                    IBinder _result = getService(_name);
                    reply.writeNoException();
                    // The binder found, possibly null, is sent back as a live reference, so the
                    // client can transact with it directly.
                    reply.writeStrongBinder(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISDKServiceManager {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IBinder getService(String name) throws RemoteException {
                // Pooled parcels, recycled in finally even if transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    mRemote.transact(TRANSACTION_getService, _data, _reply, 0);
                    _reply.readException();
                    // May be null if the service returned null; passing null to an asInterface
                    // gives null, so callers must check before using it.
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
