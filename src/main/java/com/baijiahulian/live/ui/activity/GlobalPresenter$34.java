/*
 * Handles a Long tick by clearing the screen through routerListener and then disposing the
 * presenter's subscriptionOfControlCountDownStart. The tick's value is ignored, and nothing
 * happens while routerListener is null. As in the other GlobalPresenter helpers, the static
 * Interceptable $ic can take over construction or the call.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import do_.g_2;

public class GlobalPresenter$34 implements g_2<Long> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$34(GlobalPresenter presenter) {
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
    public void accept(Long l) throws Exception {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048576, this, l) == null) && this.presenter.routerListener != null) {
            this.presenter.routerListener.clearScreen();
            // The null check covers a subscription that was never assigned, and isDisposed avoids
            // disposing twice. clearScreen always runs first, whatever state the subscription is
            // in.
            if (this.presenter.subscriptionOfControlCountDownStart != null && !this.presenter.subscriptionOfControlCountDownStart.isDisposed()) {
                this.presenter.subscriptionOfControlCountDownStart.dispose();
            }
        }
    }
}
