/*
 * Turns a study room signal carried as JSON into a numeric type for
 * routerListener.onStudyRoomTypeChange. When the data's value entry is a JSON object, its type
 * field is read as an int; any other shape of value reports type 0. Nothing happens when
 * routerListener is null or when the static Interceptable $ic takes over the call.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPJsonModel;

import do_.g_2;

public class GlobalPresenter$29 implements g_2<LPJsonModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;

    public GlobalPresenter$29(GlobalPresenter presenter) {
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
    public void accept(LPJsonModel lPJsonModel) throws Exception {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048576, this, lPJsonModel) == null) && this.presenter.routerListener != null) {
            // The value entry must be present, because only its shape is checked, and an object
            // value must carry a numeric type field. Example: {"value":{"type":2}} reports 2,
            // while {"value":true} reports 0.
            if (lPJsonModel.data.get("value").isJsonObject()) {
                this.presenter.routerListener.onStudyRoomTypeChange(lPJsonModel.data.get("value").getAsJsonObject().get("type").getAsInt());
                return;
            }
            this.presenter.routerListener.onStudyRoomTypeChange(0);
        }
    }
}
