/*
 * Relays every frame of a ValueAnimator to InspectorWelcomeView.onEnterAnimationUpdate, passing
 * the welcome view captured at construction together with the animator.
 */
package com.valdenix.course.ui.view;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InspectorWelcomeAnimationListenerG implements ValueAnimator.AnimatorUpdateListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final InspectorWelcomeView welcomeView;

    public InspectorWelcomeAnimationListenerG(final InspectorWelcomeView welcomeView) {
        this.welcomeView = welcomeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Interceptable interceptable = $ic;
        // A non-null result from the installed hook means it handled the frame, so the enter
        // handler is skipped for that frame.
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            InspectorWelcomeView.onEnterAnimationUpdate(welcomeView, it);
        }
    }
}
