/*
 * Error callback for the play request's stream lookup: it ignores the error's details and only
 * shows a short toast, so playback never starts.
 */
package com.peltadex.attack.zingmusic.ui;

import android.widget.Toast;

import f.a.b.q;
import f.a.b.u;

/**
 * Tells the user that the stream request failed.
 */
public class PlayErrorListener implements q.a {
    public final PlayingFragment fragment;

    public PlayErrorListener(PlayingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        Toast.makeText(fragment.f(), "Can't play this song", Toast.LENGTH_SHORT).show();
    }
}
