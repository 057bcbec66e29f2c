package com.norsaro.videoengine;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Camera2Capturer$1 implements Camera2Session.CreateSessionCallback {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public Camera2Capturer owner;

  public Camera2Capturer$1(Camera2Capturer capturer)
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
  public void onDone(Camera2Session session)
  {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048576, this, session) == null) {
      owner.checkIsOnCameraThread();
      // 清除OPEN_CAMERA_TIMEOUT
      owner.uiThreadHandler.removeCallbacks(owner.openCameraTimeoutRunnable);
      synchronized (owner.stateLock) {
        owner.sessionOpening          = false;
        owner.currentSession          = session;
        owner.firstFrameObserved      = false;
        // Wakes stopCapture, which waits for sessionOpening to clear.
        owner.stateLock.notifyAll();
        owner.EventCallback(0, owner.native_capturer, null);
      }
    }
  }

  @Override
  public void onFailure(Camera2Session.FailureType failureType, String error)
  {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048577, this, failureType, error) == null) {
      owner.checkIsOnCameraThread();
      owner.uiThreadHandler.removeCallbacks(owner.openCameraTimeoutRunnable);
      synchronized (owner.stateLock) {
        // With 3 attempts, failures leave 2, then 1, then 0. Only the third failure ends the start
        // and reports. Earlier ones retry after 500 ms.
        owner.openAttemptsRemaining--;
        if (owner.openAttemptsRemaining <= 0) {
          owner.sessionOpening = false;
          owner.stateLock.notifyAll();
          if (failureType == Camera2Session.FailureType.DISCONNECTED) {
            owner.EventCallback(3, owner.native_capturer, null);
          } else {
            owner.EventCallback(2, owner.native_capturer, error);
          }
        } else {
          // The retry posts a fresh timeout, since the one for this attempt was removed above.
          owner.createSessionInternal(Camera2Capturer.OPEN_CAMERA_DELAY_MS);
        }
      }
    }
  }
}
