/*
 * Logs a failed TRTC switch request for one matchRoomId as a single debug line through LPFileLog,
 * collecting the throwable's class, message, cause, LPException error code and full stack trace.
 */
package com.zenberix.livecore.network;

import com.zenberix.livecore.context.LPException;
import com.zenberix.livecore.utils.LPFileLog;

import do_.ValueConsumer;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LPWebServer$8 implements ValueConsumer<Throwable> {
    public final LPWebServer webServer;
    /**
     * Captured when the consumer is built, so the log line names the room whose request failed.
     */
    public final String matchRoomId;

    public LPWebServer$8(LPWebServer server, String matchRoomId) {
        this.webServer = server;
        this.matchRoomId = matchRoomId;
    }

    @Override
    public void accept(Throwable e) {
        StringBuilder builder = new StringBuilder("requestSwitchTRTC failed: matchRoomId=").append(this.matchRoomId);
        if (e != null) {
            builder.append(", type=").append(e.getClass().getName());
            String message = e.getMessage();
            builder.append(", msg=").append(message);
            Throwable cause = e.getCause();
            // The cause is added only when present and distinct from e, so a throwable whose cause
            // is itself is not reported as its own cause.
            if (cause != null && cause != e) {
                builder.append(", cause=").append(cause.getClass().getName()).append(":").append(cause.getMessage());
            }

            if (e instanceof LPException) {
                builder.append(", lpCode=").append(((LPException)e).getErrorCode());
            }

            // printStackTrace writes into the StringWriter so the trace becomes part of the same
            // log string instead of going to standard error.
            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            e.printStackTrace(pw);
            builder.append(", stack=").append(writer.toString());
        } else {
            // A null throwable still produces a log line, marked throwable=null.
            builder.append(", throwable=null");
        }

        LPFileLog.d(LPWebServer.class, builder.toString());
    }
}
