/*
 * Click listener that keeps a cascade title view and its binding and sends each click, with the
 * clicked view, to SchoolSelectCascadeTitleView.onSecondLevelClick; the sibling listeners D and G
 * route to the third- and first-level handlers the same way.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.course.databinding.ViewSchoolSelectCascadeTitleBinding;

public final class SchoolSelectCascadeTitleClickListenerB implements View.OnClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SchoolSelectCascadeTitleView titleView;

    public final ViewSchoolSelectCascadeTitleBinding binding;

    public SchoolSelectCascadeTitleClickListenerB(SchoolSelectCascadeTitleView titleView,
                                                  ViewSchoolSelectCascadeTitleBinding binding) {
        this.titleView = titleView;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The handler runs unless an installed hook returns a non-null result, which then stands
        // in for it on this click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SchoolSelectCascadeTitleView.onSecondLevelClick(titleView, binding, view);
        }
    }
}
