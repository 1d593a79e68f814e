/*
 * Shows a cancelable loading dialog and then loads a full-screen ad from MoPub or AdMob, chosen by
 * the static adsNetwork field. The static ad unit IDs are filled in from the config response
 * before loadAd runs. Callbacks in the listener classes close progressDialog and call
 * listener.onAdsfinish, so listener must be set before loadAd is called.
 */
package app.splash.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubInterstitial;

import f.d.b.b.a.e.b;
import f.d.b.b.a.e.c_2;
import f.d.b.b.a.g.a;
import f.f.a.e_2;

public class InterstitialAdManager {


    public static String mopubBannerId = "";
    public static String mopubInterId = "";
    public static String admobBannerId = "";
    public static String admobInterId = "";
    /**
     * Only the exact value "mopub" selects MoPub, and any other value, including the empty
     * default, falls through to AdMob.
     */
    public static String adsNetwork = "";

    public Activity activity;
    public OnAdsFinishListener listener;
    public e_2 progressDialog;
    public AdView admobBanner;
    public MoPubInterstitial mopubInterstitial;
    public a admobInterstitial;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;

        // Loading does not wait for this initialization, and the status it reports is ignored.
        MobileAds.initialize(activity, new c_2() {
            @Override
            public void a(b status) {
            }
        });
    }


    public void loadAd() {
        // Show a spinning progress dialog with a label and details text while the ad loads
        e_2 loadingDialog = new e_2(activity);
        loadingDialog.b(e_2.b.SPIN_INDETERMINATE);
        e_2.a hud = loadingDialog.a_4;
        hud.f_4 = "Loading";
        if (hud.d != null) {
            hud.d.setText("Loading");
            hud.d.setVisibility(View.VISIBLE);
        }
        hud.setCancelable(true);
        hud.setOnCancelListener(null);
        hud.g = "Please Wait";
        if (hud.e != null) {
            hud.e.setText("Please Wait");
            hud.e.setVisibility(View.VISIBLE);
        }
        loadingDialog.f_4 = 100;
        if (!hud.isShowing()) {
            loadingDialog.g = false;
            hud.show();
        }

        // Kept on the manager so that the load and dismiss callbacks can close this dialog through
        // progressDialog.a().
        this.progressDialog = loadingDialog;



        if (adsNetwork.equals("mopub")) {
            // The MoPub SDK is set up with the interstitial unit ID, and the interstitial itself
            // is only created in MoPubInterstitialInitListener after initialization finishes.
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(mopubInterId);
            configBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
            MoPub.initializeSdk(activity, configBuilder.build(), new MoPubInterstitialInitListener(this));

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();

            a.a(activity, admobInterId, adRequest, new InterstitialLoadCallback(this));

        }

    }

    public interface OnAdsFinishListener {
        void onAdsfinish();
    }
}
