/*
 * Hands window-inset dispatch for a view to NewHomeFragment.applyHomeInsets, together with the
 * fragment and a boolean both fixed when the listener is created.
 */
package com.valdenix.course.ui.fragment;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class NewHomeInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyFlag;
    public final NewHomeFragment fragment;

    public NewHomeInsetsListener(NewHomeFragment newHomeFragment, boolean z) {
        this.fragment = newHomeFragment;
        this.applyFlag = z;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The insets returned here are whatever applyHomeInsets returns, so whether they are
        // consumed or passed on is decided there.
        return NewHomeFragment.applyHomeInsets(this.fragment, this.applyFlag, view, windowInsetsCompat);
    }
}
