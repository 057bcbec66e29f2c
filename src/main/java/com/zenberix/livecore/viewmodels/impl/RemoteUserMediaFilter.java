package com.zenberix.livecore.viewmodels.impl;

import co.e_2;
import com.zenberix.livecore.models.LPMediaModel;
import do_.r_2;

// Passes only media that belongs to a user other than the current one.
class RemoteUserMediaFilter implements r_2<LPMediaModel> {
    private final LPMediaViewModel viewModel;

    public RemoteUserMediaFilter(LPMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(@e_2 LPMediaModel v) throws Exception {
        // The current user's id is read on every call, so a change of current user applies to
        // later items. A null user or user id on the media throws.
        return !v.getUser().getUserId().equals(viewModel.getLPSDKContext().getCurrentUser().getUserId());
    }
}
