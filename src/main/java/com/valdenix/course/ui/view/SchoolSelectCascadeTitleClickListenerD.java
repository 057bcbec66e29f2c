package com.valdenix.course.ui.view;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.course.databinding.ViewSchoolSelectCascadeTitleBinding;

/**
 * Click listener that keeps a cascade title view and its binding and sends each click, with the
 * clicked view, to SchoolSelectCascadeTitleView.onThirdLevelClick; the sibling listeners G and B
 * route to the first- and second-level handlers the same way.
 */
public final class SchoolSelectCascadeTitleClickListenerD implements View.OnClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SchoolSelectCascadeTitleView titleView;

    public final ViewSchoolSelectCascadeTitleBinding binding;

    public SchoolSelectCascadeTitleClickListenerD(final SchoolSelectCascadeTitleView titleView,
                                                  final ViewSchoolSelectCascadeTitleBinding binding) {
        this.titleView = titleView;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The handler runs unless an installed hook returns a non-null result, which then stands
        // in for it on this click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SchoolSelectCascadeTitleView.onThirdLevelClick(titleView, binding, view);
        }
    }
}
