/*
 * Translates SVG shape prop updates from the bridge into calls on a ShapeViewManagerInterface
 * implementation. Each case casts the raw value to the type the setter expects. Numeric props
 * arrive as Double and are narrowed to float or int. A null value is replaced by a per-prop
 * default, while strings stay null. Maps and arrays are cast as they are. Unknown prop names fall
 * through to the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class SvgShapeViewManager<T extends View, U extends BaseViewManagerInterface<T> & ShapeViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SvgShapeViewManager(U viewManager) {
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
    // Each prop picks its own null default, so a prop removed on the JavaScript side resets to
    // that default rather than keeping its old value.
    switch(propName) {
      case "opacity":
        // Bridge numbers arrive as Double. For example, 0.5 becomes 0.5f, and a cleared opacity
        // resets to fully opaque 1.
        mViewManager.setOpacity(view, value != null ? ((Double) value).floatValue() : 1);
        break;
      case "markerEnd":
        mViewManager.setMarkerEnd(view, value != null ? (String) value : null);
        break;
      case "stroke":
        // Maps and arrays are cast without a null check; a null value stays null, since casting
        // null succeeds.
        mViewManager.setStroke(view, (ReadableMap) value);
        break;
      case "strokeDasharray":
        mViewManager.setStrokeDasharray(view, (ReadableArray) value);
        break;
      case "display":
        mViewManager.setDisplay(view, value != null ? (String) value : null);
        break;
      case "fillRule":
        // fillRule defaults to 1 when null while clipRule defaults to 0, so the two rules do not
        // share a default. A value of 0.0 yields intValue 0 and 1.9 would truncate to 1.
        mViewManager.setFillRule(view, value != null ? ((Double) value).intValue() : 1);
        break;
      case "propList":
        mViewManager.setPropList(view, (ReadableArray) value);
        break;
      case "responsible":
        // A null responsible value turns responsiveness off.
        mViewManager.setResponsible(view, value != null ? ((Boolean) value).booleanValue() : false);
        break;
      case "markerStart":
        mViewManager.setMarkerStart(view, value != null ? (String) value : null);
        break;
      case "strokeDashoffset":
        // A cleared dash offset resets to 0, which means no shift of the dash pattern.
        mViewManager.setStrokeDashoffset(view, value != null ? ((Double) value).floatValue() : 0);
        break;
      case "cx":
        mViewManager.setCx(view, value != null ? (String) value : null);
        break;
      case "matrix":
        mViewManager.setMatrix(view, (ReadableArray) value);
        break;
      case "strokeLinecap":
        mViewManager.setStrokeLinecap(view, value != null ? ((Double) value).intValue() : 0);
        break;
      case "cy":
        mViewManager.setCy(view, value != null ? (String) value : null);
        break;
      case "markerMid":
        mViewManager.setMarkerMid(view, value != null ? (String) value : null);
        break;
      case "r":
        mViewManager.setR(view, value != null ? (String) value : null);
        break;
      case "name":
        mViewManager.setName(view, value != null ? (String) value : null);
        break;
      case "pointerEvents":
        mViewManager.setPointerEvents(view, value != null ? (String) value : null);
        break;
      case "clipRule":
        mViewManager.setClipRule(view, value != null ? ((Double) value).intValue() : 0);
        break;
      case "strokeLinejoin":
        mViewManager.setStrokeLinejoin(view, value != null ? ((Double) value).intValue() : 0);
        break;
      case "clipPath":
        mViewManager.setClipPath(view, value != null ? (String) value : null);
        break;
      case "fillOpacity":
        // fillOpacity and strokeOpacity, like opacity, default to 1 so clearing them restores full
        // opacity.
        mViewManager.setFillOpacity(view, value != null ? ((Double) value).floatValue() : 1);
        break;
      case "strokeWidth":
        // The null test is inverted compared with the other cases, but the effect is the same: a
        // cleared width becomes the string "1", kept as a string like the other lengths.
        mViewManager.setStrokeWidth(view, value == null ? "1" : (String) value);
        break;
      case "strokeMiterlimit":
        // Unlike the opacities, a cleared miter limit becomes 0 rather than a positive value.
        mViewManager.setStrokeMiterlimit(view, value != null ? ((Double) value).floatValue() : 0);
        break;
      case "vectorEffect":
        mViewManager.setVectorEffect(view, value != null ? ((Double) value).intValue() : 0);
        break;
      case "fill":
        mViewManager.setFill(view, (ReadableMap) value);
        break;
      case "mask":
        mViewManager.setMask(view, value != null ? (String) value : null);
        break;
      case "strokeOpacity":
        mViewManager.setStrokeOpacity(view, value != null ? ((Double) value).floatValue() : 1);
        break;
      default:
        // Props not listed above, such as the shared view props, are handled by the base delegate.
        super.setProperty(view, propName, value);
    }
  }
}
