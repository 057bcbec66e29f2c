/*
 * Rebuilds two array snapshots on the outer view model, one from the user handler's student list
 * and one from its assistant list. The list handed to accept is never read, so each call only acts
 * as a trigger for a refresh from the handler's current state. Both arrays are replaced rather
 * than changed in place, so a reader holding an older array keeps an unchanged snapshot.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.models.LPUserModel;
import com.zenberix.livecore.models.imodels.IUserModel;

import java.util.List;

public class LPOnlineUsersViewModel$15 implements do_.g_2<List<IUserModel>> {
  // Titan hotfix interceptor; when set, a patch may take over construction and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPOnlineUsersViewModel this$0;

  public LPOnlineUsersViewModel$15(LPOnlineUsersViewModel viewModel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = viewModel;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag set by invokeUnInit decides whether the patch takes over construction;
      // otherwise the outer view model is stored below.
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
  public void accept(List<IUserModel> paramList) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048577, this, paramList) == null) {
      // Example: with three students, a new LPUserModel[3] is allocated and the three elements are
      // copied in list order; an empty list yields a zero-length array, not null.
      LPUserModel[] arrayOfLPUserModel = new LPUserModel[this.this$0.mUserHandler.getStudentList().size()];
      // Every element must be an LPUserModel, because System.arraycopy from the Object array
      // returned by toArray into an LPUserModel array throws ArrayStoreException otherwise.
      System.arraycopy(this.this$0.mUserHandler.getStudentList().toArray(), 0, arrayOfLPUserModel, 0, this.this$0.mUserHandler.getStudentList().size());
      this.this$0.studentArray = arrayOfLPUserModel;
      // The same local is reused for the assistant snapshot, which is safe only because
      // studentArray already holds the first array.
      arrayOfLPUserModel = new LPUserModel[this.this$0.mUserHandler.getAssistantList().size()];
      System.arraycopy(this.this$0.mUserHandler.getAssistantList().toArray(), 0, arrayOfLPUserModel, 0, this.this$0.mUserHandler.getAssistantList().size());
      this.this$0.assistantArray = arrayOfLPUserModel;
    }
  }
}
