package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.roomresponse.LPMockClearCacheModel;
import do_.g_2;

public class LPChatViewModel$10 implements g_2<LPMockClearCacheModel>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$10(LPChatViewModel viewModel)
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
  public void accept(LPMockClearCacheModel model)
    throws Exception
  {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048576, this, model) == null) {
      // While scrolling, the clear is simply dropped, and this handler does not queue it for
      // later. The model's fields are never read, so its arrival alone triggers the clear.
      if (this.viewModel.scrolling) {
        return;
      }
      this.viewModel.mMessagePool.clear();
      // Publishes the same pool instance, so subscribers get the emptied list itself, not a copy.
      this.viewModel.publishMessageChanged.onNext(this.viewModel.mMessagePool);
    }
  }
}
