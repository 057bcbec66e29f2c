/*
 * Publishes each video size model for the outer TaskItemRoomQuickEnterDeepLink task on the outer
 * LPSDKContextImpl's video size change subject, then asks the file logger to check and upload.
 * Unlike the other quick-enter consumers, it does not touch timerReportModel, so no first-frame
 * time is recorded on this path.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPVideoSizeModel;
import com.zenberix.log.ZenbeRixFileLogger;
import functions.ValueConsumer;

public class LPSDKContextImpl$TaskItemRoomQuickEnterDeepLink$1 implements ValueConsumer<LPVideoSizeModel> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink this$1;

   public LPSDKContextImpl$TaskItemRoomQuickEnterDeepLink$1(LPSDKContextImpl.TaskItemRoomQuickEnterDeepLink outer) {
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
   public void accept(LPVideoSizeModel model) throws Exception {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, model) == null) {
         // Publishing comes before the upload check, so subscribers see the size change even if
         // the upload step throws.
         this.this$1.this$0.getVideoSizeChangePublishSubject().onNext(model);
         ZenbeRixFileLogger.getInstance().checkAndUpload();
      }
   }
}
