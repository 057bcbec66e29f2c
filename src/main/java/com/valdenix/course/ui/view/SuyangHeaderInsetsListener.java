/*
 * Hands window-inset dispatch for the header's view to SuyangHeader.applyHeaderInsets together
 * with the header bound at construction.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SuyangHeaderInsetsListener implements OnApplyWindowInsetsListener {
    public final SuyangHeader header;

    public SuyangHeaderInsetsListener(SuyangHeader suyangHeader) {
        this.header = suyangHeader;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The handler's return value is passed straight back, so it decides which insets remain
        // for child views.
        return SuyangHeader.applyHeaderInsets(this.header, view, windowInsetsCompat);
    }
}
