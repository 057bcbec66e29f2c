/*
 * Eagerly built singleton that holds one MediaPlayer reference. attach replaces the reference, and
 * pauseOrPlay toggles whichever player is attached, doing nothing while none is.
 */
package com.callaria.superclass.base.utils;

import android.media.MediaPlayer;

/** The app's voice player: the one a page's audio plays on (SpeechAudioService attaches it). */
public final class VoicePlayerUtils {
    private static final VoicePlayerUtils INSTANCE = new VoicePlayerUtils();
    private MediaPlayer player;

    public static VoicePlayerUtils getInstance() {
        return INSTANCE;
    }

    /** The player now playing (null when none). */
    public void attach(MediaPlayer player) {
        // Attaching null detaches the player, which turns pauseOrPlay into a no-op.
        this.player = player;
    }

    /** Pauses a playing voice, resumes a paused one. */
    public void pauseOrPlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
