package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPMessageBannedModel;
import com.zenberix.livecore.models.imodels.IMessageModel;
import do_.g_2;

public class LPChatViewModel$14
  implements g_2<LPMessageBannedModel>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$14(LPChatViewModel viewModel)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] args = new Object[1];
      context.initArgs = args;
      args[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.viewModel = viewModel;
  }
  
  @Override
  public void accept(LPMessageBannedModel model)
    throws Exception
  {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048576, this, model) == null) {
      // Scans from the end, so the newest match is found first, and the break removes only that
      // one. Example: pool indices [5, 7, 9] with model index 7 remove position 1 and emit 1.
      for (int i = this.viewModel.mMessagePool.size() - 1; i >= 0; i--) {
        if (((IMessageModel)this.viewModel.mMessagePool.get(i)).getIndex() == model.index)
        {
          this.viewModel.mMessagePool.remove(i);
          this.viewModel.publishDeleteMessageTrigger.onNext(Integer.valueOf(i));
          break;
        }
      }
      // The model is appended whether or not a match was removed, so a ban for a message not in
      // the pool still adds it. Its user model is prepared before it is added and published.
      this.viewModel.makeMessageUserModel(model);
      this.viewModel.mMessagePool.add(model);
      this.viewModel.publishSubjectMessage.onNext(model);
      // Trimming happens after the new message is published but before the pool is sent, so the
      // pool event shows the trimmed size.
      this.viewModel.trimMessagePool();
      this.viewModel.publishMessageChanged.onNext(this.viewModel.mMessagePool);
    }
  }
}
