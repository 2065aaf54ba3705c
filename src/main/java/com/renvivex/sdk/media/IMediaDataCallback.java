/*
 * Defines the binder contract for receiving screen data and error reports across processes. Stub
 * is the receiving side: a subclass implements the two methods, and onTransact unpacks each
 * incoming parcel and calls them. Proxy is the sending side, returned by asInterface for a remote
 * binder. It packs arguments with the same codes and in the same order that onTransact reads them.
 * Every call carries the descriptor as an interface token, so both sides must agree on it and on
 * the transaction numbers.
 */
package com.renvivex.sdk.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Screen data pushed by the "opensdk_media_data" service.
 */
public interface IMediaDataCallback extends IInterface {

    /**
     * Interface token written by Proxy and checked by Stub; if the token does not match,
     * enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.renvivex.sdk.media.IMediaDataCallback";

    void onGetScreenData(byte[] data) throws RemoteException;

    void onError(int code, String reason) throws RemoteException;

    abstract class Stub extends Binder implements IMediaDataCallback {

        /**
         * Transaction codes identify the method on the wire. FIRST_CALL_TRANSACTION is 1, so
         * onGetScreenData is 1 and onError is 2. Renumbering them breaks any peer that still uses
         * the old values.
         */
        static final int TRANSACTION_onGetScreenData = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // callers in the same process skip the proxy and call the methods directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IMediaDataCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaDataCallback) {
                return (IMediaDataCallback) iin;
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
                // Answers the framework's descriptor query, which getInterfaceDescriptor relies
                // on.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGetScreenData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Yields null when the sender wrote a null array, so implementations must
                    // handle a null payload.
                    byte[] _data = data.createByteArray();
                    onGetScreenData(_data);
                    // Written only after the implementation returns; it tells the proxy's
                    // readException that no exception occurred.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _code = data.readInt();
                    // Reads in the order Proxy.onError writes: the int code first, then the
                    // string, which may be null.
                    String _reason = data.readString();
                    onError(_code, _reason);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMediaDataCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetScreenData(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // Flags 0 make this a two-way call, so the caller blocks until the remote
                    // onTransact has finished and replied.
                    mRemote.transact(TRANSACTION_onGetScreenData, _data, _reply, 0);
                    // Rethrows, as a local exception, any exception that the remote side recorded
                    // in the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int code, String reason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(reason);
                    mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
