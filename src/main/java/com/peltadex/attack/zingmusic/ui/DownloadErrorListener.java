/*
 * Error callback for the download's stream request: it ignores the error's details and does
 * nothing but show one short toast, so no download starts.
 */
package com.peltadex.attack.zingmusic.ui;

import android.widget.Toast;

import f.a.b.q;
import f.a.b.u;

/**
 * Tells the user that the download's stream request failed.
 */
public class DownloadErrorListener implements q.a {
    public final PlayingFragment fragment;

    public DownloadErrorListener(PlayingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        Toast.makeText(fragment.f(), "Can't download this song", Toast.LENGTH_SHORT).show();
    }
}
