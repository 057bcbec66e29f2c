/*
 * Filter that accepts an LPVideoSizeModel only when it comes from the live room's current teacher.
 * It compares the model's userId with the teacher user's id, which it reaches through the owning
 * presenter's routerListener, and returns false when the room has no teacher. Construction and
 * test defer to the static Interceptable $ic when it is set, and a non-null intercept result
 * supplies the answer.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPVideoSizeModel;

import do_.r_2;

public class GlobalPresenter$3 implements r_2<LPVideoSizeModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$3(GlobalPresenter presenter) {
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
    public boolean test(LPVideoSizeModel lPVideoSizeModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, lPVideoSizeModel)) != null) {
            return invokeL.booleanValue;
        }
        // Unlike accept in GlobalPresenter$2, this does not null-check routerListener, and it
        // calls model.userId.equals(teacherId), so the model's userId must be non-null. Example: a
        // model userId "t1" against a teacher id "t1" gives true.
        if (this.presenter.routerListener.getLiveRoom().getTeacherUser() == null || !lPVideoSizeModel.userId.equals(this.presenter.routerListener.getLiveRoom().getTeacherUser().getUserId())) {
            return false;
        }
        return true;
    }
}
