/*
 * Declares a Binder interface and a nested client proxy that turns each call into a Parcel
 * transaction sent to a remote service. Each proxy method follows the same steps: write the
 * interface token, write its one argument, call transact with a fixed code, rethrow any exception
 * the remote side wrote into the reply, then read an int and treat nonzero as true. Both Parcels
 * are recycled in a finally block, so they go back to the pool even when transact or readException
 * throws.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        public static final int DEFAULT_CODE = 0;

        public static class CustomTabsServiceProxy implements CustomTabsService {
            /**
             * Holds the binder given to the constructor. asBinder returns it, and every
             * transaction is sent through it.
             */
            public IBinder remote;

            public CustomTabsServiceProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean registerCallback(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast needs the callback to be a CustomTabsCallbackStub. Any other
                    // implementation throws ClassCastException here, before anything is sent.
                    data.writeStrongBinder((CustomTabsCallback.CustomTabsCallbackStub) callback);
                    // Flag 0 makes this a blocking two-way call, so the reply Parcel is filled
                    // when transact returns.
                    remote.transact(3, data, reply, 0);
                    // The remote side writes an exception header ahead of the result, so this read
                    // must come before readInt.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean keepAlive(long duration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(duration);
                    // This uses transaction code 2, while registerCallback uses 3. The code and
                    // the argument layout must match what the receiving side expects.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    boolean registerCallback(CustomTabsCallback callback) throws RemoteException;

    boolean keepAlive(long duration) throws RemoteException;
}
