/*
 * Relays a Boolean stream status to routerListener.notifyStreamStatus on the owning
 * GlobalPresenter, and drops it silently while routerListener is null. When the static
 * Interceptable $ic is set, it runs ahead of both the constructor and accept.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import do_.g_2;

public class GlobalPresenter$30 implements g_2<Boolean> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$30(GlobalPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // A flag with bit 1 set means the interceptor built the object, and the presenter
            // field then stays unset.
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
    public void accept(Boolean bool) throws Exception {
        Interceptable interceptable = $ic;
        // The boxed Boolean is passed through as it is, so a null value reaches notifyStreamStatus
        // unchanged; the null check covers only routerListener.
        if ((interceptable == null || interceptable.invokeL(1048576, this, bool) == null) && this.presenter.routerListener != null) {
            this.presenter.routerListener.notifyStreamStatus(bool);
        }
    }
}
