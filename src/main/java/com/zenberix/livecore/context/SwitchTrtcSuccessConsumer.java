/*
 * Logs a successful TRTC switch with its reason and, only when the result reports isTRTC, pushes
 * true to the global refresh-room subject.
 */
package com.zenberix.livecore.context;

import com.zenberix.livecore.launch.LPSwitchTRTCResult;
import com.zenberix.livecore.utils.LPFileLog;
import do_.g_2;

/**
 * 切到 TRTC 成功回调
 */
public class SwitchTrtcSuccessConsumer implements g_2<LPSwitchTRTCResult> {
    public final LiveRoomImpl liveRoom;
    public final String reason;

    public SwitchTrtcSuccessConsumer(LiveRoomImpl liveRoom, String reason) {
        this.liveRoom = liveRoom;
        this.reason = reason;
    }

    @Override
    public void accept(LPSwitchTRTCResult result) {
        // A null result counts as not TRTC, so no refresh is triggered.
        boolean isTRTC = result != null && result.isTRTC;
        LPFileLog.d(LiveRoomImpl.class, "switchTRTC success: is_trtc=" + isTRTC + ", reason=" + reason);

        // Each link of the chain is null-checked first, so a missing sdkContext, global VM or
        // subject skips the refresh.
        if (isTRTC && liveRoom.sdkContext != null && liveRoom.sdkContext.getGlobalVM() != null
                && liveRoom.sdkContext.getGlobalVM().getPublishSubjectOfRefreshRoom() != null) {
            liveRoom.sdkContext.getGlobalVM().getPublishSubjectOfRefreshRoom().onNext(true);
        }
    }
}
