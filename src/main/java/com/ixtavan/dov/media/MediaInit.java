package com.ixtavan.dov.media;

/**
 * Library start-up. Playback hands on to Android's own android.media.MediaPlayer, so there is no
 * native library to load; init only records that the library is ready.
 */
public class MediaInit {
    public static volatile boolean initialized;

    public static synchronized void init() {
        initialized = true;
    }
}
