package com.mopub.common.logging;

/** Stand-in for the MoPub SDK's log settings. */
public class MoPubLog {
    public enum LogLevel {
        DEBUG
    }
}
