/*
 * Forwards each received value, cast to String, to LPSDKContextImpl.onStringReceived together with
 * the context captured in the constructor.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ContextStringHandler implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl context;

    public ContextStringHandler(LPSDKContextImpl lPSDKContextImpl) {
        this.context = lPSDKContextImpl;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The default path runs when no interceptor is set or invokeL returns null; any non-null
        // result replaces it.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.onStringReceived(this.context, (String) obj);
        }
    }
}
