package com.zenberix.livecore.viewmodels.impl;

import co.e_2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPMessageModel;
import com.zenberix.livecore.models.imodels.IMessageModel;
import do_.o_2;

public class LPChatViewModel$4
  implements o_2<LPMessageModel, IMessageModel>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel viewModel;
  
  public LPChatViewModel$4(LPChatViewModel viewModel)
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
  public IMessageModel apply(@e_2 LPMessageModel model)
    throws Exception
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null interceptor result is cast to the interface type and returned instead, skipping
      // the parse.
      InterceptResult result = interceptable.invokeL(1048576, this, model);
      if (result != null) {
        return (IMessageModel)result.objValue;
      }
    }
    // Parsing changes the model before it is returned. The parser is read from the view model at
    // call time, not captured when the handler is built.
    model.parse(this.viewModel.messageParser);
    return model;
  }
}
