/*
 * Delivers an LPLoginModel to TaskItemGetMasterInfo.onMasterInfoModel for the task captured at
 * construction, unless the static interceptor returns a non-null result first.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.LPLoginModel;

public final class MasterInfoModelCallback implements functions.ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl.TaskItemGetMasterInfo task;

    public MasterInfoModelCallback(LPSDKContextImpl.TaskItemGetMasterInfo taskItemGetMasterInfo) {
        this.task = taskItemGetMasterInfo;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The Object argument is cast to LPLoginModel; any other type raises
            // ClassCastException before the handler is reached.
            LPSDKContextImpl.TaskItemGetMasterInfo.onMasterInfoModel(this.task, (LPLoginModel) obj);
        }
    }
}
