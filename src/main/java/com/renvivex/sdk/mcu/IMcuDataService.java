/*
 * Binder contract for subscribing to MCU data under a string key. registerCallBack sends the key,
 * an int array of types, a byte array of main values and an IMcuDataCallback binder.
 * unRegisterCallBack sends only the key. The Proxy writes these fields and the Stub reads them
 * back in the same order before calling the service's implementation. Because unregistering names
 * only the key, the caller must keep the key it registered with.
 */
package com.renvivex.sdk.mcu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The display's "mcu_data_service" service.
 */
public interface IMcuDataService extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.mcu.IMcuDataService";

    void registerCallBack(String key, int[] type, byte[] main, IMcuDataCallback callback) throws RemoteException;

    void unRegisterCallBack(String key) throws RemoteException;

    abstract class Stub extends Binder implements IMcuDataService {

        /**
         * register is FIRST_CALL_TRANSACTION and unregister the next code; both sides must number
         * them alike.
         */
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unRegisterCallBack = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IMcuDataService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMcuDataService) {
                return (IMcuDataService) iin;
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
                    data.enforceInterface(DESCRIPTOR);
                    String _key = data.readString();
                    // createIntArray and createByteArray return null when the client wrote null
                    // arrays, so either filter array may arrive as null.
                    int[] _type = data.createIntArray();
                    byte[] _main = data.createByteArray();
                    // The callback binder becomes either a local Stub or a Proxy; a null binder
                    // gives a null callback.
                    IMcuDataCallback _callback = IMcuDataCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallBack(_key, _type, _main, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    String _key = data.readString();
                    unRegisterCallBack(_key);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMcuDataService {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallBack(String key, int[] type, byte[] main, IMcuDataCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // Each array is written with its length first, and a null array is written as
                    // a null marker rather than as an empty array.
                    _data.writeIntArray(type);
                    _data.writeByteArray(main);
                    // Only the callback's binder is sent, which lets the service call back into
                    // this process through it.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterCallBack(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // Waits for the service to finish unregistering; readException rethrows any
                    // exception the service raised.
                    mRemote.transact(TRANSACTION_unRegisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
