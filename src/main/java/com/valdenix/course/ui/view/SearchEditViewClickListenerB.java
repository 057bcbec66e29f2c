/*
 * Click listener that pairs a search-edit binding with its SearchEditView and passes both, with
 * the clicked view, to SearchEditView.onSearchEditClick; the binding comes first in both the
 * constructor and the handler arguments.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.valdenix.course.databinding.ViewSearchEditViewV2Binding;

public final class SearchEditViewClickListenerB implements View.OnClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final ViewSearchEditViewV2Binding binding;

    public final SearchEditView searchEditView;

    public SearchEditViewClickListenerB(final ViewSearchEditViewV2Binding binding, final SearchEditView searchEditView) {
        this.binding = binding;
        this.searchEditView = searchEditView;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Any non-null hook result means the hook took the click and onSearchEditClick is not
        // called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SearchEditView.onSearchEditClick(binding, searchEditView, view);
        }
    }
}
