/*
 * Handles a failure message from the room server connection of the outer LPSDKContextImpl. It
 * reports the error to the Hubble manager, passing the room server URL when a master login model
 * exists, and then reports connect status "5" unless the message is the literal text "null". A
 * Titan interceptor in $ic may take over the call first.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import functions.ValueConsumer;

public class LPSDKContextImpl$3 implements ValueConsumer<String> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   // this$0 是外部类的对象
   public LPSDKContextImpl this$0;

   public LPSDKContextImpl$3(LPSDKContextImpl outer) {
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
      if (interceptable == null || interceptable.invokeL(1048577, this, s) == null) {
         // 上报错误日志
         this.this$0.getHubbleManager().onRSErrorReport(
                 s,
                 "5327028541679616",
                 "onFailure",
                 this.this$0.masterLoginModel != null ? this.this$0.masterLoginModel.roomServer.url : ""
         );
         // The comparison is against the four-character string "null", not a null reference. A
         // null s would throw a NullPointerException here, after the error report above has
         // already run.
         if (!s.equals("null")) {
            this.this$0.onRSConnectStatusReport("5", s);
         }
      }
   }
}
