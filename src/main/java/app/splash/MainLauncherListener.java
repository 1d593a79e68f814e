/*
 * When the ad flow reports that it is done, starts MainActivity from the splash activity and then
 * finishes the splash. Finishing it means back navigation from the main screen does not return to
 * the splash.
 */
package app.splash;

import android.content.Intent;

import com.peltadex.attack.zingmusic.MainActivity;
import com.peltadex.attack.zingmusic.SplashActivity;

import app.splash.ads.InterstitialAdManager;

public class MainLauncherListener implements InterstitialAdManager.OnAdsFinishListener {
    public final SplashActivity activity;

    public MainLauncherListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsfinish() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
