/*
 * A Throwable consumer that drops the error it receives, unless the static hook takes the call.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.functions.Consumer;

public class NetCheckPresenter$2 implements Consumer<Throwable> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$2(NetCheckPresenter this$0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = this$0;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the hook sets flag bit 1 it runs the constructor body, and this$0 stays
            // unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = this$0;
    }

    // errors are ignored
    @Override
    public void accept(Throwable throwable) {
        Interceptable interceptable = $ic;
        // Both outcomes of this test return, so the throwable is never logged or rethrown. Passed
        // as an onError consumer, it still stops RxJava from raising
        // OnErrorNotImplementedException.
        if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
            return;
        }
    }
}
