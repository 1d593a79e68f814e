/*
 * Wraps the private "settings" SharedPreferences file for string values; a read returns the given
 * default when the key is missing.
 */
package com.peltadex.attack.zingmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's string settings, such as "ads-name" and "soundcloud" from the remote
 * config.
 */
public class SharedPrefsUtils {
    public final SharedPreferences prefs;

    public SharedPrefsUtils(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void writeSharedPrefs(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String readSharedPrefsString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
