/*
 * Answers window-inset dispatch for the study-material audio screen. The view and insets go to
 * StudyMaterialAudioActivity.applyWindowInsets, along with a binding and an int mode that are both
 * set once at construction. The listener returns exactly the insets that method gives back.
 */
package com.valdenix.study2.ui.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyMaterialAudioInsetsListener implements OnApplyWindowInsetsListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ActivityStudyAudioBinding binding;
    /**
     * Never read here except to be forwarded as the second argument of applyWindowInsets. It stays
     * the same for the life of the listener.
     */
    public final int windowMode;

    public StudyMaterialAudioInsetsListener(ActivityStudyAudioBinding activityStudyAudioBinding, int windowMode) {
        this.binding = activityStudyAudioBinding;
        this.windowMode = windowMode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // When an interceptor is present and returns a result, that result's objValue is cast to
        // WindowInsetsCompat and returned, and the activity method is skipped.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, view, windowInsetsCompat)) != null) {
            return (WindowInsetsCompat) invokeLL.objValue;
        }
        return StudyMaterialAudioActivity.applyWindowInsets(this.binding, this.windowMode, view, windowInsetsCompat);
    }
}
