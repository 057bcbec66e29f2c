/*
 * Delivers an LPEnterRoomNative and the stored deep-link task to
 * TaskItemRoomQuickEnterDeepLink.onDeepLinkResult, unless the static interceptor handles the call
 * first.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.launch.LPEnterRoomNative;

public final class QuickEnterDeepLinkResultCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The task is fixed in the constructor; this class reads it but never changes it.
     */
    public final LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink task;

    public QuickEnterDeepLinkResultCallback(LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink taskItemRoomQuickEnterDeepLink) {
        this.task = taskItemRoomQuickEnterDeepLink;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The value must be an LPEnterRoomNative or null, or the cast throws.
            LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink.onDeepLinkResult(this.task, (LPEnterRoomNative) obj);
        }
    }
}
