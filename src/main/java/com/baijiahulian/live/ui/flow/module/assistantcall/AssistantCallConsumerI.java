/*
 * Carries a Kotlin Function1 into the ValueConsumer interface, routing the callback and each
 * accepted value to AssistantCallSession.i.
 */
package com.baijiahulian.live.ui.flow.module.assistantcall;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class AssistantCallConsumerI implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public AssistantCallConsumerI(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // Only a missing interceptor or a null result from it lets the value reach
        // AssistantCallSession.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AssistantCallSession.i(this.callback, obj);
        }
    }
}
