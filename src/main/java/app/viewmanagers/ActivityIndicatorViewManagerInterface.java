/*
 * Generic over the view type, so a manager applies each prop to its own View subclass; size and
 * color may arrive null.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Setters called by ActivityIndicatorViewManager for the ActivityIndicator props.
 */
public interface ActivityIndicatorViewManagerInterface<T extends View> {
  void setHidesWhenStopped(T view, boolean hidesWhenStopped);

  void setSize(T view, @Nullable String size);

  void setColor(T view, @Nullable Integer color);

  void setAnimating(T view, boolean animating);
}
