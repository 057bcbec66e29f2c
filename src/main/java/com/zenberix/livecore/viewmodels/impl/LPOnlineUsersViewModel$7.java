package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.context.LPConstants;
import com.zenberix.livecore.models.imodels.IUserModel;

/**
 * Filters user models so that only assistants pass. The outer view model is stored but never read
 * by test. An installed patch may decide the answer instead.
 */
public class LPOnlineUsersViewModel$7 implements do_.r_2<IUserModel> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$7(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When bit 1 is clear, the patch leaves construction to the assignment below.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.this$0 = viewModel;
  }

  @Override
  public boolean test(@co.e_2 IUserModel paramIUserModel) throws Exception {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, paramIUserModel);
      // A non-null patch result is returned as the answer and skips the type check.
      if (result != null) {
        return result.booleanValue;
      }
    }
    // The type is compared by identity with the Assistant constant, so a user whose getType
    // returns null, or any other type, gives false.
    return (paramIUserModel.getType() == LPConstants.LPUserType.Assistant);
  }
}
