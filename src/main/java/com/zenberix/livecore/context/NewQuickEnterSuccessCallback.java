/*
 * Passes a received LPEnterRoomNative and the stored TaskItemRoomNewQuickEnter to
 * onQuickEnterSuccess; it takes the same input type as NewQuickEnterRoomCallback but calls a
 * different handler.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.launch.LPEnterRoomNative;

public final class NewQuickEnterSuccessCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomNewQuickEnter task;

    public NewQuickEnterSuccessCallback(LPSDKContextImpl.TaskItemRoomNewQuickEnter taskItemRoomNewQuickEnter) {
        this.task = taskItemRoomNewQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The handler runs when no interceptor is installed or invokeL returns null; a non-null
        // result replaces the call.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemRoomNewQuickEnter.onQuickEnterSuccess(this.task, (LPEnterRoomNative) obj);
        }
    }
}
