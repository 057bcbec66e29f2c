// Stand-in for the push SDK's BJPushManager (com.bjhl.xg.push, not served): the push channel
// of this device is the plain system channel, id 0.
package com.bjhl.xg.push;

import android.content.Context;

public final class BJPushManager {
    private static final BJPushManager INSTANCE = new BJPushManager();

    public static final class PushType {
        public final int id;

        PushType(int id) {
            this.id = id;
        }
    }

    public static BJPushManager getInstance() {
        return INSTANCE;
    }

    public PushType getCurrentType(Context context) {
        return new PushType(0);
    }
}
