/*
 * Answers window-inset dispatch for a view on the speak-recite screen. It passes the binding
 * captured at construction, the view and the incoming insets to
 * SpeakReciteActivity.applyWindowInsets. The listener returns whatever insets that method
 * produces, so all the inset handling lives in the activity.
 */
package com.valdenix.study2.ui.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivitySpeakReciteBinding;

public final class SpeakReciteInsetsListener implements OnApplyWindowInsetsListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ActivitySpeakReciteBinding binding;

    public SpeakReciteInsetsListener(ActivitySpeakReciteBinding activitySpeakReciteBinding) {
        this.binding = activitySpeakReciteBinding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // If an interceptor is installed and returns a result, that result's objValue is cast to
        // WindowInsetsCompat and returned; the activity method then never runs for this dispatch.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, windowInsetsCompat)) != null) {
            return (WindowInsetsCompat) invokeLL.objValue;
        }
        return SpeakReciteActivity.applyWindowInsets(this.binding, view, windowInsetsCompat);
    }
}
