/*
 * Runnable that calls WriteCorrectActivity$initObserver$1$2$1.refreshPageList on the activity
 * captured at construction. The activity reference is final, so a delayed run still targets it.
 */
package com.valdenix.study2.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WriteCorrectInitObserverTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WriteCorrectActivity activity;

    public WriteCorrectInitObserverTask(WriteCorrectActivity writeCorrectActivity) {
        this.activity = writeCorrectActivity;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips the refresh for this run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WriteCorrectActivity$initObserver$1$2$1.refreshPageList(this.activity);
        }
    }
}
