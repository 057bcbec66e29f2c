/*
 * Answers a boolean test on a String by delegating to LPSDKContextImpl.checkHostname with the
 * stored context, and lets the static interceptor override the answer.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HostnameCheckPredicate implements functions.ValuePredicate {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl context;

    public HostnameCheckPredicate(LPSDKContextImpl lPSDKContextImpl) {
        this.context = lPSDKContextImpl;
    }

    @Override
    public final boolean test(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL;
        // The assignment inside the condition runs only when an interceptor exists; a non-null
        // result supplies booleanValue and the real check is skipped.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        return LPSDKContextImpl.checkHostname(this.context, (String) obj);
    }
}
