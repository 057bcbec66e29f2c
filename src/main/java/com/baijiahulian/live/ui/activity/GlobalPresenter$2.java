/*
 * Passes a video size change on to routerListener.resizeFullScreenWaterMark, but only when the
 * change belongs to the room's teacher. accept checks each step of the chain: routerListener must
 * be non-null, the live room must report a teacher user, and that user's id must equal the model's
 * userId. A set static Interceptable $ic can take over construction or the call.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPVideoSizeModel;

import do_.g_2;

public class GlobalPresenter$2 implements g_2<LPVideoSizeModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$2(GlobalPresenter presenter) {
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
    public void accept(LPVideoSizeModel lPVideoSizeModel) throws Exception {
        Interceptable interceptable = $ic;
        // The order of the short-circuit matters. The null checks on routerListener and the
        // teacher user come before getUserId().equals, so a room without a teacher does nothing
        // instead of throwing. The comparison is teacherId.equals(model.userId), so a null model
        // userId simply fails to match.
        if ((interceptable == null || interceptable.invokeL(1048576, this, lPVideoSizeModel) == null) && this.presenter.routerListener != null && this.presenter.routerListener.getLiveRoom().getTeacherUser() != null && this.presenter.routerListener.getLiveRoom().getTeacherUser().getUserId().equals(lPVideoSizeModel.userId)) {
            this.presenter.routerListener.resizeFullScreenWaterMark(lPVideoSizeModel);
        }
    }
}
