package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPUserModel;
import com.zenberix.livecore.models.imodels.IUserModel;

/**
 * Takes each user model, sends a user-in message through the outer view model's user handler, and
 * appends the user to its userList. Both steps cast the incoming IUserModel to LPUserModel, so any
 * other implementation makes accept throw ClassCastException before anything is sent.
 */
public class LPOnlineUsersViewModel$6 implements do_.g_2<IUserModel> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$6(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Only with bit 1 set does the patch run construction itself and skip the assignment below.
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
  public void accept(IUserModel paramIUserModel) {
    Interceptable interceptable = $ic;
    // A null result from invokeL lets the original body run; otherwise the patch has handled the
    // user.
    if (interceptable == null || interceptable.invokeL(1048576, this, paramIUserModel) == null) {
      this.this$0.mUserHandler.sendMsgUserIn((LPUserModel)paramIUserModel);
      this.this$0.userList.add((LPUserModel)paramIUserModel);
    }
  }
}
