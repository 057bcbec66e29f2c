/*
 * Maps commands and props arriving by name from the JavaScript side onto the typed methods of the
 * wrapped Cocos view manager. receiveCommand reads string arguments by position from the bridge
 * array. setProperty handles sourceURL and cocosParams and passes every other prop to the base
 * delegate. Commands and props reach the manager only through this class, so a new entry in
 * CocosViewManagerInterface needs a matching case here.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class CocosViewManager<T extends View, U extends BaseViewManagerInterface<T> & CocosViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public CocosViewManager(U viewManager) {
    super(viewManager);
  }

  /*
   * @ZH
   * 分发命令
   * @param view 对象
   * @param commandId 命令id
   * @param args 命令参数
   */

  @Override
  public void receiveCommand(T view, String commandId, ReadableArray args) {
    // There is no default branch, so a command name not listed below is dropped without any call
    // or error.
    switch(commandId) {
      case "getPointCallback":
        // Two-argument commands read index 0 and index 1 in that order; here index 0 becomes the
        // callback id and index 1 the point, matching the interface signature.
        mViewManager.getPointCallback(view, args.getString(0), args.getString(1));
        break;
      case "startAudioEvaluatingCallback":
        mViewManager.startAudioEvaluatingCallback(view, args.getString(0));
        break;
      case "startRecordAudioCallback":
        mViewManager.startRecordAudioCallback(view, args.getString(0));
        break;
      // Lifecycle commands such as resume, stop, pause and restart take no arguments, so args is
      // never read for them.
      case "resume":
        mViewManager.resume(view);
        break;
      case "setParameter":
        mViewManager.setParameter(view, args.getString(0));
        break;
      case "audioEvaluatingDidEnd":
        mViewManager.audioEvaluatingDidEnd(view, args.getString(0));
        break;
      // Like the other commands, this dispatches with no return path, so nothing from the manager
      // is sent back through this method.
      case "isPaused":
        mViewManager.isPaused(view);
        break;
      case "stop":
        mViewManager.stop(view);
        break;
      case "pause":
        mViewManager.pause(view);
        break;
      case "courseWareStartCallback":
        mViewManager.courseWareStartCallback(view, args.getString(0));
        break;
      case "loadUrl":
        mViewManager.loadUrl(view, args.getString(0));
        break;
      case "getUserInfoCallback":
        mViewManager.getUserInfoCallback(view, args.getString(0), args.getString(1));
        break;
      case "recordAudioDidEnd":
        mViewManager.recordAudioDidEnd(view, args.getString(0));
        break;
      case "restart":
        mViewManager.restart(view);
        break;
      case "sceneScoreCallback":
        mViewManager.sceneScoreCallback(view, args.getString(0));
        break;
      case "runActionCallback":
        mViewManager.runActionCallback(view, args.getString(0));
        break;
    }
  }

  /*
   * @ZH
   * 更新相关属性
   * @param view 对象
   * @param propName 属性名
   * @param value 属性值
   */

  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // A null value is passed on as null rather than replaced by a default, so the manager sees
    // when a prop was cleared.
    switch(propName) {
      case "sourceURL":
        mViewManager.setSourceURL(view, value != null ? (String) value : null);
        break;
      case "cocosParams":
        mViewManager.setCocosParams(view, value != null ? (String) value : null);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
