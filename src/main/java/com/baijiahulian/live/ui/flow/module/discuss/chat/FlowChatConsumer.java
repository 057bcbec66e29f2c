/*
 * Exposes a Kotlin Function1 as a ValueConsumer, sending the callback and each accepted value to
 * FlowChatLiveViewModel.c.
 */
package com.baijiahulian.live.ui.flow.module.discuss.chat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class FlowChatConsumer implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public FlowChatConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // The view model is called only when no interceptor exists or the interceptor returns
        // null, leaving the call unhandled by a patch.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            FlowChatLiveViewModel.c(this.callback, obj);
        }
    }
}
