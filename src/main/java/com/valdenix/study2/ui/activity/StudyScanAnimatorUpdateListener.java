/*
 * Receives each frame update from a ValueAnimator and forwards it to
 * StudyScanActivity.onScanAnimationUpdate. The call passes the binding captured at construction
 * and the animator itself, so the handler can read the frame's current animated value.
 */
package com.valdenix.study2.ui.activity;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyScanBinding;

public final class StudyScanAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction, so every frame of the animation writes through this same binding.
     */
    public final ActivityStudyScanBinding binding;

    public StudyScanAnimatorUpdateListener(ActivityStudyScanBinding activityStudyScanBinding) {
        this.binding = activityStudyScanBinding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Interceptable interceptable = $ic;
        // The frame is forwarded only when no interceptor is set or the interceptor returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, valueAnimator) == null) {
            StudyScanActivity.onScanAnimationUpdate(this.binding, valueAnimator);
        }
    }
}
