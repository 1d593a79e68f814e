/*
 * Once the MoPub SDK finishes initializing, replaces the container's contents with a MoPub banner
 * that uses the static mopubBannerId. Load failures are only logged, and the other banner events
 * do nothing.
 */
package app.splash.ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerInitListener implements SdkInitializationListener {

    public final InterstitialAdManager manager;
    public final FrameLayout container;

    public MoPubBannerInitListener(InterstitialAdManager manager, FrameLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onInitializationFinished() {
        // Clearing the container first keeps repeated initialization from stacking several banners
        // in the same container.
        container.removeAllViews();
        MoPubView moPubView = new MoPubView(manager.activity);
        moPubView.setAdUnitId(InterstitialAdManager.mopubBannerId);
        // MATCH_VIEW sizes the banner to the view it sits in, which here is the container.
        moPubView.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
        moPubView.loadAd();

        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {

            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // The failure is only logged, and nothing retries the load.
                Log.e("moPubErrorCode", errorCode.toString());
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });

        container.addView(moPubView);

    }
}
