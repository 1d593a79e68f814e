package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad error. */
public class AdError {
    /**
     * Only a message is held; the SDK's error also has a code and domain.
     */
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
