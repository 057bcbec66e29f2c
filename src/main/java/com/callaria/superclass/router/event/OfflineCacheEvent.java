package com.callaria.superclass.router.event;

/** A lesson's offline package finished refreshing. */
public class OfflineCacheEvent {
    public int status;
    public String msg;

    public OfflineCacheEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
