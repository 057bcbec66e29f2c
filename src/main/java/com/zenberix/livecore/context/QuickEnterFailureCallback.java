/*
 * Routes each accepted Throwable to TaskItemRoomQuickEnter.onQuickEnterFailure, the handler kept
 * separate from onQuickEnterError, for the captured task.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class QuickEnterFailureCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomQuickEnter task;

    public QuickEnterFailureCallback(LPSDKContextImpl.TaskItemRoomQuickEnter taskItemRoomQuickEnter) {
        this.task = taskItemRoomQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The default body runs only with no interceptor installed or when invokeL returns null; a
        // non-null result takes its place.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemRoomQuickEnter.onQuickEnterFailure(this.task, (Throwable) obj);
        }
    }
}
