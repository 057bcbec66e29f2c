/*
 * Posts to a Handler bound to the given looper, so the target's handleMessage runs on that
 * looper's thread whichever thread sends. sendMessage takes a pooled Message carrying what and
 * obj; sendEmptyMessage sends only what.
 */
package com.ixtavan.dov.vod;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries DovSource's results to the player on the player's looper: what 10 (the play URL is
 * ready) and -3 (no URL could be parsed, with the entry).
 */
public class AsyncDispatcher {
    public Handler handler;

    public AsyncDispatcher(Looper looper, Handler.Callback target) {
        handler = new Handler(looper, target);
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }
}
