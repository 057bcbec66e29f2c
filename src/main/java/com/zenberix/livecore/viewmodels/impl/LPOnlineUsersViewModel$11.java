/*
 * Filters lists of room models so that only non-null, non-empty lists pass. A reference to the
 * outer view model is kept, but test never reads it. An installed patch may decide the answer
 * instead.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.roomresponse.LPResRoomModel;

import java.util.List;

public class LPOnlineUsersViewModel$11 implements do_.r_2<List<LPResRoomModel>> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$11(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Only when the patch sets bit 1 does it take over the body; otherwise this$0 is assigned
      // below as usual.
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
  public boolean test(@co.e_2 List<LPResRoomModel> paramList) throws Exception {
    Interceptable interceptable = $ic;
    // A non-null patch result overrides the check; when invokeL returns null, the size test below
    // decides.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048577, this, paramList);
      if (result != null) {
        return result.booleanValue;
      }
    }
    // The null check comes first, so size() is never called on null; for example, null gives
    // false, an empty list gives false, and a list holding one model gives true.
    return (paramList != null && paramList.size() > 0);
  }
}
