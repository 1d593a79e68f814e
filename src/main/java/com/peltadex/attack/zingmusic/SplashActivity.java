/*
 * Shows a splash screen with a version line, makes sure write-storage permission is granted, and
 * then fetches a JSON config from the json_url string resource if a network is connected.
 * fetchSongList runs from onCreate when the permission is already held, or from
 * onRequestPermissionsResult after a grant. A denial, no network, or the rationale case ends the
 * flow with a toast. The request's success and error go to listener objects given this activity.
 * checkVersion compares expectedPackage with the running package name: a mismatch shows a download
 * dialog, and a match loads an interstitial ad and attaches a MainLauncherListener.
 */
package com.peltadex.attack.zingmusic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.TextView;
import android.widget.Toast;

import app.splash.AdsConfigResponseListener;
import app.splash.MainLauncherListener;
import app.splash.NewVersionClickListener;
import app.splash.SplashErrorListener;
import app.splash.ads.InterstitialAdManager;

import com.peltadex.attack.zingmusic.utils.Config;
import com.peltadex.attack.zingmusic.utils.SharedPrefsUtils;

import d.b.k.h;
import d.b.k.i;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Objects;

public class SplashActivity extends i implements Config {
    public String adsName;
    /**
     * Must be set before checkVersion runs, because a null value makes its equals call throw
     * NullPointerException.
     */
    public String expectedPackage;
    public SharedPrefsUtils prefs;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        d.b.k.a actionBar = p();
        Objects.requireNonNull(actionBar);
        actionBar.e();
        setContentView(R.layout.activity_splash);

        TextView app_version = findViewById(R.id.version_code);

        // The shown version is this fixed string, not a value read from the package info.
        String versionName = "3.0";
        app_version.setText(getString(R.string.app_desc) + versionName);

        prefs = new SharedPrefsUtils(this);

        int isWriteExternalPermissionAlive = d.j.e.a.a(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isWriteExternalPermissionGranted = (isWriteExternalPermissionAlive == PackageManager.PERMISSION_GRANTED);
        int writeReqCode = 1;
        if (isWriteExternalPermissionGranted) {
            fetchSongList();
        } else {
            // Below API level M the rationale check is skipped, so the permission request path is
            // always taken there.
            boolean shouldExplainPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (shouldExplainPermission) {
                // In this branch no request is made and fetchSongList is never called, so the
                // splash screen stays until the user grants the permission in settings and
                // restarts the app.
                Toast.makeText(
                        this,
                        "Write External Storage permission allows us to do store Music. Please allow this permission in App Settings.",
                        Toast.LENGTH_LONG).show();
            } else {
                String permissionWrite[] = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // writeReqCode is 1, the same code onRequestPermissionsResult checks for.
                    n(writeReqCode);
                    requestPermissions(permissionWrite, writeReqCode);
                } else {
                    new Handler(Looper.getMainLooper()).post(new d.j.d.a(permissionWrite, this, writeReqCode));
                }
            }
        }
        CookieHandler.setDefault(new CookieManager());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1 continues the flow. An empty results array counts as a denial.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Allow Permission For Download", Toast.LENGTH_SHORT).show();
            } else {
                fetchSongList();
            }
        }
    }

    public void fetchSongList() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no connection, and isConnected then stays false.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // Queues a request to the json_url string with a null body. Success goes to
            // AdsConfigResponseListener and failure to SplashErrorListener, and both receive this
            // activity.
            MediaSessionCompat.I0(SplashActivity.this).a(new f.a.b.w.g_2(0, getString(R.string.json_url), null, new AdsConfigResponseListener(SplashActivity.this), new SplashErrorListener(SplashActivity.this)));
        } else {
            Toast.makeText(SplashActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares expectedPackage with the running package name. A mismatch shows a one-button dialog
     * whose click goes to NewVersionClickListener, and no ad is loaded. A match creates an
     * InterstitialAdManager, calls loadAd, and only afterwards assigns the MainLauncherListener.
     */
    public static void checkVersion(SplashActivity splashActivity) {
        String packageName = splashActivity.getApplicationContext().getPackageName();
        if (!splashActivity.expectedPackage.equals(packageName)) {
            h.a builder = new h.a(splashActivity);
            builder.a.d = "Download New Version";
            builder.a.f = "Get on Google Play Apps";
            builder.a.g = "GET NOW";
            builder.a.h = new NewVersionClickListener(splashActivity);
            builder.a().show();
        } else {
            InterstitialAdManager ads = new InterstitialAdManager(splashActivity);
            ads.loadAd();
            ads.listener = new MainLauncherListener(splashActivity);
        }
    }
}
