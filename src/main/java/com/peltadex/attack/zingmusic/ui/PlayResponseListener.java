/*
 * Success callback for the play request: it pulls url from the JSON answer and passes it straight
 * to PlayingFragment.startPlayback.
 */
package com.peltadex.attack.zingmusic.ui;

import android.widget.Toast;

import f.a.b.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the track service's answer to a stream request, a JSON object whose "url" is the audio's
 * address, and starts playing it.
 */
public class PlayResponseListener implements q.b {
    public final PlayingFragment fragment;

    public PlayResponseListener(PlayingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        try {
            // A response lacking url throws JSONException before startPlayback runs, so the user
            // sees the same toast as on a network error.
            fragment.startPlayback(((JSONObject) o).getString("url"));
        } catch (JSONException e) {
            Toast.makeText(fragment.f(), "Can't play this song", Toast.LENGTH_SHORT).show();
        }
    }
}
