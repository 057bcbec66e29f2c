/*
 * Turns a Kotlin Function1 into a ValueConsumer that forwards the callback and each accepted value
 * to AssistantCallSession.c.
 */
package com.baijiahulian.live.ui.flow.module.assistantcall;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class AssistantCallConsumerC implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public AssistantCallConsumerC(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // Without an interceptor, or when it returns null, the value is passed on; any non-null
        // result stops it here.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AssistantCallSession.c(this.callback, obj);
        }
    }
}
