/*
 * Forwards a Throwable to TaskItemRoomQuickEnter.onQuickEnterError with the task stored at
 * construction; it follows the pattern of NewQuickEnterErrorCallback but for
 * TaskItemRoomQuickEnter.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class QuickEnterErrorCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomQuickEnter task;

    public QuickEnterErrorCallback(LPSDKContextImpl.TaskItemRoomQuickEnter taskItemRoomQuickEnter) {
        this.task = taskItemRoomQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Null is passed through by the Throwable cast; other types throw.
            LPSDKContextImpl.TaskItemRoomQuickEnter.onQuickEnterError(this.task, (Throwable) obj);
        }
    }
}
