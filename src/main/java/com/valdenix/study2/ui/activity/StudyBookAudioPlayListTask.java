/*
 * Runnable that calls StudyBookAudioActivity$observerPlayList$2.applyPlayListChange with the
 * binding and activity captured at construction. Because both are final, every run acts on those
 * same objects, even when it is posted and runs later.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyAudioBinding;

public final class StudyBookAudioPlayListTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StudyBookAudioActivity activity;
    public final ActivityStudyAudioBinding binding;

    /**
     * The binding comes first and the activity second, matching the order of the target method's
     * parameters.
     */
    public StudyBookAudioPlayListTask(ActivityStudyAudioBinding activityStudyAudioBinding, StudyBookAudioActivity studyBookAudioActivity) {
        this.binding = activityStudyAudioBinding;
        this.activity = studyBookAudioActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor skips the playlist update entirely.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyBookAudioActivity$observerPlayList$2.applyPlayListChange(this.binding, this.activity);
        }
    }
}
