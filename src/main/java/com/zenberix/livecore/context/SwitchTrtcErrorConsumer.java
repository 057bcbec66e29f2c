/*
 * Builds one debug log line for a failed TRTC switch: the stored reason, then the error's type,
 * message, direct cause, LPException code and full stack trace, or a marker when the error is
 * null.
 */
package com.zenberix.livecore.context;

import com.zenberix.livecore.utils.LPFileLog;
import do_.g_2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 切到 TRTC 失败回调
 */
public class SwitchTrtcErrorConsumer implements g_2<Throwable> {
    public final LiveRoomImpl liveRoom;
    public final String reason;

    public SwitchTrtcErrorConsumer(LiveRoomImpl liveRoom, String reason) {
        this.liveRoom = liveRoom;
        this.reason = reason;
    }

    @Override
    public void accept(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append("switchTRTC failed: reason=").append(reason);
        if (throwable != null) {
            sb.append(", type=").append(throwable.getClass().getName());
            sb.append(", msg=").append(throwable.getMessage());

            Throwable cause = throwable.getCause();
            // The identity check keeps a throwable that reports itself as its own cause from being
            // appended a second time.
            if (cause != null && cause != throwable) {
                sb.append(", cause=").append(cause.getClass().getName()).append(":").append(cause.getMessage());
            }

            if (throwable instanceof LPException) {
                LPException lpException = (LPException) throwable;
                sb.append(", lpCode=").append(lpException.getErrorCode());
                sb.append(", lpMsg=").append(lpException.getMessage());
            }

            // printStackTrace writes into the StringWriter, so the whole trace, cause frames
            // included, lands in the same log entry.
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            sb.append(", stack=").append(stringWriter.toString());
        } else {
            sb.append(", throwable=null");
        }
        // Logs under LiveRoomImpl's class rather than this one and rethrows nothing, so a failed
        // switch ends as a log entry only.
        LPFileLog.d(LiveRoomImpl.class, sb.toString());
    }
}
