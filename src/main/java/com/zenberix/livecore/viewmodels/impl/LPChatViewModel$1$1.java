/*
 * Holds a task queue and asks it to retry each time accept receives a Long; the Long itself is
 * never read. Both the constructor and accept first check the static interceptor, which can take
 * over either body.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.zenberix.livecore.utils.LPSDKTaskQueue;
import do_.g_2;

public class LPChatViewModel$1$1 implements g_2<Long>
{
  // set by the Titan hotfix runtime to intercept calls
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public LPChatViewModel$1 this$1;
  public LPSDKTaskQueue val$taskQueue;
  
  /**
   * If an interceptor is installed and sets bit 1 of the returned flag, it runs the constructor
   * body itself and returns early, so the two fields below are never assigned here.
   */
  public LPChatViewModel$1$1(LPChatViewModel$1 outer, LPSDKTaskQueue taskQueue)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] args = new Object[2];
      context.initArgs = args;
      args[0] = outer;
      args[1] = taskQueue;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.this$1 = outer;
    this.val$taskQueue = taskQueue;
  }
  
  @Override
  public void accept(Long value)
    throws Exception
  {
    Interceptable interceptable = $ic;
    // A non-null result from the interceptor means it handled the call, so the retry is skipped.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      this.val$taskQueue.retry();
    }
  }
}
