/*
 * Passes a received LPEnterRoomNative with the stored task to
 * TaskItemRoomQuickEnter.onQuickEnterSuccess; it takes the same input as QuickEnterResultCallback
 * but calls a different handler.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.launch.LPEnterRoomNative;

public final class QuickEnterSuccessCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomQuickEnter task;

    public QuickEnterSuccessCallback(LPSDKContextImpl.TaskItemRoomQuickEnter taskItemRoomQuickEnter) {
        this.task = taskItemRoomQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The interceptor goes first: invokeL runs only when one is installed, and any non-null
        // return means the success handler is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemRoomQuickEnter.onQuickEnterSuccess(this.task, (LPEnterRoomNative) obj);
        }
    }
}
