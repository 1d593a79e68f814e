/*
 * Receives request errors and ignores them, and it does not keep the activity it is given.
 */
package app.splash;

import com.peltadex.attack.zingmusic.SplashActivity;

import f.a.b.q;
import f.a.b.u;

public class SplashErrorListener implements q.a {

    public SplashErrorListener(SplashActivity activity) {
    }

    @Override
    public void a(u error) {

    }
}
