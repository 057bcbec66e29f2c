/*
 * Mapping step applied to the chat server login result. It stores the model in the outer
 * LPSDKContextImpl's mChatLoginModel field and returns the same object unchanged, so later steps
 * see the identical instance. A Titan interceptor in $ic can supply a replacement result, and in
 * that case the field is not written.
 */
package com.zenberix.livecore.context;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.chatresponse.LPResChatLoginModel;
import functions.ValueMapper;

public class LPSDKContextImpl$TaskItemChatServer$3 implements ValueMapper<LPResChatLoginModel, LPResChatLoginModel> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * The code reaches the LPSDKContextImpl that owns the task through this$1.this$0.
    */
   public LPSDKContextImpl.TaskItemChatServer this$1;

   public LPSDKContextImpl$TaskItemChatServer$3(LPSDKContextImpl.TaskItemChatServer outer) {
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

   // 将聊天服务器登录结果保存到 chat login model 中
   @Override
   public LPResChatLoginModel apply(@NonNull LPResChatLoginModel model) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, model);
         // A non-null InterceptResult short-circuits the mapping: its objValue is cast to the
         // model type and returned, and the store into mChatLoginModel is skipped.
         if (result != null) {
            return (LPResChatLoginModel) result.objValue;
         }
      }
      this.this$1.this$0.mChatLoginModel = model;
      return model;
   }
}
