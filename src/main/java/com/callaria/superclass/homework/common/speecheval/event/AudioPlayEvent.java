package com.callaria.superclass.homework.common.speecheval.event;

/** Posted while a page's audio plays: its status and duration. */
public class AudioPlayEvent {
    private final int status;
    private final long duration;

    public AudioPlayEvent(int status, long duration) {
        this.status = status;
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public long getDuration() {
        return duration;
    }
}
