package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AdMob SDK's entry point (ads are not served here): reports initialization later on the main thread. */
public class MobileAds {
    public static void initialize(Context context, final f.d.b.b.a.e.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new f.d.b.b.a.e.b()));
    }
}
