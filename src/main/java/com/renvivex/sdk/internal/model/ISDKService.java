/*
 * Binder contract between an app and the display's SDK service, with a Stub that the service side
 * extends and a Proxy that the client side calls. A proxy call writes the interface token and its
 * arguments into a Parcel in a fixed order, transacts with a method code, and reads back an
 * exception marker and any return value. The Stub's onTransact reads the same fields in the same
 * order, calls the matching method and writes the reply. sendMessage returns its reply string
 * before the call ends. postMessage, registerCallback and unregisterCallback return nothing and
 * instead pass a LibMcuCallback binder to the service.
 */
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The display's "opensdk" service: requests travel as the JSON of an SDKRequest and replies as the
 * JSON of an SDKResponse; the token from getToken goes with every later call.
 */
public interface ISDKService extends IInterface {

    /**
     * Every proxy call writes this as the interface token, and the Stub checks it with
     * enforceInterface; both ends must hold the same string, or the Stub rejects each transaction.
     */
    String DESCRIPTOR = "com.renvivex.sdk.internal.model.ISDKService";

    String getToken(String packageName, String extra) throws RemoteException;

    String sendMessage(String token, String requestJson) throws RemoteException;

    void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException;

    void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException;

    void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ISDKService {

        /**
         * Method codes count up from FIRST_CALL_TRANSACTION in declaration order, and client and
         * service must agree on each number. Inserting a method in the middle would shift every
         * later code.
         */
        static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_postMessage = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface on it return
            // this, which lets asInterface skip the proxy in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static ISDKService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null match means the binder is a Stub in this process, so calls go straight to
            // its methods without any parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISDKService) {
                return (ISDKService) iin;
            }
            // The binder is remote, so every call becomes a transact through the proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor; there is no
                // enforceInterface here because that query carries no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getToken: {
                    // Throws if the caller's interface token is not DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in exactly the order the proxy wrote them: package name,
                    // then extra.
                    String _packageName = data.readString();
                    String _extra = data.readString();
                    String _result = getToken(_packageName, _extra);
                    // The success marker goes before the result, because the proxy's readException
                    // consumes it first and only then reads the string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _token = data.readString();
                    String _requestJson = data.readString();
                    String _result = sendMessage(_token, _requestJson);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_postMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _token = data.readString();
                    String _requestJson = data.readString();
                    // A null binder from the caller yields a null callback, which is passed on to
                    // postMessage unchanged.
                    LibMcuCallback _callback = LibMcuCallback.Stub.asInterface(data.readStrongBinder());
                    postMessage(_token, _requestJson, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String _token = data.readString();
                    String _eventTypeJson = data.readString();
                    LibMcuCallback _callback = LibMcuCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallback(_token, _eventTypeJson, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String _token = data.readString();
                    String _eventTypeJson = data.readString();
                    LibMcuCallback _callback = LibMcuCallback.Stub.asInterface(data.readStrongBinder());
                    unregisterCallback(_token, _eventTypeJson, _callback);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here go to Binder's default handling, which covers the framework's
            // own codes.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the contract: each method packs its arguments into a Parcel and transacts
         * with the remote binder it wraps.
         */
        private static class Proxy implements ISDKService {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getToken(String packageName, String extra) throws RemoteException {
                // Both parcels come from the shared pool and are returned in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(extra);
                    // Flags 0 makes this a blocking two-way call: the thread waits until the
                    // service's onTransact has written the reply.
                    mRemote.transact(TRANSACTION_getToken, _data, _reply, 0);
                    // Rethrows any exception the service wrote in place of writeNoException,
                    // before the result is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String sendMessage(String token, String requestJson) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(requestJson);
                    mRemote.transact(TRANSACTION_sendMessage, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(requestJson);
                    // A null callback is sent as a null binder, and the Stub turns it back into
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_postMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(eventTypeJson);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    _data.writeString(eventTypeJson);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
