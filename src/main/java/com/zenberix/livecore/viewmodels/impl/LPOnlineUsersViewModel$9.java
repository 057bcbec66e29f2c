/*
 * Expands a list of media models into a stream that emits each model on its own, so later steps
 * can handle them one at a time. The outer view model is stored but never read. An installed patch
 * may supply the stream instead.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.imodels.IMediaModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class LPOnlineUsersViewModel$9 implements do_.o_2<List<IMediaModel>, ObservableSource<IMediaModel>> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$9(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        // With bit 1 set, the patch runs the body and the constructor returns before the
        // assignment below.
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.this$0 = viewModel;
  }

  @Override
  public ObservableSource<IMediaModel> apply(@co.e_2 List<IMediaModel> paramList) throws Exception {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, paramList);
      // A non-null patch result is cast and returned as the stream; a null one falls through to
      // fromIterable.
      if (result != null) {
        return (ObservableSource) result.objValue;
      }
    }
    // Models are emitted in list order and an empty list completes at once with no items; passing
    // null makes fromIterable throw NullPointerException.
    return Observable.fromIterable(paramList);
  }
}
