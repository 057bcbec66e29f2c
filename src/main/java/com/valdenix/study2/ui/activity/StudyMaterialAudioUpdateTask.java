/*
 * Runnable that calls StudyMaterialAudioActivity.updatePlayerView with the binding and activity
 * fixed at construction. Both are final, so however late the task runs, it updates through the
 * objects it was created with.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyMaterialAudioUpdateTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyMaterialAudioActivity activity;
    public final ActivityStudyAudioBinding binding;

    /**
     * Arguments arrive as binding then activity, and run passes them to the target in the same
     * order.
     */
    public StudyMaterialAudioUpdateTask(ActivityStudyAudioBinding activityStudyAudioBinding, StudyMaterialAudioActivity studyMaterialAudioActivity) {
        this.binding = activityStudyAudioBinding;
        this.activity = studyMaterialAudioActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result cancels this run's update, and the player view is left as
        // it was.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyMaterialAudioActivity.updatePlayerView(this.binding, this.activity);
        }
    }
}
