package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's banner size. */
public class AdSize {
    /**
     * Holds no dimensions, unlike the SDK's sizes.
     */
    public static final AdSize FULL_BANNER = new AdSize();
}
