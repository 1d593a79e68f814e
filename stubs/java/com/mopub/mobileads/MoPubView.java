package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Stand-in for the MoPub SDK's banner view: an empty view, as no ads are served here; a load succeeds later on the main thread. */
public class MoPubView extends FrameLayout {
    public String adUnitId;
    public MoPubAdSize adSize;
    public BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public enum MoPubAdSize {
        MATCH_VIEW
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only onBannerLoaded is ever called and nothing is shown; the unit id and size go
            // unused.
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }
}
