/*
 * Runnable that calls StudyMaterialAudioActivity$observerPlayList$2.applyPlayListPosition with the
 * binding and activity captured at construction. Both references are final, so a task posted for
 * later still works on the objects it was built with.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyMaterialAudioPlayListAltTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyMaterialAudioActivity activity;
    public final ActivityStudyAudioBinding binding;

    /**
     * The binding comes first and the activity second, the same order run uses when it calls the
     * target.
     */
    public StudyMaterialAudioPlayListAltTask(ActivityStudyAudioBinding activityStudyAudioBinding, StudyMaterialAudioActivity studyMaterialAudioActivity) {
        this.binding = activityStudyAudioBinding;
        this.activity = studyMaterialAudioActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The target is reached only when no interceptor is set or the interceptor returns null
        // for this run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyMaterialAudioActivity$observerPlayList$2.applyPlayListPosition(this.binding, this.activity);
        }
    }
}
