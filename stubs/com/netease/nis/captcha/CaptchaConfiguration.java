// Stand-in for NetEase captcha's CaptchaConfiguration (not served): the captcha id, listener and timeout.
package com.netease.nis.captcha;

import android.content.Context;

public final class CaptchaConfiguration {
    final String captchaId;
    final CaptchaListener listener;
    final long timeout;
    final Context context;

    private CaptchaConfiguration(Builder b, Context context) {
        this.captchaId = b.captchaId;
        this.listener = b.listener;
        this.timeout = b.timeout;
        this.context = context;
    }

    public static final class Builder {
        private String captchaId = "";
        private CaptchaListener listener;
        private long timeout = 10000;

        public Builder captchaId(String captchaId) { this.captchaId = captchaId; return this; }

        public Builder listener(CaptchaListener listener) { this.listener = listener; return this; }

        /**
         * The flag is dropped here, while the NetEase builder uses it to turn on debug mode.
         */
        public Builder debug(boolean debug) { return this; }

        public Builder timeout(long timeout) { this.timeout = timeout; return this; }

        public CaptchaConfiguration build(Context context) { return new CaptchaConfiguration(this, context); }
    }
}
