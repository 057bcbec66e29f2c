/*
 * Feeds each LPMediaModel passed to accept into the view model's mediaPublishPreSubject through
 * onNext, without checking or altering it.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.zenberix.livecore.models.LPMediaModel;
import do_.g_2;

class MediaPreSubjectSink implements g_2<LPMediaModel> {
    private final LPMediaViewModel viewModel;

    public MediaPreSubjectSink(LPMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(LPMediaModel lpMediaPublishModel) throws Exception {
        viewModel.mediaPublishPreSubject.onNext(lpMediaPublishModel);
    }
}
