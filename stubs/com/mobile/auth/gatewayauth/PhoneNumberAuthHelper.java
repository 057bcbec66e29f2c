// Stand-in for the carrier one-key auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth,
// not served). The SIM's number is the device's line-1 number (TelephonyManager), its carrier the
// SIM operator (460 00/02/07/08 mobile, 01/06/09 unicom, 03/05/11 telecom). getLoginMaskPhone answers
// the masked number with the carrier's terms (name, address). getLoginToken shows the auth page (a
// dialog: a back button, the app's registered layouts stacked in a scroll view, the masked number,
// the login button, the privacy checkbox and the terms line; one page at a time: asked again while
// it is open, it taps that page's login), telling taps to the UI click listener: 700002 login, 700003 checkbox,
// 700004 terms, 700010 back button, 700011 back key (both then fail the token with 700000, user
// cancel). Login with the box checked answers onTokenSuccess with a token naming the number
// ("flash-<number>", which the app's server stand-in reads). No number: onTokenFailed 600007.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_USER_CANCEL = "700000";
    public static final String CODE_LOGIN_CLICK = "700002";
    public static final String CODE_CHECKBOX_CLICK = "700003";
    public static final String CODE_PROTOCOL_CLICK = "700004";
    public static final String CODE_BACK_BUTTON = "700010";
    public static final String CODE_BACK_KEY = "700011";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Dialog authPage;
    private Button loginButton;
    private Context context;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) { uiClickListener = listener; }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }

    public void removeAuthRegisterXmlConfig() { xmlConfigs.clear(); }

    /**
     * Empty in this stub. In the SDK this removes the custom views registered for the auth page,
     * but this stub keeps no such views.
     */
    public void removeAuthRegisterViewConfig() { }

    public void removePrivacyAuthRegisterViewConfig() { }

    public void removePrivacyRegisterXmlConfig() { }

    public void setAuthPageUseDayLight(boolean dayLight) { }

    public void setAuthUIConfig(AuthUIConfig config) { authUIConfig = config; }

    public AuthUIConfig getAuthUIConfig() { return authUIConfig; }

    /** The SIM's number, or null. */
    private static String simNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String number = tm == null ? null : tm.getLine1Number();
            return number == null || number.isEmpty() ? null : number.replace("+86", "");
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The SIM's carrier terms {name, address}, or null for an unknown carrier. */
    private static String[] carrierTerms(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? "" : tm.getSimOperator();
        switch (op == null ? "" : op) {
            case "46000": case "46002": case "46007": case "46008":
                return new String[] {"中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html"};
            case "46001": case "46006": case "46009":
                return new String[] {"联通统一认证服务条款", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"};
            case "46003": case "46005": case "46011":
                return new String[] {"天翼账号提供认证服务与隐私协议", "https://e.189.cn/sdk/agreement/show.do?order=2&type=main&hidetop=true"};
            default:
                return null;
        }
    }

    /** The masked number: {"code","number","protocolName","protocolUrl"} to listener, or onTokenFailed. */
    public void getLoginMaskPhone(int timeoutMs, TokenResultListener listener) {
        // The timeoutMs argument is ignored here, unlike the SDK, which bounds its carrier request
        // by it. This stub answers at once from the device's own SIM data.
        String number = simNumber(context);
        String[] terms = carrierTerms(context);
        try {
            if (number == null || number.length() < 11 || terms == null) {
                listener.onTokenFailed(new JSONObject().put("code", CODE_NO_SIM).toString());
                return;
            }
            listener.onTokenSuccess(new JSONObject().put("code", CODE_SUCCESS).put("number", masked(number))
                    .put("protocolName", terms[0]).put("protocolUrl", terms[1]).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String masked(String number) {
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private void click(String code, Context context, String json) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }

    private void cancel(String code, Context context) {
        click(code, context, "");
        quitLoginPage();
        answer(false, CODE_USER_CANCEL, "");
    }

    /**
     * The timeoutMs argument is ignored here, while the SDK uses it to limit how long it waits for
     * the carrier's token.
     */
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
        if (authPage != null && authPage.isShowing()) {
            loginButton.performClick();
            return;
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout layouts = new LinearLayout(context);
        layouts.setOrientation(LinearLayout.VERTICAL);
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View view = LayoutInflater.from(context).inflate(config.layoutId, layouts, false);
            layouts.addView(view);
            if (config.delegate != null) {
                config.delegate.attach(view);
            }
        }
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> cancel(CODE_BACK_BUTTON, context));
        page.addView(back);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layouts);
        page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView maskedNumber = new TextView(context);
        maskedNumber.setText(masked(number));
        page.addView(maskedNumber);
        Button login = new Button(context);
        loginButton = login;
        Object text = authUIConfig == null ? null : authUIConfig.get("logBtnText");
        login.setText(text == null ? "本机号码一键登录" : text.toString());
        Object state = authUIConfig == null ? null : authUIConfig.get("privacyState");
        CheckBox privacy = new CheckBox(context);
        privacy.setChecked(Boolean.TRUE.equals(state));
        privacy.setOnClickListener(v -> click(CODE_CHECKBOX_CLICK, context, "{\"isChecked\":" + privacy.isChecked() + "}"));
        TextView terms = new TextView(context);
        String[] carrier = carrierTerms(context);
        StringBuilder line = new StringBuilder("同意《").append(carrier == null ? "认证服务条款" : carrier[0]).append("》");
        for (String key : new String[] {"appPrivacyOne", "appPrivacyTwo", "appPrivacyThree"}) {
            Object p = authUIConfig == null ? null : authUIConfig.get(key);
            if (p != null) {
                line.append("《").append(((String[]) p)[0]).append("》");
            }
        }
        terms.setText(line);
        terms.setOnClickListener(v -> click(CODE_PROTOCOL_CLICK, context, ""));
        login.setOnClickListener(v -> {
            click(CODE_LOGIN_CLICK, context, "{\"isChecked\":" + privacy.isChecked() + "}");
            if (privacy.isChecked()) {
                answer(true, CODE_SUCCESS, "flash-" + number);
            }
        });
        page.addView(login);
        page.addView(privacy);
        page.addView(terms);
        authPage = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        authPage.setContentView(page);
        authPage.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                cancel(CODE_BACK_KEY, context);
                return true;
            }
            return false;
        });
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

    /**
     * Does nothing in this stub. In the SDK it hides the loading indicator that the auth page
     * shows after the login tap, and this stub's page has no such indicator.
     */
    public void hideLoginLoading() { }

    public void quitLoginPage() {
        if (authPage != null && authPage.isShowing()) {
            authPage.dismiss();
        }
        authPage = null;
    }
}
