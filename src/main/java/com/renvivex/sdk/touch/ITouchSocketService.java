/*
 * Binder IPC contract for a touch-socket service, through which callers register an
 * ITouchSocketCallback or an ITouchEventCallback under a tool key. A client wraps the service's
 * IBinder with Stub.asInterface, which returns the in-process Stub itself or a Proxy. Each Proxy
 * method writes the interface token, the key and the callback binder into a Parcel and transacts
 * with a fixed code. Stub.onTransact checks the token, reads the same fields in the same order and
 * calls the implementation, then writes an empty no-exception reply that the Proxy reads back.
 * Both ends must agree on the codes and on the argument order.
 */
package com.renvivex.sdk.touch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The display's "opensdk_socketTouch" service.
 */
public interface ITouchSocketService extends IInterface {

    /**
     * Proxy writes this as the interface token, onTransact checks it with enforceInterface, and
     * asInterface uses it as the key for queryLocalInterface, so both ends must use the same
     * string.
     */
    String DESCRIPTOR = "com.renvivex.sdk.touch.ITouchSocketService";

    void registerCallBack(String toolKey, ITouchSocketCallback callback) throws RemoteException;

    void registerTouchEventCallBack(String toolKey, ITouchEventCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ITouchSocketService {

        /**
         * The first method uses FIRST_CALL_TRANSACTION and the second uses the code one above it;
         * a peer that numbers them differently would run the wrong method.
         */
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerTouchEventCallBack = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface find it through
            // queryLocalInterface, so callers in the same process call it directly without
            // parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static ITouchSocketService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITouchSocketService) {
                return (ITouchSocketService) iin;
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
                // This is the framework's own descriptor query, which is answered with DESCRIPTOR
                // and no enforceInterface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallBack: {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _toolKey = data.readString();
                    // A null callback arrives as a null binder, and asInterface turns it back into
                    // null for the implementation.
                    ITouchSocketCallback _callback = ITouchSocketCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallBack(_toolKey, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerTouchEventCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    String _toolKey = data.readString();
                    ITouchEventCallback _callback = ITouchEventCallback.Stub.asInterface(data.readStrongBinder());
                    registerTouchEventCallBack(_toolKey, _callback);
                    reply.writeNoException();
                    return true;
                }
            }
            // For any other code the base Binder handles the call, which returns false for codes
            // it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITouchSocketService {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallBack(String toolKey, ITouchSocketCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(toolKey);
                    // A null callback is sent as a null binder rather than causing an exception.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make this a blocking two-way call; readException then rethrows any
                    // exception the service reported in the reply.
                    mRemote.transact(TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerTouchEventCallBack(String toolKey, ITouchEventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(toolKey);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerTouchEventCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
