/*
 * Turns each input into the value returned by ILiveWebServer.c. Any hook set in the static $ic
 * field gets the first chance to supply that value instead.
 */
package com.baijiahulian.live.ui.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.ILiveResult;

import do_.o_2;

public final class LiveResultMapper implements o_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object apply(Object object) {
        // An installed Titan patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, object);
            // Only a non-null InterceptResult ends the call early, and its objValue is returned as
            // it stands, even when that value is null.
            if (result != null) {
                return result.objValue;
            }
        }
        // The cast throws ClassCastException for input that is not an ILiveResult, while null
        // passes the cast and reaches c.
        return ILiveWebServer.c((ILiveResult) object);
    }
}
