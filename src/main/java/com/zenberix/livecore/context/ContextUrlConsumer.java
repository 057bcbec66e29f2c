/*
 * Passes each value it accepts to LPSDKContextImpl.onUrlReceived as a String, using the context
 * stored when this consumer was built.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ContextUrlConsumer implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once, so every accept call reaches the same context instance.
     */
    public final LPSDKContextImpl context;

    public ContextUrlConsumer(LPSDKContextImpl lPSDKContextImpl) {
        this.context = lPSDKContextImpl;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.onUrlReceived(this.context, (String) obj);
        }
    }
}
