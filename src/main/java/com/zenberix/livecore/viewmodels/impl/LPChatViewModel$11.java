package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPQuickStatsUpdateModel;
import do_.g_2;

public class LPChatViewModel$11
  implements g_2<LPQuickStatsUpdateModel>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * The owning view model; its subject is looked up on every call, not captured when the handler
   * is built.
   */
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$11(LPChatViewModel viewModel)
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
  public void accept(LPQuickStatsUpdateModel model)
    throws Exception
  {
    Interceptable interceptable = $ic;
    // The interceptor check comes first, and a non-null result replaces the forward entirely.
    if (interceptable == null || interceptable.invokeL(1048576, this, model) == null) {
      this.viewModel.publishQuickStatsUpdate.onNext(model);
    }
  }
}
