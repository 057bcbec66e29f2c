/*
 * Item-click listener for an AdapterView that forwards the parent, clicked view, position and row
 * id to SearchView.onSearchItemClick for the SearchView it was built with.
 */
package com.valdenix.course.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchViewItemClickListener implements AdapterView.OnItemClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SearchView searchView;

    public SearchViewItemClickListener(final SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Interceptable interceptable = $ic;
        // The four arguments are boxed into an Object array for the hook; a null hook or a null
        // result lets the SearchView handler run.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{parent, view, position, id}) == null) {
            SearchView.onSearchItemClick(searchView, parent, view, position, id);
        }
    }
}
