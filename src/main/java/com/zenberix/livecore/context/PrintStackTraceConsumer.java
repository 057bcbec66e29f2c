/*
 * An RxJava Consumer that prints the stack trace of each Throwable it receives; it holds no fields
 * besides the interceptor hook fields.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PrintStackTraceConsumer implements io.reactivex.functions.Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // Throwable.printStackTrace writes to the standard error stream.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            ((Throwable) obj).printStackTrace();
        }
    }
}
