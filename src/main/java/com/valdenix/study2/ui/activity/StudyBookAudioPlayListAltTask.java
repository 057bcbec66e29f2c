/*
 * Runnable that calls StudyBookAudioActivity$observerPlayList$2.applyPlayListPosition with a
 * binding and activity fixed when the task is built. Because both references are final, every run
 * acts on those same objects, even if it is posted and runs later.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyBookAudioPlayListAltTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyBookAudioActivity activity;
    public final ActivityStudyAudioBinding binding;

    /**
     * The argument order is binding then activity, which is the same order in which run passes
     * them to the target method.
     */
    public StudyBookAudioPlayListAltTask(ActivityStudyAudioBinding activityStudyAudioBinding, StudyBookAudioActivity studyBookAudioActivity) {
        this.binding = activityStudyAudioBinding;
        this.activity = studyBookAudioActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The target runs only when no interceptor is set or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyBookAudioActivity$observerPlayList$2.applyPlayListPosition(this.binding, this.activity);
        }
    }
}
