/*
 * Handles a click on a dialog shown over SplashActivity by opening the store page of
 * activity.expectedPackage and then closing the splash.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.peltadex.attack.zingmusic.SplashActivity;

public class NewVersionClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public NewVersionClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the market page for expectedPackage, which comes from the remote config, then
        // closes the splash screen.
        intent.setData(Uri.parse("market://details?id=" + activity.expectedPackage));
        activity.startActivity(intent);
        // Finishing after the start removes the splash, so returning from the store does not show
        // it again.
        activity.finish();
    }
}
