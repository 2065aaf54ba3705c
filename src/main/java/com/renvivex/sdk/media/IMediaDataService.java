/*
 * Defines the binder contract through which a client registers a screen data callback under a
 * string key. The client calls registerCallback on the Proxy that asInterface returns, and the
 * Proxy writes the key and the callback's binder. The service-side Stub reads them back and turns
 * the binder into an IMediaDataCallback through that interface's asInterface. The binder sent here
 * is the channel over which later screen data and errors travel back to the client.
 */
package com.renvivex.sdk.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The display's "opensdk_media_data" service.
 */
public interface IMediaDataService extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.media.IMediaDataService";

    void registerCallback(String key, IMediaDataCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IMediaDataService {

        /**
         * The interface's only method, so it takes the first call code, 1.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IMediaDataService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaDataService) {
                return (IMediaDataService) iin;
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
                case TRANSACTION_registerCallback: {
                    // Rejects the parcel before anything is read if the token is not this
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    String _key = data.readString();
                    // The received binder becomes the caller's own callback object when both ends
                    // share a process, or a callback proxy otherwise; a null binder gives a null
                    // callback.
                    IMediaDataCallback _callback = IMediaDataCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallback(_key, _callback);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMediaDataService {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallback(String key, IMediaDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // A null callback is sent as a null binder, so asBinder is never called on
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Two-way call that returns only after the service's registerCallback has run
                    // and replied.
                    mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, whether or not the transaction
                    // succeeded.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
