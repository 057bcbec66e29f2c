/*
 * Runnable that calls WriteCorrectActivity$initObserver$1$2$1.scrollToCurrentPage on the activity
 * captured at construction. A task that is posted and runs later still scrolls that same activity.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WriteCorrectInitObserverAltTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WriteCorrectActivity activity;

    public WriteCorrectInitObserverAltTask(WriteCorrectActivity writeCorrectActivity) {
        this.activity = writeCorrectActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // Runs the scroll only when no interceptor is set or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WriteCorrectActivity$initObserver$1$2$1.scrollToCurrentPage(this.activity);
        }
    }
}
