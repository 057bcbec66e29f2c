/*
 * Receives each online-user detail model, announces its arrival through the outer view model's
 * user handler, then appends it to that view model's userList. The constructor only stores the
 * outer view model, and accept reads mUserHandler and userList from it, so both must already exist
 * when the first item arrives.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.roomresponse.LPResRoomUserMoreModel;

public class LPOnlineUsersViewModel$1 implements do_.g_2<LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  /**
   * With a patch installed, invokeUnInit sees the outer view model as the only init argument; if
   * the patch sets bit 1 of flag, it runs the body through invokeInitBody and the constructor
   * returns before this$0 is assigned here.
   */
  public LPOnlineUsersViewModel$1(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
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
  public void accept(LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel paramLPResRoomUserMoreDetailModel) throws Exception {
    Interceptable interceptable = $ic;
    // A null result from invokeL means no patch handled the call, so the original body runs; any
    // non-null result skips both steps.
    if (interceptable == null || interceptable.invokeL(1048576, this, paramLPResRoomUserMoreDetailModel) == null) {
      this.this$0.mUserHandler.sendMsgUserIn(paramLPResRoomUserMoreDetailModel);
      this.this$0.userList.add(paramLPResRoomUserMoreDetailModel);
    }
  }
}
