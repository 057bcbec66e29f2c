/*
 * Ignores the Long value it receives and only calls retry() on the launchQueue of the room reached
 * through owner.
 */
package com.zenberix.livecore.context;

import do_.g_2;

/**
 * 重试
 */
public class LaunchRetryConsumer implements g_2<Long> {
    public final LiveRoomImpl$2 owner;

    public LaunchRetryConsumer(LiveRoomImpl$2 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        owner.liveRoom.launchQueue.retry();
    }
}
