/*
 * Click listener for a dialog built by MainActivity; onClick is empty, so a click does nothing
 * beyond the dialog's own behaviour.
 */
package app.splash;

import android.content.DialogInterface;

import com.peltadex.attack.zingmusic.MainActivity;

/**
 * Keeps no reference to the activity and ignores every click.
 */
public class PrivacyDialogListener implements DialogInterface.OnClickListener {

    public PrivacyDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
