/*
 * Forwards each refresh callback, with the refresh layout that fired it, to
 * HomeWebpageFragment.handleRefresh for the fragment captured at construction.
 */
package com.valdenix.course.ui.fragment;

public final class HomeWebpageRefreshListener implements ll.g_2 {
    public final HomeWebpageFragment fragment;

    public HomeWebpageRefreshListener(HomeWebpageFragment homeWebpageFragment) {
        this.fragment = homeWebpageFragment;
    }

    @Override
    public final void onRefresh(jl.f_2 refreshLayout) {
        HomeWebpageFragment.handleRefresh(this.fragment, refreshLayout);
    }
}
