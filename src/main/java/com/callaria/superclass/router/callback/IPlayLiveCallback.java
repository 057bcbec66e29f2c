/*
 * Callbacks for a live-room session: preparing, loading, load and play errors, completion, skin
 * loading and quitting with LiveQuitData. Implementers must also be Serializable.
 */
package com.callaria.superclass.router.callback;

import android.content.Context;

import callbacks.LiveQuitData;

import java.io.Serializable;

public interface IPlayLiveCallback extends Serializable {
    void onPrepare();
    void onPlayLiveLoading();
    void onPlayLiveLoadError(int errorCode, String errorMessage);
    void onPlayLiveError(String message);
    void onPlayLiveLoadCompleted();
    void onLoadSkinCompleted();
    void onLoadSkinError(String message);
    void onQuit(Context context, LiveQuitData data);
}
