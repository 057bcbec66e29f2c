/*
 * Relays the error view's retry callback to SearchLoadMoreFragment.handleErrorRefresh for the
 * fragment bound at construction; beyond that reference the listener holds no state.
 */
package com.valdenix.course.ui.fragment;

import com.callaria.superclass.ui.view.BaseErrorView;

public final class SearchErrorRefreshListener implements BaseErrorView.OnErrorRefreshListener {
    public final SearchLoadMoreFragment fragment;

    public SearchErrorRefreshListener(SearchLoadMoreFragment searchLoadMoreFragment) {
        this.fragment = searchLoadMoreFragment;
    }

    @Override
    public final void OnErrorRefresh() {
        SearchLoadMoreFragment.handleErrorRefresh(this.fragment);
    }
}
