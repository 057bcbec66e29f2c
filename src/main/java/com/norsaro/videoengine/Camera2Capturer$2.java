package com.norsaro.videoengine;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Session events arrive on the camera thread. Events from any session other than currentSession
 * are dropped, which covers late events from a session that stopCapture already released.
 */
public class Camera2Capturer$2 implements Camera2Session.Events {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public Camera2Capturer owner;

	public Camera2Capturer$2(Camera2Capturer capturer) {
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
	public void onCameraOpening() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
			owner.checkIsOnCameraThread();
			synchronized (owner.stateLock) {
				// Opening is reported only while no session is current.
				if (owner.currentSession != null) {
					return;
				}
				owner.EventCallback(1, owner.native_capturer, null);
			}
		}
	}

	@Override
	public void onCameraError(Camera2Session session, String error) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLL(1048578, this, session, error) == null) {
			owner.checkIsOnCameraThread();
			synchronized (owner.stateLock) {
				if (session != owner.currentSession) {
					return;
				}
				owner.EventCallback(2, owner.native_capturer, error);
				// Runs on the camera thread with stateLock held. A current session implies
				// sessionOpening is false, so stopCapture does not wait here.
				owner.stopCapture();
			}
		}
	}

	@Override
	public void onCameraDisconnected(Camera2Session session) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048577, this, session) == null) {
			owner.checkIsOnCameraThread();
			synchronized (owner.stateLock) {
				if (session != owner.currentSession) {
					return;
				}
				owner.EventCallback(3, owner.native_capturer, null);
				owner.stopCapture();
			}
		}
	}

	@Override
	public void onCameraClosed(Camera2Session session) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048576, this, session) == null) {
			owner.checkIsOnCameraThread();
			synchronized (owner.stateLock) {
				// Closed is also reported when no session is current, for example after
				// stopCapture cleared it before the old session finished closing.
				if (session != owner.currentSession && owner.currentSession != null) {
					return;
				}
				owner.EventCallback(4, owner.native_capturer, null);
			}
		}
	}

	@Override
	public void onFrameCaptured(Camera2Session session, byte[] frame) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLL(1048580, this, session, frame) == null) {
			owner.checkIsOnCameraThread();
			synchronized (owner.stateLock) {
				if (session != owner.currentSession) {
					return;
				}
				if (!owner.firstFrameObserved) {
					owner.firstFrameObserved = true;
				}
				// Rotation is always passed as 0.
				owner.ProvideCameraFrame(frame, frame.length, owner.native_capturer, 0);
			}
		}
	}
}
