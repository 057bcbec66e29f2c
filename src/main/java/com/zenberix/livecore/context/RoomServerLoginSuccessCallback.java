/*
 * Delivers an LPResRoomLoginModel to TaskItemRoomServer.onLoginSuccess for the captured task;
 * unlike RoomServerLoginErrorCallback, it stores no LPRoomServer.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.roomresponse.LPResRoomLoginModel;

public final class RoomServerLoginSuccessCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomServer task;

    public RoomServerLoginSuccessCallback(LPSDKContextImpl.TaskItemRoomServer taskItemRoomServer) {
        this.task = taskItemRoomServer;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Runs only with no interceptor or a null invokeL result; a value that is not an
            // LPResRoomLoginModel or null fails the cast.
            LPSDKContextImpl.TaskItemRoomServer.onLoginSuccess(this.task, (LPResRoomLoginModel) obj);
        }
    }
}
