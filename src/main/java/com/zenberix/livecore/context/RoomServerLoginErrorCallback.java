/*
 * Reports a login Throwable to TaskItemRoomServer.onLoginError, passing the task and the
 * LPRoomServer captured at construction alongside the error.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.network.LPRoomServer;

public final class RoomServerLoginErrorCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPRoomServer roomServer;
    public final LPSDKContextImpl.TaskItemRoomServer task;

    /**
     * Takes the task first and the server second; the two types differ, so swapped arguments fail
     * to compile rather than reach the wrong field.
     */
    public RoomServerLoginErrorCallback(LPSDKContextImpl.TaskItemRoomServer taskItemRoomServer, LPRoomServer lPRoomServer) {
        this.task = taskItemRoomServer;
        this.roomServer = lPRoomServer;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The Throwable cast lets null through to the handler.
            LPSDKContextImpl.TaskItemRoomServer.onLoginError(this.task, this.roomServer, (Throwable) obj);
        }
    }
}
