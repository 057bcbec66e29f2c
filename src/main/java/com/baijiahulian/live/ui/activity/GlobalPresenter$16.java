/*
 * Filter over IMediaModel values that returns true only when the local user is neither teacher nor
 * assistant and the model's user has type Teacher. The owning GlobalPresenter supplies
 * routerListener for the role check. Construction and test both defer to the static Interceptable
 * $ic when it is set, and a non-null intercept result supplies the boolean directly.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.context.LPConstants;
import com.zenberix.livecore.models.imodels.IMediaModel;

import do_.r_2;

public class GlobalPresenter$16 implements r_2<IMediaModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$16(GlobalPresenter presenter) {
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
    public boolean test(IMediaModel iMediaModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // When the call is intercepted, the interceptor's booleanValue becomes the answer and no
        // role check runs.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, iMediaModel)) != null) {
            return invokeL.booleanValue;
        }
        // routerListener and the model's user are dereferenced without null checks, so both must
        // be present. Example: a student viewing a Teacher's media gets true, and a teacher
        // viewing the same media gets false.
        if (this.presenter.routerListener.isTeacherOrAssistant() || iMediaModel.getUser().getType() != LPConstants.LPUserType.Teacher) {
            return false;
        }
        return true;
    }
}
