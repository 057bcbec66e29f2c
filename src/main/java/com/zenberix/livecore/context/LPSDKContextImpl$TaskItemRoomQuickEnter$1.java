/*
 * Reacts to each video size model for the outer TaskItemRoomQuickEnter task. It publishes the
 * model on the outer LPSDKContextImpl's video size change subject, triggers the file logger's
 * check-and-upload, and records the first-frame time once, running the same steps as the new
 * quick-enter variant. The Titan interceptor in $ic may replace the call.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPVideoSizeModel;
import com.zenberix.log.ZenbeRixFileLogger;
import functions.ValueConsumer;

public class LPSDKContextImpl$TaskItemRoomQuickEnter$1 implements ValueConsumer<LPVideoSizeModel> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LPSDKContextImpl.TaskItemRoomQuickEnter this$1;

   public LPSDKContextImpl$TaskItemRoomQuickEnter$1(LPSDKContextImpl.TaskItemRoomQuickEnter outer) {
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
         this.this$1.this$0.getVideoSizeChangePublishSubject().onNext(model);
         ZenbeRixFileLogger.getInstance().checkAndUpload();
         // The current wall-clock time in milliseconds is stored only while firstFrameTime is
         // still at most 0. For example, a second update after it was set to a positive value
         // leaves it unchanged.
         if (this.this$1.this$0.timerReportModel != null && this.this$1.this$0.timerReportModel.firstFrameTime <= 0L) {
            this.this$1.this$0.timerReportModel.firstFrameTime = System.currentTimeMillis();
         }
      }
   }
}
