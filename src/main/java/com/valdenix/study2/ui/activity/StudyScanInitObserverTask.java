/*
 * Runnable that passes a boolean flag and a binding, both fixed at construction, to
 * StudyScanActivity$initObserver$1$1$1.updateScanState. A task posted for later therefore reports
 * the flag value as it was when the task was created.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.study2.databinding.ActivityStudyScanBinding;

public final class StudyScanInitObserverTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ActivityStudyScanBinding binding;
    public final boolean enabled;

    /**
     * The flag comes before the binding here, matching the argument order of updateScanState.
     */
    public StudyScanInitObserverTask(boolean enabled, ActivityStudyScanBinding activityStudyScanBinding) {
        this.enabled = enabled;
        this.binding = activityStudyScanBinding;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The update runs only when no interceptor is set or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StudyScanActivity$initObserver$1$1$1.updateScanState(this.enabled, this.binding);
        }
    }
}
