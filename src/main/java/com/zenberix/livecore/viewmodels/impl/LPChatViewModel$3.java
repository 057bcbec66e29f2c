package com.zenberix.livecore.viewmodels.impl;

import co.e_2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.imodels.IMessageModel;
import do_.r_2;

import java.util.List;

public class LPChatViewModel$3
  implements r_2<List<IMessageModel>>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$3(LPChatViewModel viewModel)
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
  public boolean test(@e_2 List<IMessageModel> list)
    throws Exception
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // If the interceptor returns a result, its boolean value replaces the test; otherwise the
      // plain check below runs.
      InterceptResult result = interceptable.invokeL(1048577, this, list);
      if (result != null) {
        return result.booleanValue;
      }
    }
    // The null check comes first, so size is never called on null. Examples: null gives false, an
    // empty list gives false, and a one-element list gives true.
    return (list != null) && (list.size() > 0);
  }
}
