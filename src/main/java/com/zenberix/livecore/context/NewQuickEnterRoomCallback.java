/*
 * Feeds an LPEnterRoomNative value, with the captured task, into
 * TaskItemRoomNewQuickEnter.onEnterRoom.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.launch.LPEnterRoomNative;

public final class NewQuickEnterRoomCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once; every accept call on this instance passes this same task to the handler.
     */
    public final LPSDKContextImpl.TaskItemRoomNewQuickEnter task;

    public NewQuickEnterRoomCallback(LPSDKContextImpl.TaskItemRoomNewQuickEnter taskItemRoomNewQuickEnter) {
        this.task = taskItemRoomNewQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Anything other than an LPEnterRoomNative or null fails the cast with
            // ClassCastException.
            LPSDKContextImpl.TaskItemRoomNewQuickEnter.onEnterRoom(this.task, (LPEnterRoomNative) obj);
        }
    }
}
