/*
 * Declares what a Cocos view manager must provide. The two nullable setters receive prop values,
 * and the other methods receive commands, each taking the target view plus zero, one or two
 * strings in the order CocosViewManager reads them from the command arguments.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

public interface CocosViewManagerInterface<T extends View> {
  void getPointCallback(T view, String callbackId, String point);

  void startAudioEvaluatingCallback(T view, String audioId);

  void startRecordAudioCallback(T view, String audioId);

  void resume(T view);

  void setParameter(T view, String parameter);

  void audioEvaluatingDidEnd(T view, String audioId);

  /**
   * Nullable because the dispatcher forwards a cleared prop as null.
   */
  void setCocosParams(T view, @Nullable String cocosParams);

  void isPaused(T view);

  void stop(T view);

  void pause(T view);

  void courseWareStartCallback(T view, String courseWareId);

  void loadUrl(T view, String baseURL);

  void getUserInfoCallback(T view, String callbackId, String userInfo);

  void recordAudioDidEnd(T view, String audioId);

  void setSourceURL(T view, @Nullable String url);

  void restart(T view);

  void sceneScoreCallback(T view, String scoreId);

  void runActionCallback(T view, String actionId);
}
