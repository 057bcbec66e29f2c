/*
 * Wraps a Kotlin Function1 as a ValueConsumer, so each accepted value goes with that callback to
 * AssistantCallSession.a.
 */
package com.baijiahulian.live.ui.flow.module.assistantcall;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class AssistantCallConsumerA implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public AssistantCallConsumerA(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // The forward runs only when no interceptor is present or the interceptor returns null,
        // meaning no patch handled the call.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AssistantCallSession.a(this.callback, obj);
        }
    }
}
