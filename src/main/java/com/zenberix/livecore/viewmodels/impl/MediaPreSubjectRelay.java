/*
 * Relays every LPMediaModel received by accept, as is, to the shared view model's
 * mediaPublishPreSubject with onNext, doing nothing else.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.zenberix.livecore.models.LPMediaModel;
import do_.g_2;

class MediaPreSubjectRelay implements g_2<LPMediaModel> {
    private final LPMediaViewModel viewModel;

    public MediaPreSubjectRelay(LPMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(LPMediaModel lpMediaPublishModel) throws Exception {
        viewModel.mediaPublishPreSubject.onNext(lpMediaPublishModel);
    }
}
