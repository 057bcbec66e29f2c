/*
 * Forwards each LPResRoomTimerSync unchanged to routerListener.notifyAlarmClockStatusChange, so
 * the listener alone decides how the synced timer state is applied. The static Interceptable $ic,
 * when set, can take over construction or skip the forwarding by returning non-null.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.roomresponse.LPResRoomTimerSync;

import do_.g_2;

public class GlobalPresenter$33 implements g_2<LPResRoomTimerSync> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$33(GlobalPresenter presenter) {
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
    public void accept(LPResRoomTimerSync lPResRoomTimerSync) throws Exception {
        Interceptable interceptable = $ic;
        // No guard protects routerListener here, unlike in GlobalPresenter$30, so a null listener
        // throws.
        if (interceptable == null || interceptable.invokeL(1048576, this, lPResRoomTimerSync) == null) {
            this.presenter.routerListener.notifyAlarmClockStatusChange(lPResRoomTimerSync);
        }
    }
}
