// Stand-in for NetEase captcha's Captcha (not served). validate() plays the captcha dialog: it
// shows, the user passes it, and the listener gets onValidate("true", validate, "") on the main
// thread, validate being a fresh token of the configured captcha id (the app's server stand-in
// accepts one answer per asked captcha).
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public final class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        // No dialog appears here, unlike the NetEase SDK, where the user works the captcha before
        // onValidate comes.
        new Handler(Looper.getMainLooper()).post(() -> {
            config.listener.onCaptchaShow();
            config.listener.onValidate("true", config.captchaId + ":" + UUID.randomUUID(), "");
            config.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    /**
     * Does nothing in this stub; the NetEase SDK re-lays out the shown dialog, as after a
     * rotation.
     */
    public void changeDialogLayout() {
    }

    public void destroy() {
        configuration = null;
    }
}
