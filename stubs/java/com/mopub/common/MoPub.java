package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the MoPub SDK's entry point (ads are not served here): reports initialization later on the main thread. */
public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        // The configuration is ignored here.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
