/*
 * Ends the AdMob interstitial flow by calling the manager's finish listener when the ad is
 * dismissed or fails to show. It reaches the manager through the load callback that created it.
 */
package app.splash.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        loadCallback.manager.listener.onAdsfinish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        loadCallback.manager.listener.onAdsfinish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Nothing happens when the ad is shown, and the app moves on only after the ad closes.
        super.onAdShowedFullScreenContent();
    }
}
