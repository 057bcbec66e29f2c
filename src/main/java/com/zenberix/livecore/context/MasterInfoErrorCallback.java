/*
 * Routes a Throwable to TaskItemGetMasterInfo.onMasterInfoError, passing the task object captured
 * when this callback was created.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MasterInfoErrorCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemGetMasterInfo task;

    public MasterInfoErrorCallback(LPSDKContextImpl.TaskItemGetMasterInfo taskItemGetMasterInfo) {
        this.task = taskItemGetMasterInfo;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Runs only if the interceptor is absent or declines with null; the argument must be a
            // Throwable or null, or the cast throws.
            LPSDKContextImpl.TaskItemGetMasterInfo.onMasterInfoError(this.task, (Throwable) obj);
        }
    }
}
