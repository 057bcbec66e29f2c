/*
 * Runnable that, when run, calls InspectorSettingView.updateTextView with the TextView and
 * position captured at construction.
 */
package com.valdenix.course.ui.view;

import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextViewDelayedRunnable implements Runnable {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final TextView textView;

    /**
     * Passed unchanged to updateTextView, which alone decides what the value means.
     */
    public final int position;

    public TextViewDelayedRunnable(TextView textView, int position) {
        this.textView = textView;
        this.position = position;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null result from an installed hook skips the update.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            InspectorSettingView.updateTextView(textView, position);
        }
    }
}
