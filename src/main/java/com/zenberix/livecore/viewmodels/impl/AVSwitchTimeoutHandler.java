/*
 * On each accept call, this reads the shared view model's success flag and, if it is not set,
 * hands a Timeout to the room listener from its SDK context.
 */
package com.zenberix.livecore.viewmodels.impl;

import com.zenberix.livecore.context.LPConstants;
import do_.g_2;

// Reports a timeout when the audio/video switch has not succeeded yet.
class AVSwitchTimeoutHandler implements g_2<Long> {
    private final LPMediaViewModel viewModel;

    public AVSwitchTimeoutHandler(LPMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // The Long argument is never read; only this flag decides.
        if (!viewModel.isAVSwitchSuccess) {
            viewModel.getLPSDKContext().getRoomListener().onAVSwitchCallback(LPConstants.AVSwitchType.Timeout);
        }
    }
}
