package f.d.b.b.a.g;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the AdMob SDK's interstitial load callback. */
public abstract class b {
    public abstract void onAdLoaded(a interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError adError);
}
