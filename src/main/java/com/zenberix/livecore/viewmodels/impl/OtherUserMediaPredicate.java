package com.zenberix.livecore.viewmodels.impl;

import com.zenberix.livecore.models.LPMediaModel;
import co.e_2;
import do_.r_2;

// Passes only media that belongs to a user other than the current one.
class OtherUserMediaPredicate implements r_2<LPMediaModel> {
    private final LPMediaViewModel viewModel;

    public OtherUserMediaPredicate(LPMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(@e_2 LPMediaModel v) throws Exception {
        // The current user's id is fetched per call, not cached. A null user or id on the media
        // throws.
        return !v.getUser().getUserId().equals(viewModel.getLPSDKContext().getCurrentUser().getUserId());
    }
}
