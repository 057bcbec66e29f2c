/*
 * Drives an Android Camera2 capture for a native capturer identified by a long handle.
 * startCapture stores the requested format, marks an open as pending and schedules session
 * creation on a dedicated camera HandlerThread, with a timeout on the main looper. The nested
 * callbacks run under stateLock: they publish or drop the session, retry failed opens, wake
 * stopCapture and report event codes and frames to native code. Controls and queries are posted to
 * the camera thread, and queries block the caller through an Exchanger. Every method and
 * constructor first consults the $ic hook, and skips its own body when the hook takes over.
 */
package com.norsaro.videoengine;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Exchanger;

import org.xplatform_util.Logger;

public class Camera2Capturer {
  /**
   * Static hook checked at the top of every method; while it is null, each method runs its own
   * body.
   */
  public static Interceptable $ic;
  public static final String TAG = "Camera2Capturer";
  /**
   * startCapture loads openAttemptsRemaining with this, and onFailure retries until it reaches
   * zero, so one startCapture makes at most three open attempts.
   */
  public final static int MAX_OPEN_CAMERA_ATTEMPTS = 3;
  /**
   * Delay before each retry after a failed open attempt.
   */
  public final static int OPEN_CAMERA_DELAY_MS = 500;
  /**
   * Added to the attempt's delay when the timeout is posted: the first attempt times out 10000 ms
   * after scheduling, and a retry times out 500 + 10000 = 10500 ms after scheduling.
   */
  public final static int OPEN_CAMERA_TIMEOUT = 10000;
  public transient FieldHolder $fh;
  /**
   * Native sink for the numeric event codes this class reports, tagged with native_capturer so the
   * native side can tell which capturer raised them.
   */
  final native void EventCallback(int error_code, long native_capturer, String error);
  /**
   * Native sink for captured frames; every call in this class passes rotation 0.
   */
  final native void ProvideCameraFrame(byte[] frame, int length, long native_capturer, int rotation);

  public Context             applicationContext = null;
  public String              cameraName         = null;
  public Handler             cameraThreadHandler;
  public Handler             uiThreadHandler;
  /**
   * Opaque handle passed back on every native call; this class never reads it otherwise.
   */
  public long                native_capturer;

  /**
   * Format from the last accepted startCapture, read on the camera thread each time an attempt
   * runs, so retries reuse it.
   */
  public int width        = 0;
  public int height       = 0;
  public int framerate    = 0;

  public boolean firstFrameObserved = false;

  public Camera2Session.CreateSessionCallback createSessionCallback;

  public Camera2Session.Events cameraSessionEventsHandler;

  public Runnable openCameraTimeoutRunnable;

  public CameraManager cameraManager;
  public Camera2Enumerator cameraEnumerator;
  /**
   * True from an accepted startCapture until onDone, the final onFailure or the timeout clears it;
   * while true, startCapture refuses and stopCapture blocks.
   */
  public boolean sessionOpening          = false;
  public int openAttemptsRemaining       = 0;
  /**
   * Set by onDone and cleared by stopCapture; the event handlers compare incoming sessions against
   * it to drop events from stale sessions.
   */
  public Camera2Session currentSession   = null;
  /**
   * Guards the open state, the retry count, the current session and the format, and is the monitor
   * stopCapture waits on.
   */
  public Object stateLock;
  public String pendingCameraName        = null;

