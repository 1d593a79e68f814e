/*
 * Stores the application object in a static field during onCreate, so appContext stays null until
 * that has run.
 */
package com.peltadex.attack.zingmusic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class Aplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
