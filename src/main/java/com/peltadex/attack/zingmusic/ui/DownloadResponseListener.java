/*
 * Bridges the stream request to PlayingFragment's DownloadTask, handing the address over through
 * the fragment's downloadUrl field.
 */
package com.peltadex.attack.zingmusic.ui;

import android.widget.Toast;

import f.a.b.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the track service's answer to a stream request, a JSON object whose "url" is the audio's
 * address, and downloads that audio.
 */
public class DownloadResponseListener implements q.b {
    public final PlayingFragment fragment;

    public DownloadResponseListener(PlayingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        try {
            // downloadUrl is set before the task starts; a response without a url key throws
            // JSONException here, so no task is created and the same toast as the error listener
            // appears.
            fragment.downloadUrl = ((JSONObject) o).getString("url");
            fragment.new DownloadTask().execute();
        } catch (JSONException e) {
            Toast.makeText(fragment.f(), "Can't download this song", Toast.LENGTH_SHORT).show();
        }
    }
}
