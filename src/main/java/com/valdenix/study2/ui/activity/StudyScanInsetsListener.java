/*
 * Answers window-inset dispatch for the study-scan screen. It passes the activity captured at
 * construction, the view and the incoming insets to StudyScanActivity.applyWindowInsets. The
 * insets returned by that method become the listener's result unchanged.
 */
package com.valdenix.study2.ui.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StudyScanInsetsListener implements OnApplyWindowInsetsListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Unlike a binding, the whole activity is captured here, and it stays fixed for the listener's
     * lifetime.
     */
    public final StudyScanActivity activity;

    public StudyScanInsetsListener(StudyScanActivity studyScanActivity) {
        this.activity = studyScanActivity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // If an interceptor is installed and returns a result, its objValue is cast to
        // WindowInsetsCompat and returned; the activity method is then not called.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, windowInsetsCompat)) != null) {
            return (WindowInsetsCompat) invokeLL.objValue;
        }
        return StudyScanActivity.applyWindowInsets(this.activity, view, windowInsetsCompat);
    }
}
