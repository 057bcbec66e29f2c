/*
 * Both fields are public and mutable: the constructor sets them, but any holder of the event can
 * change them.
 */
package com.callaria.superclass.router.event;

/** Outcome of IInteractiveService.refreshOfflineCache: status 1 done, 0 failed, with a message. */
public class OfflineCacheEvent {
    public int status;
    public String msg;

    public OfflineCacheEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
