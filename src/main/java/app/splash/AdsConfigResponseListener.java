/*
 * Copies ad settings from a parsed JSON array response into the splash activity, its shared
 * preferences and the static ad unit fields of InterstitialAdManager, then calls
 * SplashActivity.checkVersion. Each array element overwrites the values set by the one before, so
 * when there are several elements the last one wins. A missing key stops parsing partway, and
 * checkVersion is then skipped.
 */
package app.splash;

import com.peltadex.attack.zingmusic.SplashActivity;

import app.splash.ads.InterstitialAdManager;

import f.a.b.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigResponseListener implements q.b {

    public final SplashActivity activity;

    public AdsConfigResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        try {
            JSONArray jsonarray = (JSONArray) o;
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);
                activity.adsName = obj.getString("ads-name");
                activity.prefs.writeSharedPrefs("ads-name", activity.adsName);
                activity.prefs.writeSharedPrefs("soundcloud", obj.getString("soundcloud"));
                activity.expectedPackage = obj.getString("redirect-package");


                // These static fields are read later by loadAd and the MoPub listeners, so they
                // must be set before any ad loads.
                InterstitialAdManager.adsNetwork = obj.getString("ads-name");
                InterstitialAdManager.admobBannerId = obj.getString("admobbanner");
                InterstitialAdManager.admobInterId = obj.getString("admobinter");
                InterstitialAdManager.mopubBannerId = obj.getString("mopubbanner");
                InterstitialAdManager.mopubInterId = obj.getString("mopubinter");
            }
            // Reached only if the loop finishes without a JSONException, and an empty array
            // reaches it with nothing changed.
            SplashActivity.checkVersion(activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
