/*
 * Passes a received LPLoginModel and the stored TaskItemGetMasterInfo to onMasterInfoSuccess; it
 * has the same shape as MasterInfoModelCallback but calls the success handler.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.LPLoginModel;

public final class MasterInfoSuccessCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemGetMasterInfo task;

    public MasterInfoSuccessCallback(LPSDKContextImpl.TaskItemGetMasterInfo taskItemGetMasterInfo) {
        this.task = taskItemGetMasterInfo;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // Either no interceptor is set or invokeL returned null; only then does the success
        // handler run.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LPSDKContextImpl.TaskItemGetMasterInfo.onMasterInfoSuccess(this.task, (LPLoginModel) obj);
        }
    }
}
