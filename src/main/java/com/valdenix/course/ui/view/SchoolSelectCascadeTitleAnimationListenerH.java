/*
 * Animation listener bound to a single TextView that forwards each animator frame, together with
 * that view, to SchoolSelectCascadeTitleView.onTextViewAnimationUpdate, so one listener drives
 * exactly one text view.
 */
package com.valdenix.course.ui.view;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SchoolSelectCascadeTitleAnimationListenerH
        implements ValueAnimator.AnimatorUpdateListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final TextView textView;

    public SchoolSelectCascadeTitleAnimationListenerH(final TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed hook replaces the forwarded update for that frame.
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            SchoolSelectCascadeTitleView.onTextViewAnimationUpdate(textView, animation);
        }
    }
}