  /**
   * A camera id that the enumerator rejects leaves cameraName null; the camera thread started here
   * lives until dispose.
   */
  public Camera2Capturer(Context applicationContext, String cameraId, long native_capturer) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{applicationContext, cameraId, native_capturer};
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
    createSessionCallback = new SessionCreatedCallback(this);
    cameraSessionEventsHandler = new SessionEventsHandler(this);
    openCameraTimeoutRunnable = new OpenCameraTimeoutRunnable(this);
    stateLock = new Object();
    cameraManager   = (CameraManager)applicationContext.getSystemService(Context.CAMERA_SERVICE);
    cameraEnumerator = new Camera2Enumerator(applicationContext);
    this.applicationContext = applicationContext;
    this.native_capturer = native_capturer;
    uiThreadHandler = new Handler(Looper.getMainLooper());
    // startCapture does not check cameraName, so a rejected id still reaches Camera2Session.create
    // as null.
    cameraName = cameraEnumerator.isCameraIdValid(cameraId) ? cameraId : null;
    // Session creation, session callbacks, controls and queries all run on this thread's looper,
    // which checkIsOnCameraThread enforces.
    HandlerThread cameraThread = new HandlerThread(TAG);
    cameraThread.start();
    cameraThreadHandler = new Handler(cameraThread.getLooper());
    Logger.LogI("Camera2Capturer constructor finished" + " this: " + hashCode() + " cameraName: " + cameraName);
  }

  /**
   * Same setup as the other constructor, except that the camera is chosen by the enumerator
   * instead of being given.
   */
  public Camera2Capturer(Context applicationContext, long native_capturer) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[]{applicationContext, native_capturer};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    createSessionCallback = new SessionCreatedCallback(this);
    cameraSessionEventsHandler = new SessionEventsHandler(this);
    openCameraTimeoutRunnable = new OpenCameraTimeoutRunnable(this);
    stateLock = new Object();
    this.applicationContext = applicationContext;
    this.native_capturer = native_capturer;
    cameraManager   = (CameraManager)applicationContext.getSystemService(Context.CAMERA_SERVICE);
    cameraEnumerator = new Camera2Enumerator(applicationContext);
    cameraName = cameraEnumerator.selectCameraId(true);
    uiThreadHandler = new Handler(Looper.getMainLooper());
    HandlerThread cameraThread = new HandlerThread(TAG);
    cameraThread.start();
    cameraThreadHandler = new Handler(cameraThread.getLooper());
    Logger.LogI("Camera2Capturer constructor finished" + " this: " + hashCode() + " cameraName: " + cameraName);
  }

  /**
   * Each session callback calls this first, so Camera2Session must deliver them on
   * cameraThreadHandler's looper or they throw.
   */
  final void checkIsOnCameraThread() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(65562, this) == null) {
      if (Thread.currentThread() != cameraThreadHandler.getLooper().getThread()) {
        throw new RuntimeException("Not on camera thread.");
      }
    }
  }

  /**
   * Schedules one open attempt: the timeout on the main looper at delay_ms + OPEN_CAMERA_TIMEOUT
   * and the creation on the camera thread at delay_ms. With a retry delay of 500, creation runs at
   * 500 ms and the timeout at 10500 ms. The timeout is one shared runnable, so a single
   * removeCallbacks in onDone or onFailure cancels it.
   */
  final void createSessionInternal(int delay_ms) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeI(65563, this, delay_ms) == null) {
      uiThreadHandler.postDelayed(openCameraTimeoutRunnable, delay_ms + OPEN_CAMERA_TIMEOUT);
      Runnable openCameraRunnable = new Runnable() {
        @Override
        public void run() {
          // Fields are read when the runnable runs, not when it is posted, so the latest
          // cameraName and format are used.
          createCameraSession(createSessionCallback, cameraSessionEventsHandler, applicationContext, cameraName, width, height, framerate);
        }
      };
      cameraThreadHandler.postDelayed(openCameraRunnable, delay_ms);
    }
  }

  public void createCameraSession(
    Camera2Session.CreateSessionCallback createSessionCallback, Camera2Session.Events events,
    Context applicationContext, String cameraName, int width, int height, int framerate) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeCommon(1048577, this,
        new Object[]{createSessionCallback, events, applicationContext, cameraName, width, height, framerate}) == null) {
      // Results arrive asynchronously through createSessionCallback and events, not through a
      // return value.
      Camera2Session.create(createSessionCallback, events, applicationContext, cameraManager, cameraName, width, height, framerate);
    }
  }

  /**
   * Returns true once the first attempt is queued, before the camera is open; whether it opens is
   * reported later through EventCallback.
   */
  public boolean startCapture(int width, int height, int framerate) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeIII(1048587, this, width, height, framerate);
      if (result != null) {
        return result.booleanValue;
      }
    }
    Logger.LogI("Camera2Capturer startCapture" + " this: " + hashCode() + " cameraName: " + cameraName + " width: " + width + " height: " + height + " framerate: " + framerate);
    if (applicationContext == null) {
      Logger.LogE("Camera2Capturer startCapture applicationContext is null, must be initialized before calling startCapture");
      return false;
    }

    synchronized (stateLock) {
      // Only one session at a time: a pending open or a live session makes this call fail without
      // touching the stored format.
      if (sessionOpening || currentSession != null) {
        Logger.LogE("Camera2Capturer startCapture session already open");
        return false;
      }

      // Written under stateLock so the camera-thread runnable sees the new format.
      this.width = width;
      this.height = height;
      this.framerate = framerate;

      // Start capture must mean start session.
      sessionOpening = true;
      // Resets the retry budget for this startCapture; onFailure counts it down.
      openAttemptsRemaining = MAX_OPEN_CAMERA_ATTEMPTS;
      createSessionInternal(0);
    }

    return true;
  }

  /**
   * Blocks while an open is pending, until onDone, the final onFailure or the timeout calls
   * notifyAll. On interrupt it restores the interrupt flag and returns without stopping anything.
   */
  public void stopCapture() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
      Logger.LogI("Camera2Capturer stopCapture" + " this: " + hashCode() + " cameraName: " + cameraName + " sessionOpening: " + sessionOpening + " currentSession: " + currentSession);
      synchronized (stateLock) {
        while (sessionOpening) {
          Logger.LogI("Camera2Capturer stopCapture waiting for the session to open.");
          try {
            stateLock.wait();
          } catch (InterruptedException e) {
            Logger.LogE("Camera2Capturer stopCapture interrupted while waiting for the session to open.");
            Thread.currentThread().interrupt();
            return;
          }
        }
        if (currentSession != null) {
          Logger.LogI("Camera2Capturer stopCapture stop session");
          // Copied to a final local because currentSession is cleared below, before the posted
          // stop runs.
          final Camera2Session session = currentSession;
          cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
              session.stop();
            }
          });
          // Clearing it now makes the handlers drop later errors, disconnects and frames from this
          // session; onCameraClosed still reports, since it only filters when another session is
          // current.
          currentSession = null;
          // Reported right away, without waiting for session.stop to run on the camera thread.
          EventCallback(5, native_capturer, null);
        } else {
          Logger.LogI("Camera2Capturer stopCapture No session open");
        }
      }
      Logger.LogI("Camera2Capturer stopCapture done");
    }
  }

  public void changeCaptureFormat(final int width, final int height, final int framerate) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeIII(1048576, this, width, height, framerate) == null) {
      // Holding stateLock across both calls keeps other threads out between stop and start, except
      // while stopCapture waits, since wait releases the monitor.
      synchronized (stateLock) {
        stopCapture();
        startCapture(width, height, framerate);
      }
    }
  }

  /**
   * After this, cameraThreadHandler is null, so methods that post to the camera thread must not be
   * called again.
   */
  public void dispose() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
      Logger.LogI("Camera2Capturer dispose" + " this: " + hashCode() + " cameraName: " + cameraName);
      stopCapture();
      // quitSafely lets messages already due, including the stop posted by stopCapture, run before
      // the looper ends.
      cameraThreadHandler.getLooper().quitSafely();
      cameraThreadHandler = null;
      Logger.LogI("Camera2Capturer dispose done");
    }
  }

  public String getCameraName() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048579, this);
      if (result != null) {
        return (String) result.objValue;
      }
    }
    synchronized (stateLock) {
      return cameraName;
    }
  }

  /**
   * Posted to the camera thread; if no session exists when it runs, the call does nothing. The
   * coordinates are passed on unchanged.
   */
  public void setExposurePointOfInterest(final float x, final float y) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeCommon(1048583, this, new Object[]{x, y}) == null) {
          cameraThreadHandler.post(new Runnable() {
              @Override
              public void run() {
                  if (currentSession != null) {
                      currentSession.setExposurePointOfInterest(x, y);
                  }
              }
          });
      }
  }

  /**
   * Same posting pattern as setExposurePointOfInterest, for the focus point.
   */
  public void setFocusPointOfInterest(final float x, final float y) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeCommon(1048585, this, new Object[]{x, y}) == null) {
          cameraThreadHandler.post(new Runnable() {
              @Override
              public void run() {
                  if (currentSession != null) {
                      currentSession.setFocusPointOfInterest(x, y);
                  }
              }
          });
      }
  }

  /**
   * Posted to the camera thread and dropped if no session exists when it runs.
   */
  public void setFlashState(final boolean state) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeZ(1048584, this, state) == null) {
          cameraThreadHandler.post(new Runnable() {
              @Override
              public void run() {
                  if (currentSession != null) {
                      currentSession.setFlashState(state);
                  }
              }
          });
      }
  }

  /**
   * Posted to the camera thread and dropped if no session exists when it runs.
   */
  public void setVideoZoomFactor(final int videoZoomFactor) {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeI(1048586, this, videoZoomFactor) == null) {
          cameraThreadHandler.post(new Runnable() {
              @Override
              public void run() {
                  if (currentSession != null) {
                      currentSession.setVideoZoomFactor(videoZoomFactor);
                  }
              }
          });
      }
  }

  /**
   * Blocking round trip: a task posted to the camera thread reads the session, then both threads
   * meet at the Exchanger, the caller offering 0 and receiving the task's value. Returns 0 without
   * a session or on interrupt. The caller must not be the camera thread, or the task cannot run
   * while the caller waits.
   */
  public int getSupportedVideoZoomMaxFactor() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
          InterceptResult result = interceptable.invokeV(1048581, this);
          if (result != null) {
              return result.intValue;
          }
      }
      // Exchanger.exchange blocks until both sides arrive, so the caller waits for the posted
      // task.
      final Exchanger<Integer> exchanger = new Exchanger<>();
      cameraThreadHandler.post(new Runnable() {
          @Override
          public void run() {
              int maxVideoZoomFactor = 0;
              if (currentSession != null) {
                  maxVideoZoomFactor = currentSession.getSupportedVideoZoomMaxFactor();
              }

              try {
                  exchanger.exchange(Integer.valueOf(maxVideoZoomFactor));
              } catch (InterruptedException ex) {
                  Thread.currentThread().interrupt();
              }
          }
      });

      try {
          return exchanger.exchange(0);
      } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return 0;
      }
  }

  /**
   * Same Exchanger round trip as getSupportedVideoZoomMaxFactor; false without a session or on
   * interrupt.
   */
  public boolean isVideoZoomSupported() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
          InterceptResult result = interceptable.invokeV(1048582, this);
          if (result != null) {
              return result.booleanValue;
          }
      }
      final Exchanger<Boolean> exchanger = new Exchanger<>();
      cameraThreadHandler.post(new Runnable() {
          @Override
          public void run() {
              boolean isVideoZoomSupported = false;
              if (currentSession != null) {
                  isVideoZoomSupported = currentSession.isVideoZoomSupported();
              }

              try {
                  exchanger.exchange(isVideoZoomSupported);
              } catch (InterruptedException ex) {
                  Thread.currentThread().interrupt();
              }
          }
      });

      try {
          return exchanger.exchange(false);
      } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return false;
      }
  }

  /**
   * Same Exchanger round trip as getSupportedVideoZoomMaxFactor; 0 without a session or on
   * interrupt.
   */
  public int getCurrentVideoZoomFactor() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
          InterceptResult result = interceptable.invokeV(1048580, this);
          if (result != null) {
              return result.intValue;
          }
      }
      final Exchanger<Integer> exchanger = new Exchanger<>();
      cameraThreadHandler.post(new Runnable() {
          @Override
          public void run() {
              int currentVideoZoomFactor = 0;
              if (currentSession != null) {
                  currentVideoZoomFactor = currentSession.getCurrentVideoZoomFactor();
              }

              try {
                  exchanger.exchange(Integer.valueOf(currentVideoZoomFactor));
              } catch (InterruptedException ex) {
                  Thread.currentThread().interrupt();
              }
          }
      });

      try {
          return exchanger.exchange(0);
      } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return 0;
      }
  }

  /**
   * Receives the outcome of each open attempt on the camera thread and settles the pending-open
   * state.
   */
  public static class SessionCreatedCallback implements Camera2Session.CreateSessionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Camera2Capturer owner;

    public SessionCreatedCallback(Camera2Capturer capturer)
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
        // Publishes the new session, resets firstFrameObserved, wakes stopCapture waiters and
        // reports code 0.
        owner.checkIsOnCameraThread();
        // 清除OPEN_CAMERA_TIMEOUT
        owner.uiThreadHandler.removeCallbacks(owner.openCameraTimeoutRunnable);
        synchronized (owner.stateLock) {
          owner.sessionOpening          = false;
          owner.currentSession          = session;
          owner.firstFrameObserved      = false;
          // Wakes any stopCapture blocked on a pending open; it then sees the new session and
          // stops it.
          owner.stateLock.notifyAll();
          owner.EventCallback(0, owner.native_capturer, null);
        }
      }
    }

    /**
     * Each failure spends one attempt. With three attempts: failure one leaves 2 and schedules a
     * retry after 500 ms, failure two leaves 1 and retries, failure three leaves 0 and gives up,
     * reporting code 3 for DISCONNECTED and code 2 with the error text otherwise.
     */
    @Override
    public void onFailure(Camera2Session.FailureType failureType, String error)
    {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeLL(1048577, this, failureType, error) == null) {
        owner.checkIsOnCameraThread();
        // Cancels this attempt's timeout before a retry posts a new one, so at most one timeout is
        // pending.
        owner.uiThreadHandler.removeCallbacks(owner.openCameraTimeoutRunnable);
        synchronized (owner.stateLock) {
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
            // Only posts work, so the lock is held briefly; the retry runs later on the camera
            // thread.
            owner.createSessionInternal(Camera2Capturer.OPEN_CAMERA_DELAY_MS);
          }
        }
      }
    }
  }

  /**
   * Handles events for any session and ignores those from a session that is not current.
   */
  public static class SessionEventsHandler implements Camera2Session.Events {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Camera2Capturer owner;

    public SessionEventsHandler(Camera2Capturer capturer) {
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
          // The whole array is forwarded with its length, so frame must be non-null.
          owner.ProvideCameraFrame(frame, frame.length, owner.native_capturer, 0);
        }
      }
    }
  }

  /**
   * Open timeout that runs on the main looper unless onDone or onFailure removed it in time. It
   * clears sessionOpening, waking stopCapture, and reports error 2.
   */
  public static class OpenCameraTimeoutRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Camera2Capturer owner;

    public OpenCameraTimeoutRunnable(Camera2Capturer capturer)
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
      // Leaves openAttemptsRemaining and currentSession untouched and does not cancel the attempt
      // still in progress.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
        synchronized (owner.stateLock) {
          owner.sessionOpening = false;
          owner.stateLock.notifyAll();
        }
        // Reported outside stateLock, unlike the codes reported from the session callbacks.
        owner.EventCallback(2, owner.native_capturer, "Camera failed to start within timeout.");
      }
    }
  }
}
