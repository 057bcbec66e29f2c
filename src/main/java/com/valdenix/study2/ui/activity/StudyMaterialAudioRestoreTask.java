/*
 * Runnable that calls StudyMaterialAudioActivity.restorePlayerView with the binding and activity
 * captured at construction. Both fields are final, so a deferred run acts on those same objects
 * rather than on whatever is current when it executes.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyMaterialAudioRestoreTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyMaterialAudioActivity activity;
    public final ActivityStudyAudioBinding binding;

    /**
     * Arguments arrive as binding then activity, the order the target method expects.
     */
    public StudyMaterialAudioRestoreTask(ActivityStudyAudioBinding activityStudyAudioBinding, StudyMaterialAudioActivity studyMaterialAudioActivity) {
        this.binding = activityStudyAudioBinding;
        this.activity = studyMaterialAudioActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The restore happens only when no interceptor is set or the interceptor returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyMaterialAudioActivity.restorePlayerView(this.binding, this.activity);
        }
    }
}
