/*
 * Binder contract with two calls. bindWatchDog hands the service a client binder together with a
 * package name, and unbindWatchDog sends a package name alone. The Stub unpacks these on the
 * service side and the Proxy packs them on the client side: binder then name for bind, and name
 * only for unbind. The client binder travels as a strong binder reference, so the service receives
 * a live object rather than copied data.
 */
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The display's "opensdk_watchdog" service, which watches the client binder of each package.
 */
public interface IWatchDogService extends IInterface {

    String DESCRIPTOR = "com.renvivex.sdk.internal.model.IWatchDogService";

    void bindWatchDog(IBinder client, String packageName) throws RemoteException;

    void unbindWatchDog(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IWatchDogService {

        /**
         * bind is FIRST_CALL_TRANSACTION and unbind the next code; both ends must number them
         * alike.
         */
        static final int TRANSACTION_bindWatchDog = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unbindWatchDog = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy that
         * transacts with it; null for a null binder.
         */
        public static IWatchDogService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWatchDogService) {
                return (IWatchDogService) iin;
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
                case TRANSACTION_bindWatchDog: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read in the order the proxy wrote them, binder first and then the package
                    // name; swapping the order on either side would misread the parcel.
                    IBinder _client = data.readStrongBinder();
                    String _packageName = data.readString();
                    bindWatchDog(_client, _packageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unbindWatchDog: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    unbindWatchDog(_packageName);
                    // Only the success marker goes back, because unbind has no result.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWatchDogService {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void bindWatchDog(IBinder client, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The caller's binder is passed as a reference, not copied; a null client is
                    // written as null.
                    _data.writeStrongBinder(client);
                    _data.writeString(packageName);
                    mRemote.transact(TRANSACTION_bindWatchDog, _data, _reply, 0);
                    // Rethrows any exception raised by the service's bindWatchDog; with flags 0,
                    // this call waits for the service to finish.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unbindWatchDog(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(TRANSACTION_unbindWatchDog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
