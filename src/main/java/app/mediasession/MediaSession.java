/*
 * Turns a raw IBinder into a MediaSession. A null binder gives null. A same-process object found
 * by queryLocalInterface that implements MediaSession is returned directly. Anything else is
 * wrapped in a proxy whose only behaviour is handing the binder back through asBinder.
 */
package app.mediasession;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MediaSession extends IInterface {

    abstract class MediaSessionStub extends Binder implements MediaSession {

        public static class MediaSessionProxy implements MediaSession {
            public IBinder remote;

            public MediaSessionProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public static MediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iin == null || !(iin instanceof MediaSession)) {
                return new MediaSessionProxy(binder);
            }
            return (MediaSession) iin;
        }
    }
}
