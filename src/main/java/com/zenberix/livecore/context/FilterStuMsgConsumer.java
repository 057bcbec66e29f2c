/*
 * Passes each Boolean it receives to filterStuMsg on the room's getChatVM() result, adding no
 * logic of its own.
 */
package com.zenberix.livecore.context;

import do_.g_2;

/**
 * 按开关过滤学生消息的观察者
 */
public class FilterStuMsgConsumer implements g_2<Boolean> {
    public final LiveRoomImpl liveRoom;

    public FilterStuMsgConsumer(LiveRoomImpl liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void accept(Boolean showOrHide) throws Exception {
        liveRoom.getChatVM().filterStuMsg(showOrHide);
    }
}
