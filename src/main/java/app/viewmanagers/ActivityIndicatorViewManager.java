/*
 * Routes prop updates for an activity indicator view to the typed setters of the wrapped view
 * manager, converting each raw bridge value first. Boolean props become false when the value is
 * null. Color is resolved through ColorPropConverter using the view's context. Any other prop name
 * goes to the base delegate, which handles the shared view props.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class ActivityIndicatorViewManager<T extends View, U extends BaseViewManagerInterface<T> & ActivityIndicatorViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public ActivityIndicatorViewManager(U viewManager) {
    super(viewManager);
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
    switch(propName) {
      case "hidesWhenStopped":
        mViewManager.setHidesWhenStopped(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "size":
        // Unlike the boolean props, size has no null branch, so a cleared value reaches setSize as
        // a null String.
        mViewManager.setSize(view, (String) value);
        break;
      case "color":
        mViewManager.setColor(view, ColorPropConverter.getColor(value, view.getContext()));
        break;
      case "animating":
        mViewManager.setAnimating(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
