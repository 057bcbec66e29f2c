/*
 * Relays a Throwable to TaskItemRoomQuickEnterDeepLink.onDeepLinkError together with the deep-link
 * task captured at construction.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class QuickEnterDeepLinkErrorCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and assigned once, so this callback stays bound to a single deep-link task.
     */
    public final LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink task;

    public QuickEnterDeepLinkErrorCallback(LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink taskItemRoomQuickEnterDeepLink) {
        this.task = taskItemRoomQuickEnterDeepLink;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The cast lets null through; non-Throwable values throw.
            LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink.onDeepLinkError(this.task, (Throwable) obj);
        }
    }
}
