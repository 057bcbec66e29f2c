/*
 * Forwards each received string to the outer LPSDKContextImpl as a room server connect status
 * report with code "31". It differs from the code-"30" consumer only in that code.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import functions.ValueConsumer;

public class LPSDKContextImpl$6 implements ValueConsumer<String> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LPSDKContextImpl this$0;

   public LPSDKContextImpl$6(LPSDKContextImpl outer) {
      // Titan 热修复拦截
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = outer;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.this$0 = outer;
   }

   @Override
   public void accept(String s) throws Exception {
      Interceptable interceptable = $ic;
      // When invokeL returns null, no patch handled the call, so the default report runs. Any
      // non-null result replaces that report entirely.
      if (interceptable == null || interceptable.invokeL(1048577, this, s) == null) {
         this.this$0.onRSConnectStatusReport("31", s);
      }
   }
}
