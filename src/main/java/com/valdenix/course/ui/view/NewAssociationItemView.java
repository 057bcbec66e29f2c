/*
 * Provides the row view for a single suggestion. After inflation it finds its detail and title
 * TextViews, and setData renders a state's HTML detail text and its group title.
 */
package com.valdenix.course.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdenix.course.data.AssociationUIState;

import resources.AppResources;

public class NewAssociationItemView extends RelativeLayout {
    public TextView detailView;
    public TextView titleView;

    public NewAssociationItemView(Context context) {
        super(context);
    }

    public NewAssociationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewAssociationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindViews() {
        detailView = findViewById(AppResources.Id.associationDetail);
        titleView = findViewById(AppResources.Id.associationTitle);
    }

    /**
     * The child TextViews only exist once inflation has finished, so setData called before this
     * point would find both fields still null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setData(AssociationUIState state) {
        // A null state or an empty HTML detail makes the method return without changing either
        // TextView.
        if (state != null && !TextUtils.isEmpty(state.getDetailHtml())) {
            detailView.setText(Html.fromHtml(state.getDetailHtml()));
            titleView.setText(state.getTitle());
            // INVISIBLE rather than GONE keeps the title's space, so untitled rows keep the same
            // layout as the first row of their group.
            titleView.setVisibility(state.getDisplayType() ? VISIBLE : INVISIBLE);
        }
    }
}
