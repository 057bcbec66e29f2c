package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import do_.g_2;

public class LPChatViewModel$13 implements g_2<Throwable>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$13(LPChatViewModel viewModel)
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
  public void accept(Throwable error)
  {
    Interceptable interceptable = $ic;
    // Asks the interceptor using method id 1048577; a non-null result skips the printing.
    if (interceptable == null || interceptable.invokeL(1048577, this, error) == null) {
      error.printStackTrace();
    }
  }
}
