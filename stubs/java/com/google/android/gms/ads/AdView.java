package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the AdMob SDK's banner view: an empty view, as no ads are served here. */
public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing here; the SDK's loads and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
