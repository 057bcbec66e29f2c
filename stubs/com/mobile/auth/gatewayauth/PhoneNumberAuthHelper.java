// Stand-in for the carrier one-key auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth,
// not served). The SIM's number is the device's line-1 number (TelephonyManager). getLoginToken
// shows the auth page (a dialog with the app's registered layouts and a login button); tapping the
// button answers onTokenSuccess with a token naming the number ("flash-<number>", which the app's
// server stand-in reads). No number: onTokenFailed.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_LOGIN_CLICK = "700002";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Dialog authPage;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) { uiClickListener = listener; }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }

    public void removeAuthRegisterXmlConfig() { xmlConfigs.clear(); }

    public void removeAuthRegisterViewConfig() { }

    public void removePrivacyAuthRegisterViewConfig() { }

    public void removePrivacyRegisterXmlConfig() { }

    public void setAuthPageUseDayLight(boolean dayLight) { }

    public void setAuthUIConfig(AuthUIConfig config) { authUIConfig = config; }

    public AuthUIConfig getAuthUIConfig() { return authUIConfig; }

    /** The SIM's number, or null. */
    public static String simNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String number = tm == null ? null : tm.getLine1Number();
            return number == null || number.isEmpty() ? null : number.replace("+86", "");
        } catch (SecurityException e) {
            return null;
        }
    }

    public void getLoginToken(Context context, int timeoutMs) {
        final String number = simNumber(context);
        if (number == null) {
            answer(false, CODE_NO_SIM, "");
            return;
        }
        if (!(context instanceof Activity)) {
            answer(true, CODE_SUCCESS, "flash-" + number);
            return;
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View view = LayoutInflater.from(context).inflate(config.layoutId, page, false);
            page.addView(view);
            if (config.delegate != null) {
                config.delegate.attach(view);
            }
        }
        Button login = new Button(context);
        Object text = authUIConfig == null ? null : authUIConfig.get("logBtnText");
        login.setText(text == null ? "本机号码一键登录" : text.toString());
        login.setOnClickListener(v -> {
            if (uiClickListener != null) {
                uiClickListener.onClick(CODE_LOGIN_CLICK, context, "{\"isChecked\":true}");
            }
            answer(true, CODE_SUCCESS, "flash-" + number);
        });
        page.addView(login);
        authPage = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        authPage.setContentView(page);
        authPage.show();
    }

    private void answer(boolean success, String code, String token) {
        if (tokenListener == null) {
            return;
        }
        String json;
        try {
            json = new JSONObject().put("code", code).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (success) {
            tokenListener.onTokenSuccess(json);
        } else {
            tokenListener.onTokenFailed(json);
        }
    }

    public void hideLoginLoading() { }

    public void quitLoginPage() {
        if (authPage != null && authPage.isShowing()) {
            authPage.dismiss();
        }
        authPage = null;
    }
}
