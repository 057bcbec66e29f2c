/*
 * Relays each video size model received by the outer TaskItemRoomServer task to the outer
 * LPSDKContextImpl's video size change subject. It does no log upload and no first-frame timing. A
 * Titan interceptor in $ic can handle the call instead.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPVideoSizeModel;
import functions.ValueConsumer;

public class LPSDKContextImpl$TaskItemRoomServer$1 implements ValueConsumer<LPVideoSizeModel> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LPSDKContextImpl.TaskItemRoomServer this$1;

   /**
    * When the interceptor's init flag has bit 1 set, the patched init body runs and returns early,
    * leaving this$1 null. accept dereferences this$1 whenever it is not intercepted too.
    */
   public LPSDKContextImpl$TaskItemRoomServer$1(LPSDKContextImpl.TaskItemRoomServer outer) {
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

   @Override
   public void accept(LPVideoSizeModel lpVideoSizeModel) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, lpVideoSizeModel) == null) {
         this.this$1.this$0.getVideoSizeChangePublishSubject().onNext(lpVideoSizeModel);
      }
   }
}
