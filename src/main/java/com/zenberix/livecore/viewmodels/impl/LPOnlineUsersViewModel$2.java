package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Handles stream errors by printing the throwable's stack trace to standard error. Nothing on the
 * outer view model is touched, so its lists keep whatever they held before the failure. An
 * installed patch may replace this handling.
 */
public class LPOnlineUsersViewModel$2 implements do_.g_2<Throwable> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$2(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // If bit 1 is clear, the patch only observes construction and the field assignment below
      // still runs.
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
  public void accept(Throwable paramThrowable) throws Exception {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048577, this, paramThrowable) == null) {
      // paramThrowable must be non-null, since its method is called without a check.
      paramThrowable.printStackTrace();
    }
  }
}
