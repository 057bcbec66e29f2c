/*
 * Passes an LPEnterRoomNative with the captured task to
 * TaskItemRoomQuickEnterDeepLink.onDeepLinkSuccess; it takes the same input type as
 * QuickEnterDeepLinkResultCallback but calls a different handler.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.launch.LPEnterRoomNative;

public final class QuickEnterDeepLinkSuccessCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink task;

    public QuickEnterDeepLinkSuccessCallback(LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink taskItemRoomQuickEnterDeepLink) {
        this.task = taskItemRoomQuickEnterDeepLink;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // Short-circuit evaluation means invokeL is called only when an interceptor is installed,
        // and a non-null return skips the success handler.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink.onDeepLinkSuccess(this.task, (LPEnterRoomNative) obj);
        }
    }
}
