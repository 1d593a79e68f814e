/*
 * Defines the client-side callback binder for the custom-tabs service; the stub is itself the
 * Binder, so passing it in a parcel hands over this local object.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which a custom-tabs service calls back its client. The client's local
 * side is a CustomTabsCallbackStub, which the service proxy writes into its parcels as a binder.
 */
public interface CustomTabsCallback extends IInterface {

    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
