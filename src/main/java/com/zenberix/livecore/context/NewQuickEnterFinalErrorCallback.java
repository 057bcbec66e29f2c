/*
 * Forwards a Throwable to TaskItemRoomNewQuickEnter.onQuickEnterFinalError, a separate handler
 * from onQuickEnterError, for the task stored at construction.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewQuickEnterFinalErrorCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomNewQuickEnter task;

    public NewQuickEnterFinalErrorCallback(LPSDKContextImpl.TaskItemRoomNewQuickEnter taskItemRoomNewQuickEnter) {
        this.task = taskItemRoomNewQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The interceptor gets the first chance; if it returns non-null, the final-error handler
        // is not called at all.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemRoomNewQuickEnter.onQuickEnterFinalError(this.task, (Throwable) obj);
        }
    }
}
