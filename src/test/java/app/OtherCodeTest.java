/*
 * Checks the binder, settings-message and pool code through its public calls. RemoteService acts
 * as the remote custom-tabs service, so the proxy's parcels are checked within one process. A
 * MediaSession stub checks local versus remote asInterface, ClientConfig's numbered dispatch calls
 * are pinned by their results, and Item gives the pools an object whose recycled flag can be
 * watched.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.customtabs.CustomTabsCallback;
import app.customtabs.CustomTabsService;
import app.mediasession.MediaSession;
import app.settings.BaseMessage;
import app.settings.ClientConfig;
import app.settings.ClientConfigBuilder;
import app.settings.MessageSchemaInfo;
import app.settings.ValueVerifiers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import pool.ArrayListFactory;
import pool.FactoryPools;
import pool.StateHolder;

/** The calls that this code offers to other code. */
@RunWith(RobolectricTestRunner.class)
public class OtherCodeTest {

    /** A remote custom-tabs service: knows one callback, keeps alive for more than a second, refuses negative times. */
    public static class RemoteService extends Binder {
        public IBinder known;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException unless the proxy wrote this descriptor first, so a wrong
            // interface token fails the test.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // Only code 2 is read as carrying a long; for other codes duration is 0 and never
            // takes the negative branch.
            long duration = code == 2 ? data.readLong() : 0;
            if (duration < 0) {
                // writeException makes the reply carry the exception, which is how keepAlive(-1)
                // surfaces as IllegalArgumentException in the test.
                reply.writeException(new IllegalArgumentException("negative"));
                return true;
            }
            reply.writeNoException();
            // Code 3 answers 1 only for the known binder; other codes answer 2 above 1000 and 0
            // otherwise, so 5000 gives 2 and 10 gives 0.
            reply.writeInt(code == 3 ? (data.readStrongBinder() == known ? 1 : 0) : (duration > 1000 ? 2 : 0));
            return true;
        }
    }

    @Test
    public void customTabsProxyCallsTheRemoteService() throws Exception {
        RemoteService remote = new RemoteService();
        CustomTabsCallback callback = new CustomTabsCallback.CustomTabsCallbackStub() {
        };
        CustomTabsService proxy = new CustomTabsService.CustomTabsServiceStub.CustomTabsServiceProxy(remote);
        // Before known is set the service answers 0, so registration reports false.
        assertFalse(proxy.registerCallback(callback));
        remote.known = callback.asBinder();
        assertTrue(proxy.registerCallback(callback));
        assertTrue(proxy.keepAlive(5000));
        assertFalse(proxy.keepAlive(10));
        assertThrows(IllegalArgumentException.class, () -> proxy.keepAlive(-1));
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void mediaSessionAsInterface() {
        // A null binder yields no interface.
        assertNull(MediaSession.MediaSessionStub.asInterface(null));
        MediaSession.MediaSessionStub local = new MediaSession.MediaSessionStub() {
            {
                // Attaching under the descriptor lets the local lookup find this object, so
                // asInterface returns it as is.
                attachInterface(this, "android.support.v4.media.session.IMediaSession");
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, MediaSession.MediaSessionStub.asInterface(local));
        // A bare Binder has nothing attached under the descriptor, so asInterface wraps it in a
        // proxy that keeps the binder.
        Binder remote = new Binder();
        MediaSession proxy = MediaSession.MediaSessionStub.asInterface(remote);
        assertTrue(proxy instanceof MediaSession.MediaSessionStub.MediaSessionProxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void clientConfigDispatchAndSetters() throws Exception {
        ClientConfig config = ClientConfig.getDefaultInstance();
        assertSame(config, ClientConfig.getInstance());
        assertSame(config, BaseMessage.DEFAULTS.get(ClientConfig.class));
        // The assertions below pin dispatch codes 1 to 7: a byte 1, null, the schema, a new
        // instance, a builder, the default instance again, and null.
        assertEquals((byte) 1, config.dispatch(1, null, null));
        assertNull(config.dispatch(2, null, null));
        MessageSchemaInfo schema = (MessageSchemaInfo) config.dispatch(3, null, null);
        assertSame(config, schema.defaultInstance);
        assertSame(ValueVerifiers.VERIFIER, schema.objects[11]);
        assertNotSame(config, config.dispatch(4, null, null));
        assertTrue(config.dispatch(5, null, null) instanceof ClientConfigBuilder);
        assertSame(config, config.dispatch(6, null, null));
        assertNull(config.dispatch(7, null, null));
        // A fresh instance from code 4 is used, so setName can be checked against the default left
        // untouched.
        ClientConfig other = (ClientConfig) config.dispatch(4, null, null);
        ClientConfig.setName(other, "client");
        Field name = ClientConfig.class.getDeclaredField("name");
        name.setAccessible(true);
        assertEquals("client", name.get(other));
        assertEquals("", name.get(config));
        // setConfig throws NullPointerException for a null value.
        assertThrows(NullPointerException.class, () -> ClientConfig.setConfig(other, null));
    }

    public static class Item implements FactoryPools.Poolable {
        public final StateHolder.Default state = new StateHolder.Default();

        @Override
        public StateHolder getStateHolder() {
            return state;
        }
    }

    @Test
    public void factoryPoolsReuseAndMarkRecycled() {
        // The pool has one slot: the flags show first going back and coming out again, while
        // second, made when the pool was empty, is the one refused once first fills the slot.
        d.j.k.c_2<Item> pool = FactoryPools.newPool(1, Item::new);
        Item first = pool.b();
        assertFalse(first.state.recycled);
        assertTrue(pool.a(first));
        assertTrue(first.state.recycled);
        assertSame(first, pool.b());
        assertFalse(first.state.recycled);
        Item second = pool.b();
        assertNotSame(first, second);
        assertTrue(pool.a(first));
        assertFalse(pool.a(second));
        FactoryPools.ResettingPool<ArrayList> lists =
                new FactoryPools.ResettingPool<>(new d.j.k.e_2<>(1), new ArrayListFactory(), ArrayList::clear);
        ArrayList list = lists.b();
        list.add("item");
        lists.a(list);
        assertTrue(list.isEmpty());
        assertSame(list, lists.b());
    }
}
