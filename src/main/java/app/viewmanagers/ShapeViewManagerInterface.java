/*
 * Declares the prop setters a shape view manager must implement. SvgShapeViewManager calls these
 * after converting raw bridge values. Numeric style props arrive as float or int with defaults
 * already applied. Paint props arrive as ReadableMap, lists as ReadableArray, and most other props
 * as nullable strings, which include length-like values such as cx, cy, r and strokeWidth.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface ShapeViewManagerInterface<T extends View> {
  void setOpacity(T view, float opacity);

  void setMarkerEnd(T view, @Nullable String markerEnd);

  /**
   * Stroke and fill are maps rather than colors, and the dispatcher casts them directly, so null
   * can arrive here when the prop is unset.
   */
  void setStroke(T view, @Nullable ReadableMap stroke);

  void setStrokeDasharray(T view, @Nullable ReadableArray strokeDasharray);

  void setDisplay(T view, @Nullable String display);

  /**
   * Rule and enum props such as fillRule, clipRule, strokeLinecap, strokeLinejoin and vectorEffect
   * are ints truncated from a bridge Double.
   */
  void setFillRule(T view, int fillRule);

  void setPropList(T view, @Nullable ReadableArray propList);

  void setResponsible(T view, boolean responsible);

  void setMarkerStart(T view, @Nullable String markerStart);

  void setStrokeDashoffset(T view, float strokeDashoffset);

  /**
   * Coordinates and radius stay strings, so units or percentages are left for the implementation
   * to parse.
   */
  void setCx(T view, @Nullable String cx);

  void setMatrix(T view, @Nullable ReadableArray matrix);

  void setStrokeLinecap(T view, int strokeLinecap);

  void setCy(T view, @Nullable String cy);

  void setMarkerMid(T view, @Nullable String markerMid);

  void setR(T view, @Nullable String r);

  void setName(T view, @Nullable String name);

  void setPointerEvents(T view, @Nullable String pointerEvents);

  void setClipRule(T view, int clipRule);

  void setStrokeLinejoin(T view, int strokeLinejoin);

  void setClipPath(T view, @Nullable String clipPath);

  void setFillOpacity(T view, float fillOpacity);

  void setStrokeWidth(T view, @Nullable String strokeWidth);

  void setStrokeMiterlimit(T view, float strokeMiterlimit);

  void setVectorEffect(T view, int vectorEffect);

  void setFill(T view, @Nullable ReadableMap fill);

  void setMask(T view, @Nullable String mask);

  void setStrokeOpacity(T view, float strokeOpacity);
}
