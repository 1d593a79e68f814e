/*
 * Robolectric tests of how SplashActivity starts: its version label, the ad network and client id
 * it stores before MainActivity opens, the update dialog that sends another package's name to the
 * market, a config that opens nothing, and the toasts for no network, a refused permission or a
 * due rationale. The app field and the splash, config, text and tap helpers come from AppHarness.
 */
package com.peltadex.attack.zingmusic;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;

import com.peltadex.attack.zingmusic.utils.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppHarness {

    @Test
    public void showsVersion() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Version 3.0", text(splash.getWindow().getDecorView(), R.id.version_code));
    }

    @Test
    public void admobConfigOpensMainAfterInterstitial() throws Exception {
        assertOpensMain(splash(), "admob");
    }

    @Test
    public void mopubConfigOpensMainAfterInterstitial() throws Exception {
        config("\"admob\"", "\"mopub\"");
        assertOpensMain(splash(), "mopub");
    }

    /**
     * Checks shared by both ad networks: the stored network name and client id, a dialog that was
     * shown and is closed again, and MainActivity started while the splash finishes.
     * ShadowDialog.getLatestDialog() must return a dialog here, or the isShowing call throws.
     */
    public void assertOpensMain(SplashActivity splash, String network) {
        SharedPrefsUtils prefs = new SharedPrefsUtils(app);
        assertEquals(network, prefs.readSharedPrefsString("ads-name", ""));
        assertEquals("local-client-id", prefs.readSharedPrefsString("soundcloud", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity also takes the intent off the queue, so a later call sees only
        // the one after it.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherPackageAsksForNewVersion() throws Exception {
        config("\"com.peltadex.attack.zingmusic\"", "\"com.example.next\"");
        SplashActivity splash = splash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download New Version", shadowOf(dialog).getTitle());
        // peekNextStartedActivity leaves the intent queued, so the get on the next line still
        // finds it.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE), () -> shadowOf(app).peekNextStartedActivity() != null);
        // The market link names the package passed to config, not the app's own.
        assertEquals("market://details?id=com.example.next", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configMissingAKeyOpensNothing() throws Exception {
        // A config that lacks the mopubinter key must neither start an activity nor raise an alert
        // dialog.
        config("\"mopubinter\"", "\"other\"");
        splash();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNetworkAsksForOne() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // With storage already granted and no active network, start-up must end in the connect
        // toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedOrInterruptedPermissionAsksAgain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED, so a refusal must bring the permission toast.
        splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts proves that the second toast is a new one.
        ShadowToast.reset();
        // Empty arrays are what Android passes when the request was interrupted, and they must
        // bring the same toast.
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Allow Permission For Download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dueRationaleOnlyExplains() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // The rationale flag is set before setup so the start-up check already sees it; the splash
        // must then toast an explanation and request no permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        controller.setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Write External Storage permission"));
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
    }
}
