/*
 * After the MoPub SDK initializes, creates an interstitial for mopubInterId, loads it and shows it
 * as soon as it loads. A failed load and a dismissal each close the manager's progress dialog and
 * call its finish listener, so the app moves on in either case.
 */
package app.splash.ads;

import android.util.Log;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialInitListener implements SdkInitializationListener {

    public final InterstitialAdManager manager;

    public MoPubInterstitialInitListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationFinished() {
        // Stored on the manager so that the load listener can call show on this same interstitial.
        manager.mopubInterstitial = new MoPubInterstitial(
                manager.activity,
                InterstitialAdManager.mopubInterId);

        manager.mopubInterstitial.load();

        manager.mopubInterstitial.setInterstitialAdListener(
                new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                manager.mopubInterstitial.show();
            }

            @Override
            public void onInterstitialFailed(
                    MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.e("mopuberr", errorCode.toString());
                // On a failed load nothing is retried, and the app goes straight on to the finish
                // listener.
                manager.progressDialog.a();
                manager.listener.onAdsfinish();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // The dialog stays open from loadAd until this point, because onInterstitialLoaded
                // shows the ad without dismissing the dialog.
                manager.progressDialog.a();
                manager.listener.onAdsfinish();
            }

        });
    }
}
