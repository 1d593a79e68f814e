package app.splash.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import f.d.b.b.a.g.a;
import f.d.b.b.a.g.b;

public class InterstitialLoadCallback extends b {

    public final InterstitialAdManager manager;

    public InterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // On a load failure the progress dialog goes and the app moves on at once instead of
        // waiting for an ad.
        manager.progressDialog.a();
        manager.listener.onAdsfinish();
        Log.i("ContentValues", adError.getMessage());
    }

    @Override
    public void onAdLoaded(a interstitialAd) {
        // The content callback attached below ends the flow on dismissal or on a show failure.
        manager.progressDialog.a();
        manager.admobInterstitial = interstitialAd;
        interstitialAd.d(manager.activity);
        manager.admobInterstitial.b(new InterstitialContentCallback(this));
        Log.i("ContentValues", "onAdLoaded");

    }
}
