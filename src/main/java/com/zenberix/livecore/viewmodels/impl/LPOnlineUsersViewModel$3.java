/*
 * Fills in defaults on each online-user detail model before later steps read it. A missing user
 * type becomes Visitor and a missing end type becomes PC_HTML. The model is changed in place and
 * no value is returned, so downstream code sees the filled fields on the same object.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.context.LPConstants;
import com.zenberix.livecore.models.roomresponse.LPResRoomUserMoreModel;

public class LPOnlineUsersViewModel$3 implements do_.g_2<LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$3(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When bit 1 is set, the patch runs the body and this$0 is never assigned by this code.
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
    // A null result from invokeL means the defaults below are applied; a non-null result leaves
    // the model untouched.
    if (interceptable == null || interceptable.invokeL(1048576, this, paramLPResRoomUserMoreDetailModel) == null) {
      // Only null fields are replaced; for example, a model with type Assistant and a null endType
      // keeps Assistant and gets PC_HTML.
      if (paramLPResRoomUserMoreDetailModel.type == null)
        paramLPResRoomUserMoreDetailModel.type = LPConstants.LPUserType.Visitor; 
      if (paramLPResRoomUserMoreDetailModel.endType == null)
        paramLPResRoomUserMoreDetailModel.endType = LPConstants.LPEndType.PC_HTML; 
    }
  }
}
