/*
 * Sends an LPEnterRoomNative and the captured TaskItemRoomQuickEnter to onQuickEnterResult, unless
 * the static interceptor returns a non-null result first.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.launch.LPEnterRoomNative;

public final class QuickEnterResultCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned only in the constructor, so every result from this instance goes to the same task.
     */
    public final LPSDKContextImpl.TaskItemRoomQuickEnter task;

    public QuickEnterResultCallback(LPSDKContextImpl.TaskItemRoomQuickEnter taskItemRoomQuickEnter) {
        this.task = taskItemRoomQuickEnter;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Values that are not LPEnterRoomNative or null fail this cast.
            LPSDKContextImpl.TaskItemRoomQuickEnter.onQuickEnterResult(this.task, (LPEnterRoomNative) obj);
        }
    }
}
