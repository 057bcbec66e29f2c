// Stand-in for React Native's com.facebook.react.uimanager.BaseViewManagerDelegate (RN 0.20.1, the
// only served version, lacks it). The host hands each prop and command of a view to a delegate;
// the props every view has (backgroundColor, opacity) are set here, the others the subclasses route.
package com.facebook.react.uimanager;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;

public abstract class BaseViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T>> {
    protected final U mViewManager;

    public BaseViewManagerDelegate(U viewManager) {
        mViewManager = viewManager;
    }

    /**
     * Only backgroundColor and opacity are handled here. React Native's delegate also sets the
     * other base props, such as elevation, transform, zIndex and accessibility props, which this
     * stub drops.
     */
    public void setProperty(T view, String propName, @Nullable Object value) {
        switch (propName) {
            case "backgroundColor":
                mViewManager.setBackgroundColor(view, value == null ? 0 : ColorPropConverter.getColor(value, view.getContext()));
                break;
            case "opacity":
                mViewManager.setOpacity(view, value == null ? 1 : ((Number) value).floatValue());
                break;
            default:
                // An unknown prop is ignored, as a view without it would.
        }
    }

    /** Views without commands ignore them. */
    public void receiveCommand(T view, String commandName, ReadableArray args) {
    }
}
