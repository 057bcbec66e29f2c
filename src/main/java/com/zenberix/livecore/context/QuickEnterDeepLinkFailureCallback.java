/*
 * Hands each accepted Throwable to TaskItemRoomQuickEnterDeepLink.onDeepLinkFailure, keeping the
 * failure path apart from onDeepLinkError, which QuickEnterDeepLinkErrorCallback calls.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class QuickEnterDeepLinkFailureCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink task;

    public QuickEnterDeepLinkFailureCallback(LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink taskItemRoomQuickEnterDeepLink) {
        this.task = taskItemRoomQuickEnterDeepLink;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The interceptor is consulted first; only a missing interceptor or a null result from
        // invokeL lets the failure handler run.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink.onDeepLinkFailure(this.task, (Throwable) obj);
        }
    }
}
