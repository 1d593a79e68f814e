package com.mopub.common;

/** Stand-in for the MoPub SDK's initialization listener. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
