/*
 * Profile bean that UserProfileManager stores as Gson JSON. It is Serializable, as are its nested
 * types, so the whole object graph serializes. captchaGuid, tmpLoginInfo and riskInfo have no
 * setters and are only filled by deserialization.
 */
package com.callaria.superclass.common.account;

import java.io.Serializable;

/**
 * The account server's user profile (Gson). Also the payload of a failed login: captchaGuid
 * (code 130), tmpLoginInfo and riskInfo (code 51).
 */
public class UserProfile implements Serializable {
    /**
     * Changing these public fields on the instance from getUserProfile does not reach preferences
     * until updateUserProfile is called with it.
     */
    public String session_id;
    public String user_id;
    public String name;
    public String mobile;
    public String regionCode;
    public boolean isRegister;
    private String captchaGuid;
    private TmpLoginInfo tmpLoginInfo;
    private RiskInfo riskInfo;

    public String getCaptchaGuid() {
        return captchaGuid;
    }

    public TmpLoginInfo getTmpLoginInfo() {
        return tmpLoginInfo;
    }

    public RiskInfo getRiskInfo() {
        return riskInfo;
    }

    /** A login held back until the user confirms it (continue-login dialog). */
    public static class TmpLoginInfo implements Serializable {
        public String tmpSid;
    }

    /** A risky login: which other login method the server requires, for which phone. */
    public static class RiskInfo implements Serializable {
        public int requiredLoginMethod;
        public String mobile;
        public String regionCode;
        public String tips;

        @Override
        public String toString() {
            // tips is left out of this text form.
            return "RiskInfo{requiredLoginMethod=" + requiredLoginMethod + ", mobile=" + mobile + ", regionCode=" + regionCode + "}";
        }
    }
}
