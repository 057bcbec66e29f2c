package com.callaria.superclass.base.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/** The app's one voice player. */
public final class VoicePlayerUtils {
    private static final VoicePlayerUtils INSTANCE = new VoicePlayerUtils();
    private MediaPlayer player;

    public static VoicePlayerUtils getInstance() {
        return INSTANCE;
    }

    public void play(String url) throws IOException {
        stop();
        player = new MediaPlayer();
        player.setDataSource(url);
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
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

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
