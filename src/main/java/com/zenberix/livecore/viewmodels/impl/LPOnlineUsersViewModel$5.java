/*
 * Expands a room user page into a stream of its individual detail models. An empty page first
 * pushes null into the outer view model's psOnlineUserList, because fromIterable over an empty
 * list emits no items and would otherwise give listeners no signal. The page's userList must be
 * non-null, since size() is called on it directly.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.roomresponse.LPResRoomUserMoreModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class LPOnlineUsersViewModel$5 implements do_.o_2<LPResRoomUserMoreModel, ObservableSource<LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel>> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$5(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag decides whether the patch builds the object in place of the assignment
      // below.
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
  public ObservableSource<LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel> apply(@co.e_2 LPResRoomUserMoreModel paramLPResRoomUserMoreModel) throws Exception {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, paramLPResRoomUserMoreModel);
      // A non-null patch result is cast and returned as the stream; a null one lets the code below
      // run.
      if (result != null) {
        return (ObservableSource) result.objValue;
      }
    }
    // The null is sent before the empty stream is returned, so listeners hear of the empty page
    // even though no detail model follows.
    if (paramLPResRoomUserMoreModel.userList.size() == 0)
      this.this$0.psOnlineUserList.onNext(null); 
    // Items are emitted in list order; for example, a page with three users yields three emissions
    // and then completes.
    return Observable.fromIterable(paramLPResRoomUserMoreModel.userList);
  }
}
