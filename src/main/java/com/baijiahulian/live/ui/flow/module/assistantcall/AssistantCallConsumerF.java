/*
 * Turns a Kotlin Function1 into a ValueConsumer; every accepted value is sent, with the callback,
 * to AssistantCallSession.f.
 */
package com.baijiahulian.live.ui.flow.module.assistantcall;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

public final class AssistantCallConsumerF implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 callback;

    public AssistantCallConsumerF(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // AssistantCallSession is reached only if no interceptor is set or the interceptor's
        // result is null for this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AssistantCallSession.f(this.callback, obj);
        }
    }
}
