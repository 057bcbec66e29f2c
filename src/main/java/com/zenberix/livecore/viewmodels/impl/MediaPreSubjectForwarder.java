/*
 * Pushes each LPMediaModel given to accept straight into the view model's mediaPublishPreSubject
 * through onNext, unchanged and unfiltered.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.zenberix.livecore.models.LPMediaModel;
import do_.g_2;

class MediaPreSubjectForwarder implements g_2<LPMediaModel> {
    private final LPMediaViewModel viewModel;

    public MediaPreSubjectForwarder(LPMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(LPMediaModel lpMediaPublishModel) throws Exception {
        viewModel.mediaPublishPreSubject.onNext(lpMediaPublishModel);
    }
}
