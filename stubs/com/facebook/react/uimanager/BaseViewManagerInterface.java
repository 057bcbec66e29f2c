// Stand-in for React Native's com.facebook.react.uimanager.BaseViewManagerInterface (RN 0.20.1, the
// only served version, lacks it): the setters of the props every view has.
package com.facebook.react.uimanager;

import android.view.View;

/**
 * Declares only these two setters. React Native's interface has many more, such as setElevation
 * and setTransform.
 */
public interface BaseViewManagerInterface<T extends View> {
    void setBackgroundColor(T view, int backgroundColor);

    void setOpacity(T view, float opacity);
}
