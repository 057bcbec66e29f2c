/*
 * Stands in for the WeChat host in Robolectric login tests. install registers a fake
 * com.tencent.mm package whose signature is copied from a static field read by reflection.
 * takeRequest drains the activities the app started until it reaches one addressed to that
 * package. answerAuth serialises a SendAuth.Resp, sends it through the SDK's message channel, and
 * launches WXEntryActivity with the intent the channel produced. install must run before the app
 * sends its request, and answerAuth only after the request is sent.
 */
package com.callaria.superclass.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.callaria.superclass.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the WeChat app (an absent host) for the login tests: installed with the certificate the
 * WeChat SDK checks, it takes the app's auth request (an Intent to WeChat) and answers the way
 * WeChat does, with an Intent to the app's wxapi.WXEntryActivity carrying a SendAuth.Resp.
 */
final class WeChatApp {
    private WeChatApp() {
    }

    static void install() throws Exception {
        // The field is static, so get(null) reads it; if the SDK renames it, install fails with
        // NoSuchFieldException before any test runs.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) sig.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The app's last request to WeChat, or null. */
    static Intent takeRequest() {
        Intent next;
        // getNextStartedActivity consumes the queue, so intents for other packages ahead of the
        // match are discarded. The first intent addressed to com.tencent.mm is returned, and null
        // once the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                return next;
            }
        }
        return null;
    }

    /** WeChat answers an auth request: errCode 0 grants code, -2 is the user's cancel. */
    static void answerAuth(String state, String code, int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        // toBundle writes errCode, code and state into the bundle's SDK keys, which is how the
        // response reaches the entry activity.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getString(com.callaria.superclass.R.string.wechat_app_id);
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send only records the started intent under Robolectric, so the test takes it off the
        // queue and builds the entry activity from it itself.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs create, start and resume, so WXEntryActivity handles the response before
        // answerAuth returns.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 s at most, running main-looper work between
     * checks. It returns quietly on timeout, so callers assert the outcome afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The first view of type under root (with text, when given). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first search in pre-order. A null text matches any view of the type. Otherwise
        // only a TextView whose text equals the given text matches, so a Button labelled "OK"
        // matches find(root, Button.class, "OK").
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
