/*
 * Failure consumer for the chat server login of the outer TaskItemChatServer task. It writes the
 * throwable's message to the file log and does nothing else: it neither calls setResult on the
 * task nor rethrows. A Titan interceptor in $ic takes over the call when its invokeL returns a
 * non-null result.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.utils.LPFileLog;
import functions.ValueConsumer;

public class LPSDKContextImpl$TaskItemChatServer$2 implements ValueConsumer<Throwable> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LPSDKContextImpl.TaskItemChatServer this$1;

    public LPSDKContextImpl$TaskItemChatServer$2(LPSDKContextImpl.TaskItemChatServer outer) {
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

    // 登录失败，记录原因
   @Override
   public void accept(Throwable throwable) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
         // getMessage may return null; the string concatenation then logs the text "null" after
         // the prefix.
         String reason = throwable.getMessage();
         LPFileLog.d(LPSDKContextImpl.class, "chat server login failed reason : " + reason);
      }
   }
}
