/*
 * Binds a HomeTofuBlockView to one TofuBlockPositionData so that a click on a block reaches
 * HomeTofuBlockView.handleBlockClick.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.valdenix.cmstemplate.api.model.TofuBlockPositionData;

public final class HomeTofuBlockClickListener implements View.OnClickListener {
    public final TofuBlockPositionData positionData;
    public final HomeTofuBlockView view;

    public HomeTofuBlockClickListener(HomeTofuBlockView homeTofuBlockView, TofuBlockPositionData tofuBlockPositionData) {
        this.view = homeTofuBlockView;
        this.positionData = tofuBlockPositionData;
    }

    @Override
    public final void onClick(View view) {
        // The block's position data is passed to the handler along with the view that was actually
        // clicked.
        HomeTofuBlockView.handleBlockClick(this.view, this.positionData, view);
    }
}
