/*
 * Binder callback through which MCU data reaches the client, one call per message. Each call
 * carries an int type, two single bytes and a byte array. The client implements onGetMcuData in a
 * Stub subclass and hands it to IMcuDataService.registerCallBack. A sender in another process
 * calls it through Proxy, which writes the four fields in order and waits for the call to return.
 */
package com.renvivex.sdk.mcu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * MCU data pushed by the "mcu_data_service" service.
 */
public interface IMcuDataCallback extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.mcu.IMcuDataCallback";

    void onGetMcuData(int type, byte main, byte sub, byte[] data) throws RemoteException;

    abstract class Stub extends Binder implements IMcuDataCallback {

        /**
         * onGetMcuData is the only method, so its code is FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onGetMcuData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IMcuDataCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the Stub is returned as is, and onGetMcuData runs directly on
            // the caller's thread.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMcuDataCallback) {
                return (IMcuDataCallback) iin;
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
                case TRANSACTION_onGetMcuData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in the order the proxy writes them: the int, the main byte,
                    // the sub byte, then the array. Any change to that order must be made on both
                    // sides at once.
                    int _type = data.readInt();
                    byte _main = data.readByte();
                    byte _sub = data.readByte();
                    // createByteArray returns a new array, or null when the sender wrote a null
                    // array, so implementations must allow data to be null.
                    byte[] _data = data.createByteArray();
                    onGetMcuData(_type, _main, _sub, _data);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMcuDataCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetMcuData(int type, byte main, byte sub, byte[] data) throws RemoteException {
                // Pooled parcels, recycled in finally even if transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeByte(main);
                    _data.writeByte(sub);
                    _data.writeByteArray(data);
                    // Flags 0 blocks the sending thread until the client's onGetMcuData returns,
                    // so a slow handler holds up the sender.
                    mRemote.transact(TRANSACTION_onGetMcuData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
