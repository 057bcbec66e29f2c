/*
 * Consumes a Throwable sent to the outer LPSDKContextImpl and prints its stack trace, unless the
 * Titan interceptor in $ic handles the call first. The constructor stores the outer instance in
 * this$0, but accept never reads it.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import functions.ValueConsumer;

public class LPSDKContextImpl$10 implements ValueConsumer<Throwable> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   // this$0 是外部类的对象
   public LPSDKContextImpl this$0;

   /**
    * If the interceptor's init context has bit 1 of flag set, the patched init body runs instead
    * and returns early, so this$0 is left unassigned.
    */
   public LPSDKContextImpl$10(LPSDKContextImpl outer) {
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
   public void accept(Throwable throwable) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
         throwable.printStackTrace();
      }
   }
}
