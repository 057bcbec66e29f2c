/*
 * Forwards each string it receives to the presenter's view through getCompareHostSuccess, unless
 * the static hook handles the call first.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.functions.Consumer;

public class NetCheckPresenter$20 implements Consumer<String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$20(NetCheckPresenter this$0) {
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
        // iView is read from this presenter on every accept, so the view that is set when the
        // value arrives receives it.
        this.this$0 = this$0;
    }

    @Override
    public void accept(String compareResult) {
        Interceptable interceptable = $ic;
        // The view call runs when no hook is installed or the hook returns null. A non-null hook
        // result means the hook handled the value, and nothing reaches the view.
        if (interceptable == null || interceptable.invokeL(1048577, this, compareResult) == null) {
            this.this$0.iView.getCompareHostSuccess(compareResult);
            return;
        }
    }
}
