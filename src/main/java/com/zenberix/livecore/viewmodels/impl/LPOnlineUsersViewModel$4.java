package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.context.LPConstants;
import com.zenberix.livecore.models.roomresponse.LPResRoomUserMoreModel;

/**
 * Filters online-user detail models, passing only users marked Online who are not the signed-in
 * user. The current user's id comes from the outer view model's SDK context on every call, so that
 * context and its current user must be set before items are tested. An installed patch may decide
 * the answer instead.
 */
public class LPOnlineUsersViewModel$4 implements do_.r_2<LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$4(LPOnlineUsersViewModel viewModel) {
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
  public boolean test(@co.e_2 LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel paramLPResRoomUserMoreDetailModel) throws Exception {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null patch result is returned as the answer; a null result falls through to the
      // check below.
      InterceptResult result = interceptable.invokeL(1048576, this, paramLPResRoomUserMoreDetailModel);
      if (result != null) {
        return result.booleanValue;
      }
    }
    // equals is called on the current user's id, so that id must be non-null, while a null id on
    // the incoming model simply compares unequal.
    boolean equals = this.this$0.getLPSDKContext().getCurrentUser().getUserId().equals(paramLPResRoomUserMoreDetailModel.getUserId());
    // Status is compared by identity against the enum constant; for example, if the current id is
    // u1, a model with id u2 and status Online passes, and one with id u1 and status Online is
    // dropped.
    return (paramLPResRoomUserMoreDetailModel.status == LPConstants.LPUserState.Online && !equals);
  }
}
