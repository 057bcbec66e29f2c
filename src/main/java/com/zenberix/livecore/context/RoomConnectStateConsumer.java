/*
 * Forwards each LPConstants.RoomConnectState value, with the captured context, to
 * LPSDKContextImpl.onRoomConnectStateChanged.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RoomConnectStateConsumer implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl context;

    public RoomConnectStateConsumer(LPSDKContextImpl lPSDKContextImpl) {
        this.context = lPSDKContextImpl;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The handler runs only without an interceptor or when invokeL returns null; a value that
        // is not a RoomConnectState or null fails the cast.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.onRoomConnectStateChanged(this.context, (LPConstants.RoomConnectState) obj);
        }
    }
}
