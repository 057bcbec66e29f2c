// Stand-in for the account server: the endpoints of account.AccountLoginApiService served from
// in-memory state (accounts with phone, region and password; issued passcodes; sessions; held-back
// risky logins; forget-password tips; login support ways). Failure codes: 130 captcha needed,
// 51 risky login (continue or verify by passcode), 140 WeChat account not bound to a phone.
// Seeded accounts: +86 13800138000 / Passw0rd! (bound to WeChat user "wx-demo-student"), and
// +86 13900139000 / Risk1234! (flagged risky). A WeChat login code names the WeChat user (there is no
// WeChat server to exchange it with); a one-key token names the SIM's number.
package com.callaria.superclass.devserver;

import com.callaria.superclass.devserver.DevServer.Reply;
import com.callaria.superclass.devserver.DevServer.Request;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountEndpoints {
    /** Wrong passwords after which a password login needs a captcha answer. */
    static final int WRONG_PASSWORDS_BEFORE_CAPTCHA = 3;
    /** Passcodes sent to one phone in PASSCODE_WINDOW_MS after which a captcha answer is needed. */
    static final int PASSCODES_BEFORE_CAPTCHA = 3;
    static final long PASSCODE_WINDOW_MS = 10 * 60_000L;
    static final long PASSCODE_TTL_MS = 5 * 60_000L;
    static final long EMERGENCY_TOKEN_TTL_MS = 7 * 24 * 3600_000L;
    static final String SERVICE_PHONE = "400-000-0000";
    static final String HELP_URL = "https://www.app.example/help/passcode";

    static final class Account {
        final String userId;
        String mobile;
        String regionCode;
        String password;
        String name;
        boolean risky;
        String wechatOpenId;
        int wrongPasswords;
        String emergencyToken;
        long emergencyExpireAt;

        Account(String userId, String mobile, String regionCode, String password, String name) {
            this.userId = userId;
            this.mobile = mobile;
            this.regionCode = regionCode;
            this.password = password;
            this.name = name;
        }
    }

    static final class Passcode {
        final String code;
        final long expireAt;

        Passcode(String code, long expireAt) {
            this.code = code;
            this.expireAt = expireAt;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Passcode> PASSCODES = new ConcurrentHashMap<>();
    private static final Map<String, List<Long>> PASSCODE_SENDS = new ConcurrentHashMap<>();
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, String> HELD_LOGINS = new ConcurrentHashMap<>();
    private static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> FLASH_STATISTICS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> PUSH_IDS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> REGISTRATION_INFO = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextUserId = 10001;

    private AccountEndpoints() {
    }

    static synchronized void install() {
        if (ACCOUNTS.isEmpty()) {
            addAccount("13800138000", "86", "Passw0rd!", "Demo Student").wechatOpenId = "wx-demo-student";
            addAccount("13900139000", "86", "Risk1234!", "Risky Student").risky = true;
            addAccount("13300133000", "86", "Forgot001!", "Forgetful Student"); // the forgot-password runs set a new one
        }
        DevServer.register("POST", "/v1/user/login", AccountEndpoints::loginByPassword);
        DevServer.register("POST", "/v1/user/commitLogin", AccountEndpoints::commitLogin);
        DevServer.register("GET", "/v1/user/logout", r -> SESSIONS.remove(r.param("sid")) == null
                ? Reply.fail(401, "会话已失效", null) : Reply.ok(null));
        DevServer.register("POST", "/v1/user/sendPasscode", AccountEndpoints::sendPasscode);
        DevServer.register("POST", "/v1/user/validatePasscode", r -> checkPasscode(r, r.param("type"))
                ? Reply.ok(new LinkedHashMap<>()) : Reply.fail(20, "验证码错误或已过期", null));
        DevServer.register("POST", "/v1/user/loginSms", AccountEndpoints::loginByPasscode);
        DevServer.register("POST", "/v1/user/loginSmsAppForTuTu", AccountEndpoints::loginByPasscode);
        DevServer.register("POST", "/v1/user/flashLogin", AccountEndpoints::loginByFlash);
        DevServer.register("POST", "/v1/user/flashLoginAppForTuTu", AccountEndpoints::loginByFlash);
        DevServer.register("POST", "/v1/user/flash/statistic", r -> {
            FLASH_STATISTICS.merge(r.param("type"), 1, Integer::sum);
            return Reply.ok(null);
        });
        DevServer.register("POST", "/v1/user/weixin/login", AccountEndpoints::loginWithWechat);
        DevServer.register("POST", "/v1/user/weixin/loginAppForTuTu", AccountEndpoints::loginWithWechat);
        DevServer.register("POST", "/v1/user/weixin/register/standard", AccountEndpoints::wechatBindPhone);
        DevServer.register("POST", "/v1/user/weixin/registerFlash", AccountEndpoints::bindByFlash);
        DevServer.register("POST", "/v1/user/weixin/registerFlash/standard", AccountEndpoints::bindByFlash);
        DevServer.register("POST", "/v1/user/newResetPassword", AccountEndpoints::resetPassword);
        DevServer.register("POST", "/v1/user/changeMobile", AccountEndpoints::changeMobile);
        DevServer.register("POST", "/v1/user/emergency/eligibility", r -> {
            Account a = ACCOUNTS.get(key(r.param("regionCode"), r.param("mobile")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("eligible", a != null && emergencyTokenValid(a, r.param("token")));
            return Reply.ok(data);
        });
        DevServer.register("POST", "/v1/user/emergency/login", r -> {
            Account a = ACCOUNTS.get(key(r.param("regionCode"), r.param("mobile")));
            if (a == null || !emergencyTokenValid(a, r.param("token"))) {
                return Reply.fail(60, "紧急登录凭证无效", null);
            }
            return signIn(a, false);
        });
        DevServer.register("GET", "/v1/user/notice/forget", AccountEndpoints::forgetPasswordTips);
        DevServer.register("GET", "/v1/user/loginSupport", r -> {
            List<Map<String, Object>> ways = new ArrayList<>();
            ways.add(way("手机验证码登录", 3));
            ways.add(way("密码登录", 1));
            ways.add(way("微信登录", 2));
            if (!r.param("deviceType").equals("pad")) {
                ways.add(way("本机号码一键登录", 4));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("supportList", ways);
            return Reply.ok(data);
        });
        DevServer.register("POST", "/user/v2/update_pushid2", r -> {
            Account a = sessionAccount(r);
            if (a == null) {
                return Reply.fail(401, "请先登录", null);
            }
            PUSH_IDS.put(a.userId, new LinkedHashMap<>(r.params));
            return Reply.ok(null);
        });
        DevServer.register("POST", "/v1/user_experience/student/registrationInfo/upload", r -> {
            Account a = sessionAccount(r);
            if (a == null) {
                return Reply.fail(401, "请先登录", null);
            }
            REGISTRATION_INFO.put(a.userId, new LinkedHashMap<>(r.params));
            return Reply.ok(null);
        });
    }

    /** The passcode last issued to a phone for a type (what the SMS would carry); null if none. */
    public static String issuedPasscode(String regionCode, String mobile, String type) {
        Passcode p = PASSCODES.get(key(regionCode, mobile) + "#" + type);
        return p == null ? null : p.code;
    }

    private static Account addAccount(String mobile, String regionCode, String password, String name) {
        Account a = new Account(String.valueOf(nextUserId++), mobile, regionCode, password, name);
        ACCOUNTS.put(key(regionCode, mobile), a);
        return a;
    }

    static String key(String regionCode, String mobile) {
        String cc = regionCode == null || regionCode.isEmpty() ? "86" : regionCode.replace("+", "");
        return cc + "-" + mobile.replace(" ", "");
    }

    private static Reply loginByPassword(Request r) {
        String mobile = r.param("mobile");
        Account a = ACCOUNTS.get(key(r.param("regionCode"), mobile));
        if (a == null) {
            return Reply.fail(10, "账号不存在，请使用验证码登录", null);
        }
        if (a.wrongPasswords >= WRONG_PASSWORDS_BEFORE_CAPTCHA && !captchaAnswered(r)) {
            return Reply.fail(130, "请完成图形验证", captchaData(mobile));
        }
        if (r.param("password").isEmpty() && a.userId.equals(HELD_LOGINS.get(r.param("tmpSid")))) {
            // The user confirmed a held-back risky login (no password: the dialog's continue).
            HELD_LOGINS.remove(r.param("tmpSid"));
            return signIn(a, false);
        }
        if (!a.password.equals(r.param("password"))) {
            a.wrongPasswords++;
            return Reply.fail(11, "密码错误，还可尝试" + Math.max(0, 5 - a.wrongPasswords) + "次", null);
        }
        a.wrongPasswords = 0;
        if (a.risky) {
            return Reply.fail(51, "账号存在风险，请验证后登录", riskData(a));
        }
        return signIn(a, false);
    }

    private static Map<String, Object> riskData(Account a) {
        String tmpSid = UUID.randomUUID().toString();
        HELD_LOGINS.put(tmpSid, a.userId);
        Map<String, Object> tmp = new LinkedHashMap<>();
        tmp.put("tmpSid", tmpSid);
        Map<String, Object> risk = new LinkedHashMap<>();
        risk.put("requiredLoginMethod", 3);
        risk.put("mobile", a.mobile);
        risk.put("regionCode", a.regionCode);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tmpLoginInfo", tmp);
        data.put("riskInfo", risk);
        return data;
    }

    private static Reply commitLogin(Request r) {
        String userId = HELD_LOGINS.remove(r.param("tmpSid"));
        Account a = userId == null ? null : byUserId(userId);
        return a == null ? Reply.fail(52, "登录已失效，请重新登录", null) : signIn(a, false);
    }

    private static Reply sendPasscode(Request r) {
        String mobile = r.param("mobile");
        if (mobile.isEmpty()) {
            return Reply.fail(21, "请输入手机号", null);
        }
        String k = key(r.param("regionCode"), mobile);
        long now = System.currentTimeMillis();
        List<Long> sends = PASSCODE_SENDS.computeIfAbsent(k, x -> new ArrayList<>());
        synchronized (sends) {
            sends.removeIf(t -> t < now - PASSCODE_WINDOW_MS);
            if (sends.size() >= PASSCODES_BEFORE_CAPTCHA && !captchaAnswered(r)) {
                return Reply.fail(130, "请完成图形验证", captchaData(mobile));
            }
            sends.add(now);
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        PASSCODES.put(k + "#" + r.param("type"), new Passcode(code, now + PASSCODE_TTL_MS));
        System.out.println("[account server] passcode for +" + k + " (type " + r.param("type") + "): " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captchaGuid", null);
        data.put("captchaUrl", null);
        return Reply.ok(data);
    }

    private static boolean checkPasscode(Request r, String type) {
        Passcode p = PASSCODES.get(key(r.param("regionCode"), r.param("mobile")) + "#" + type);
        return p != null && p.expireAt > System.currentTimeMillis() && p.code.equals(r.param("passcode"));
    }

    private static Reply loginByPasscode(Request r) {
        if (!checkPasscode(r, "3")) {
            return Reply.fail(20, "验证码错误或已过期", null);
        }
        PASSCODES.remove(key(r.param("regionCode"), r.param("mobile")) + "#3");
        return signInOrRegister(r.param("mobile"), r.param("regionCode"));
    }

    private static Reply loginByFlash(Request r) {
        String mobile = flashMobile(r.param("token"));
        if (mobile == null) {
            return Reply.fail(30, "一键登录失败，请使用其他方式登录", null);
        }
        return signInOrRegister(mobile, "86");
    }

    /** The carrier stand-in's token names the SIM's number: "flash-<mobile>". */
    private static String flashMobile(String token) {
        return token.startsWith("flash-") && token.length() > 6 ? token.substring(6) : null;
    }

    private static Reply loginWithWechat(Request r) {
        String openId = r.param("code");
        if (openId.isEmpty()) {
            return Reply.fail(40, "微信授权失败", null);
        }
        for (Account a : ACCOUNTS.values()) {
            if (openId.equals(a.wechatOpenId)) {
                return signIn(a, false);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("weixinCode", openId);
        return Reply.fail(140, "请绑定手机号", data);
    }

    private static Reply wechatBindPhone(Request r) {
        if (!checkPasscode(r, "11")) {
            return Reply.fail(20, "验证码错误或已过期", null);
        }
        return bind(r.param("mobile"), r.param("regionCode"), r.param("weixinCode"));
    }

    private static Reply bindByFlash(Request r) {
        String mobile = flashMobile(r.param("token"));
        if (mobile == null) {
            return Reply.fail(30, "一键绑定失败，请使用验证码绑定", null);
        }
        return bind(mobile, "86", r.param("weixinCode"));
    }

    private static Reply bind(String mobile, String regionCode, String openId) {
        if (openId.isEmpty()) {
            return Reply.fail(40, "微信授权失败", null);
        }
        Account a = ACCOUNTS.get(key(regionCode, mobile));
        boolean created = a == null;
        if (created) {
            a = addAccount(mobile, regionCode.isEmpty() ? "86" : regionCode, "", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
        } else if (a.wechatOpenId != null && !a.wechatOpenId.equals(openId)) {
            return Reply.fail(141, "该手机号已绑定其他微信", null);
        }
        a.wechatOpenId = openId;
        return signIn(a, created);
    }

    private static Reply resetPassword(Request r) {
        if (!checkPasscode(r, "2")) {
            return Reply.fail(20, "验证码错误或已过期", null);
        }
        String password = r.param("password");
        if (password.length() < 8) {
            return Reply.fail(22, "密码至少8位", null);
        }
        Account a = ACCOUNTS.get(key(r.param("regionCode"), r.param("mobile")));
        if (a == null) {
            return Reply.fail(10, "账号不存在", null);
        }
        a.password = password;
        a.wrongPasswords = 0;
        PASSCODES.remove(key(r.param("regionCode"), r.param("mobile")) + "#2");
        return signIn(a, false);
    }

    private static Reply changeMobile(Request r) {
        Account a = sessionAccount(r);
        if (a == null) {
            return Reply.fail(401, "请先登录", null);
        }
        if (!checkPasscode(r, "2")) {
            return Reply.fail(20, "验证码错误或已过期", null);
        }
        String newKey = key(r.param("regionCode"), r.param("mobile"));
        if (ACCOUNTS.containsKey(newKey)) {
            return Reply.fail(23, "该手机号已注册", null);
        }
        ACCOUNTS.remove(key(a.regionCode, a.mobile));
        a.mobile = r.param("mobile");
        a.regionCode = r.param("regionCode").isEmpty() ? "86" : r.param("regionCode");
        ACCOUNTS.put(newKey, a);
        return Reply.ok(profile(a, null, false));
    }

    private static Reply forgetPasswordTips(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> actions = new ArrayList<>();
        actions.add(action("在线客服", "customerService"));
        actions.add(action(SERVICE_PHONE, "call"));
        Map<String, Object> help = action("帮助中心", "webView");
        help.put("url", HELP_URL);
        actions.add(help);
        String mobile = r.param("mobile");
        boolean known = !mobile.isEmpty() && ACCOUNTS.containsKey(key(r.param("regionCode"), mobile));
        data.put("content", (known ? "手机号" + mobile + "收不到验证码？" : "收不到验证码？")
                + "请联系在线客服，或拨打" + SERVICE_PHONE + "，也可查看帮助中心");
        data.put("actionList", actions);
        return Reply.ok(data);
    }

    private static Map<String, Object> action(String content, String action) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", content);
        m.put("action", action);
        return m;
    }

    private static Map<String, Object> way(String desc, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("desc", desc);
        m.put("type", type);
        return m;
    }

    private static Reply signInOrRegister(String mobile, String regionCode) {
        Account a = ACCOUNTS.get(key(regionCode, mobile));
        boolean created = a == null;
        if (created) {
            a = addAccount(mobile, regionCode.isEmpty() ? "86" : regionCode, "", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
        }
        return signIn(a, created);
    }

    private static Reply signIn(Account a, boolean registered) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(sid, a.userId);
        a.emergencyToken = UUID.randomUUID().toString();
        a.emergencyExpireAt = System.currentTimeMillis() + EMERGENCY_TOKEN_TTL_MS;
        return Reply.ok(profile(a, sid, registered))
                .header("X-Session-Id", sid)
                .header("X-Emergency-Token", a.emergencyToken)
                .header("X-Emergency-Expire-At", String.valueOf(a.emergencyExpireAt));
    }

    private static Map<String, Object> profile(Account a, String sid, boolean registered) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("session_id", sid);
        p.put("user_id", a.userId);
        p.put("name", a.name);
        p.put("mobile", a.mobile);
        p.put("regionCode", a.regionCode);
        p.put("isRegister", registered);
        return p;
    }

    private static boolean emergencyTokenValid(Account a, String token) {
        return a.emergencyToken != null && a.emergencyToken.equals(token) && a.emergencyExpireAt > System.currentTimeMillis();
    }

    private static Map<String, Object> captchaData(String mobile) {
        String guid = UUID.randomUUID().toString();
        CAPTCHAS.put(guid, mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captchaGuid", guid);
        data.put("captchaUrl", "captcha://" + guid);
        return data;
    }

    /** A captcha answer counts once, for a phone this server asked a captcha of. */
    private static boolean captchaAnswered(Request r) {
        return !r.param("captchaValidate").isEmpty() && CAPTCHAS.values().remove(r.param("mobile"));
    }

    private static Account sessionAccount(Request r) {
        String sid = r.header("X-Session-Id");
        String userId = sid == null ? null : SESSIONS.get(sid);
        return userId == null ? null : byUserId(userId);
    }

    private static Account byUserId(String userId) {
        for (Account a : ACCOUNTS.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }
}
