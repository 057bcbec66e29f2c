/*
 * Editor-action listener that hands each IME action on a TextView to
 * SearchEditView.handleEditorAction for one search edit view and returns that method's result,
 * which tells the TextView whether the action was consumed.
 */
package com.valdenix.course.ui.view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SearchEditViewEditorActionListener implements TextView.OnEditorActionListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SearchEditView searchEditView;

    public SearchEditViewEditorActionListener(final SearchEditView searchEditView) {
        this.searchEditView = searchEditView;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048576, this, v, actionId, event);
            // A non-null hook result ends the call with its boolean; otherwise control falls
            // through to the search view's own handler below.
            if (result != null) {
                return result.booleanValue;
            }
        }
        return SearchEditView.handleEditorAction(searchEditView, v, actionId, event);
    }
}
