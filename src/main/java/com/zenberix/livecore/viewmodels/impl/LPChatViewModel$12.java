package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPJsonModel;
import do_.g_2;

public class LPChatViewModel$12 implements g_2<LPJsonModel>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$12(LPChatViewModel viewModel)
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
  public void accept(LPJsonModel model)
  {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048576, this, model) == null) {
      // The key lookup sits outside the try, so a failure while reading it is not caught below.
      // For example, a key of "x_iframe_operation_y" passes the check, while "iframe" alone does
      // not.
      String key = model.data.get("key").getAsString();
      if (key.contains("iframe_operation")) {
        try
        {
          this.viewModel.publishUnreliableBroadcastOperation.onNext(model);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
