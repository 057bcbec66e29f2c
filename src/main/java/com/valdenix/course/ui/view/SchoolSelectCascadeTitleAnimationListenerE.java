/*
 * Animation listener holding the school-select cascade title binding; on each animator frame it
 * calls SchoolSelectCascadeTitleView.onCollapseAnimationUpdate with that binding and the animator.
 */
package com.valdenix.course.ui.view;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.course.databinding.ViewSchoolSelectCascadeTitleBinding;

public final class SchoolSelectCascadeTitleAnimationListenerE
        implements ValueAnimator.AnimatorUpdateListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final ViewSchoolSelectCascadeTitleBinding binding;

    public SchoolSelectCascadeTitleAnimationListenerE(final ViewSchoolSelectCascadeTitleBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Interceptable interceptable = $ic;
        // With no hook, or a hook that returns null, the collapse handler runs; a non-null hook
        // result suppresses this frame's update.
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            SchoolSelectCascadeTitleView.onCollapseAnimationUpdate(binding, it);
        }
    }
}
