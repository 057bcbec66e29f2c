/*
 * Success consumer for the chat server login run by the outer TaskItemChatServer task. It logs the
 * success to the file log and hands the received LPResChatLoginModel to the task's setResult.
 * Unlike the login-failure consumer, it passes a value on to the task, and a Titan interceptor in
 * $ic can replace that behaviour.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.chatresponse.LPResChatLoginModel;
import com.zenberix.livecore.utils.LPFileLog;
import functions.ValueConsumer;

public class LPSDKContextImpl$TaskItemChatServer$1 implements ValueConsumer<LPResChatLoginModel> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * This field holds the enclosing task instance. It is named this$1 because the task is itself
    * nested inside LPSDKContextImpl.
    */
   public LPSDKContextImpl.TaskItemChatServer this$1;

   public LPSDKContextImpl$TaskItemChatServer$1(LPSDKContextImpl.TaskItemChatServer outer) {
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
      this.this$1 = outer;
   }

   // 聊天服务器登录成功，保存结果
   @Override
   public void accept(LPResChatLoginModel lpResChatLoginModel) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, lpResChatLoginModel) == null) {
         LPFileLog.d(LPSDKContextImpl.class, "chat server login success");
         this.this$1.setResult(lpResChatLoginModel);
      }
   }
}
