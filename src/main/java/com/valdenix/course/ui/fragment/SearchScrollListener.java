/*
 * Passes every scroll change of a NestedScrollView to SearchLoadMoreFragment.handleScrollChange
 * along with the bound fragment. The current and previous scroll offsets are forwarded unchanged
 * and in the same order.
 */
package com.valdenix.course.ui.fragment;

import androidx.core.widget.NestedScrollView;

public final class SearchScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final SearchLoadMoreFragment fragment;

    public SearchScrollListener(SearchLoadMoreFragment searchLoadMoreFragment) {
        this.fragment = searchLoadMoreFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchLoadMoreFragment.handleScrollChange(this.fragment, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
