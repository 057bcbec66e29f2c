/*
 * Forwards each IMediaModel it receives to the owning GlobalPresenter's initFastVideoView, and
 * keeps only a reference to that presenter. When the static Interceptable $ic is set, construction
 * and accept go to it first. Construction stops early if the interceptor reports that it ran the
 * body. accept skips the presenter call when the interceptor returns a non-null result.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.imodels.IMediaModel;

import do_.g_2;

public class GlobalPresenter$1 implements g_2<IMediaModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$1(GlobalPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Bit 1 of the flag means the interceptor ran the constructor body itself, so the
            // return leaves the presenter field unassigned.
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
    public void accept(IMediaModel iMediaModel) throws Exception {
        Interceptable interceptable = $ic;
        // A null result from invokeL means the call was not taken over, so the default forwarding
        // runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, iMediaModel) == null) {
            this.presenter.initFastVideoView(iMediaModel);
        }
    }
}
