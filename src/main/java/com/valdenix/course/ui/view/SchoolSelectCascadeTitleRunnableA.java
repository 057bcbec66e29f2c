/*
 * Runnable that holds a cascade title view and its binding and, when run, calls
 * SchoolSelectCascadeTitleView.runShowTask with both; its counterpart
 * SchoolSelectCascadeTitleRunnableF calls runHideTask instead.
 */
package com.valdenix.course.ui.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.course.databinding.ViewSchoolSelectCascadeTitleBinding;

public final class SchoolSelectCascadeTitleRunnableA implements Runnable {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SchoolSelectCascadeTitleView titleView;

    public final ViewSchoolSelectCascadeTitleBinding binding;

    public SchoolSelectCascadeTitleRunnableA(final SchoolSelectCascadeTitleView titleView,
                                             final ViewSchoolSelectCascadeTitleBinding binding) {
        this.titleView = titleView;
        this.binding = binding;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The no-argument hook variant is used because run takes no parameters; a non-null hook
        // result skips the show task entirely.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SchoolSelectCascadeTitleView.runShowTask(titleView, binding);
        }
    }
}
