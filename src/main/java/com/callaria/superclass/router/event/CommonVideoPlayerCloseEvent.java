/*
 * An immutable event whose three values are set once in the constructor and read through getters.
 */
package com.callaria.superclass.router.event;

/** The common video player closed: where it stopped. */
public class CommonVideoPlayerCloseEvent {
    private final long currentTime;
    private final String videoUrl;
    /**
     * An int code passed through as given; this class attaches no meaning to its values.
     */
    private final int playStatus;

    public CommonVideoPlayerCloseEvent(long currentTime, String videoUrl, int playStatus) {
        this.currentTime = currentTime;
        this.videoUrl = videoUrl;
        this.playStatus = playStatus;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getPlayStatus() {
        return playStatus;
    }
}
