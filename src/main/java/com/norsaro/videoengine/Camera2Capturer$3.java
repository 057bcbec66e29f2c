package com.norsaro.videoengine;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Open timeout that runs on the main looper unless onDone or onFailure removed it in time. It
 * clears sessionOpening, waking stopCapture, and reports error 2.
 */
public class Camera2Capturer$3 implements Runnable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public Camera2Capturer owner;

  public Camera2Capturer$3(Camera2Capturer capturer)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{capturer};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    owner = capturer;
  }

  @Override
  public void run()
  {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
      synchronized (owner.stateLock) {
        owner.sessionOpening = false;
        owner.stateLock.notifyAll();
      }
      owner.EventCallback(2, owner.native_capturer, "Camera failed to start within timeout.");
    }
  }
}
