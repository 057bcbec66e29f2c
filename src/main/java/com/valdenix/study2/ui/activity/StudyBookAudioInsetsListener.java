/*
 * Answers window-inset dispatch for the study-book audio screen. The view and insets go to
 * StudyBookAudioActivity.applyWindowInsets, together with the binding and an int mode, both fixed
 * at construction. The insets that method returns become this listener's result.
 */
package com.valdenix.study2.ui.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyBookAudioInsetsListener implements OnApplyWindowInsetsListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ActivityStudyAudioBinding binding;
    /**
     * Copied once in the constructor and passed through as the second argument on every dispatch.
     * This class never reads it for anything else.
     */
    public final int windowMode;

    public StudyBookAudioInsetsListener(ActivityStudyAudioBinding activityStudyAudioBinding, int windowMode) {
        this.binding = activityStudyAudioBinding;
        this.windowMode = windowMode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result short-circuits the call: its objValue is cast to
        // WindowInsetsCompat and returned instead of asking the activity.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, windowInsetsCompat)) != null) {
            return (WindowInsetsCompat) invokeLL.objValue;
        }
        return StudyBookAudioActivity.applyWindowInsets(this.binding, this.windowMode, view, windowInsetsCompat);
    }
}
