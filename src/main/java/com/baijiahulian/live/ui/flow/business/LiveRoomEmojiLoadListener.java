/*
 * Listens for emoji loading through LiveSDKWithUI.EmojiLoadListener. It forwards the loaded map
 * plus the wrapped Kotlin function to LiveRoomViewModel.a, unless a static interceptor answers
 * first.
 */
package com.baijiahulian.live.ui.flow.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baijiahulian.live.ui.LiveSDKWithUI;

import java.util.Map;

import kotlin.jvm.functions.Function1;

//the class is for LiveRoomViewModel
public final class LiveRoomEmojiLoadListener implements LiveSDKWithUI.EmojiLoadListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public LiveRoomEmojiLoadListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onEmojiLoad(Map it) {
        Interceptable interceptable = $ic;
        // an installed interceptor may take over the call
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            LiveRoomViewModel.a(this.callback, it);
        }
    }
}
