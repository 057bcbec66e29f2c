/*
 * Last of the shown chain steps. It sends the incoming check result to the view through
 * getCheckInfoSuccess and returns the presenter's sixth-check source. Every value reaching this
 * step therefore shows on the view before the sixth stage's source is obtained.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class NetCheckPresenter$8 implements Function<String, ObservableSource<String>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$8(NetCheckPresenter this$0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = this$0;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = this$0;
    }

    @Override
    public ObservableSource<String> apply(String string) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook source replaces the sixth check, and the view is not updated.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, string);
            if (invokeL != null) {
                return (ObservableSource) invokeL.objValue;
            }
        }
        // Reporting precedes getSixthCheck, so the view learns of the fifth stage's result even if
        // obtaining the sixth source fails.
        this.this$0.iView.getCheckInfoSuccess(string);
        return NetCheckPresenter.getSixthCheck(this.this$0);
    }
}
