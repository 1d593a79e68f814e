package com.peltadex.attack.zingmusic.utils;

/**
 * Marks the app's screens; it declares nothing.
 */
public interface Config {
}
