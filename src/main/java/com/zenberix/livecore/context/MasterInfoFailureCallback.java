/*
 * Hands each Throwable it accepts to TaskItemGetMasterInfo.onMasterInfoFailure along with the
 * stored task; it mirrors MasterInfoErrorCallback but targets the failure handler.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MasterInfoFailureCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor; all failure reports from this instance go to this same task.
     */
    public final LPSDKContextImpl.TaskItemGetMasterInfo task;

    public MasterInfoFailureCallback(LPSDKContextImpl.TaskItemGetMasterInfo taskItemGetMasterInfo) {
        this.task = taskItemGetMasterInfo;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemGetMasterInfo.onMasterInfoFailure(this.task, (Throwable) obj);
        }
    }
}
