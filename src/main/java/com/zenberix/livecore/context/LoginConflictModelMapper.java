/*
 * Maps an LPResRoomLoginConflictModel to whatever LiveRoomImpl.mapLoginConflict returns; the class
 * has no constructor-set fields and keeps no per-call state.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.roomresponse.LPResRoomLoginConflictModel;

public final class LoginConflictModelMapper implements functions.ValueFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object apply(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL;
        // A non-null interceptor result's objValue is returned unchecked instead of the mapping,
        // so its type is whatever the interceptor put there.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, obj)) != null) {
            return invokeL.objValue;
        }
        return LiveRoomImpl.mapLoginConflict((LPResRoomLoginConflictModel) obj);
    }
}
