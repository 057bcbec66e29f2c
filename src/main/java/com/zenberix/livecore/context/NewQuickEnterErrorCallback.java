/*
 * Sends a Throwable to TaskItemRoomNewQuickEnter.onQuickEnterError with the task captured in the
 * constructor.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewQuickEnterErrorCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final reference assigned straight from the argument, so calls reach the very object the
     * caller passed in.
     */
    public final LPSDKContextImpl.TaskItemRoomNewQuickEnter task;

    public NewQuickEnterErrorCallback(LPSDKContextImpl.TaskItemRoomNewQuickEnter taskItemRoomNewQuickEnter) {
        this.task = taskItemRoomNewQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Null passes the Throwable cast unchanged.
            LPSDKContextImpl.TaskItemRoomNewQuickEnter.onQuickEnterError(this.task, (Throwable) obj);
        }
    }
}
