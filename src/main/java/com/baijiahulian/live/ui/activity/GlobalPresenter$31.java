/*
 * Calls routerListener.notifyNextStageChange whenever an LPSetNextStageModel arrives. The model's
 * contents are never read; only its arrival matters. Construction and accept defer to the static
 * Interceptable $ic when it is set.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.roomresponse.LPSetNextStageModel;

import do_.g_2;

public class GlobalPresenter$31 implements g_2<LPSetNextStageModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owning presenter whose routerListener receives the stage change notice.
     */
    public GlobalPresenter presenter;

    public GlobalPresenter$31(GlobalPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public void accept(LPSetNextStageModel lPSetNextStageModel) throws Exception {
        Interceptable interceptable = $ic;
        // routerListener is not null-checked here, unlike in GlobalPresenter$30 or $34, so it must
        // be set before the first model arrives or accept throws.
        if (interceptable == null || interceptable.invokeL(1048576, this, lPSetNextStageModel) == null) {
            this.presenter.routerListener.notifyNextStageChange();
        }
    }
}
