/*
 * init has no effect, so it may be called any number of times, in any order.
 */
package com.ixtavan.dov.media;

/**
 * Library start-up. Playback hands on to Android's own android.media.MediaPlayer, so there is no
 * native library to load and nothing to set up.
 */
public class MediaInit {
    public static void init() {
    }
}
