/*
 * Maps any Throwable to the fixed string "basic 失败", so a failed step continues as an ordinary
 * result string. Its Throwable-to-String signature suits onErrorReturn.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.functions.Function;

public class NetCheckPresenter$9 implements Function<Throwable, String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$9(NetCheckPresenter this$0) {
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
    public String apply(Throwable error) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result replaces the fixed failure text.
            InterceptResult invokeL = interceptable.invokeL(1048577, this, error);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // The error is neither inspected nor logged, so every failure type yields the same text
        // and the cause is lost.
        return "basic 失败";
    }
}
