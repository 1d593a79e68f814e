package f.d.b.b.a.g;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the AdMob SDK's interstitial (no ads are served here): a load succeeds later on the
 * main thread, and a shown interstitial is dismissed at once.
 */
public class a {
    public FullScreenContentCallback callback;

    /** Loads an interstitial for the ad unit. */
    public static void a(Context context, String adUnitId, AdRequest request, final b loadCallback) {
        // Loads never fail here and onAdFailedToLoad is never called, while the SDK reports failed
        // loads through it.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a()));
    }

    /** Shows the interstitial. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
