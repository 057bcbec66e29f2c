/*
 * Runnable that calls StudyMaterialAudioActivity$observerPlayList$2.applyPlayListChange with the
 * binding and activity fixed at construction. Since both are final, a task that is posted and run
 * later still acts on the objects it captured.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyMaterialAudioPlayListTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyMaterialAudioActivity activity;
    public final ActivityStudyAudioBinding binding;

    /**
     * The parameter order is binding then activity, matching the target method, so callers must
     * keep that order.
     */
    public StudyMaterialAudioPlayListTask(ActivityStudyAudioBinding activityStudyAudioBinding, StudyMaterialAudioActivity studyMaterialAudioActivity) {
        this.binding = activityStudyAudioBinding;
        this.activity = studyMaterialAudioActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // An installed interceptor that returns non-null takes over the run, and the playlist
        // change is not applied.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyMaterialAudioActivity$observerPlayList$2.applyPlayListChange(this.binding, this.activity);
        }
    }
}
