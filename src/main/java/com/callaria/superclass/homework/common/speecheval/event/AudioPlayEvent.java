/*
 * Immutable event for one playback state change of the speech audio. It carries a status code,
 * meant to be one of the STATUS_* values though any int is accepted, and the audio's length in
 * milliseconds, both read only through the getters.
 */
package com.callaria.superclass.homework.common.speecheval.event;

/** A playback state change of SpeechAudioService: STATUS_* and the audio's length in ms. */
public class AudioPlayEvent {
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_STOPPED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_ERROR = 4;

    private final int status;
    private final int duration;

    public AudioPlayEvent(int status, int duration) {
        this.status = status;
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public int getDuration() {
        return duration;
    }
}
