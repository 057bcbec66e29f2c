/*
 * Receives Long values and passes each one, together with the captured LPSDKContextImpl$5 instance
 * and task queue, to the static LPSDKContextImpl$5.onQueueTick.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.utils.LPSDKTaskQueue;

public final class LiveTaskQueueTickConsumer implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl$5 context;
    /**
     * Bound once in the constructor, so each tick refers to the same queue object.
     */
    public final LPSDKTaskQueue taskQueue;

    public LiveTaskQueueTickConsumer(LPSDKContextImpl$5 lPSDKContextImpl$5, LPSDKTaskQueue lPSDKTaskQueue) {
        this.context = lPSDKContextImpl$5;
        this.taskQueue = lPSDKTaskQueue;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The cast accepts only Long or null; another boxed type such as Integer throws
            // ClassCastException here.
            LPSDKContextImpl$5.onQueueTick(this.context, this.taskQueue, (Long) obj);
        }
    }
}
