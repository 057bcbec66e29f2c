// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, not served). The QQ app is an absent
// host: shareToQzone hands the share bundle to QQ as an Intent started for result with QQ's request
// code (10104; 10103 is QQ's code for a share to a QQ chat), and keeps the share's listener. QQ's
// answer comes back the way QQ delivers it, into the sharing activity's onActivityResult, which hands
// it to onActivityResultData: RESULT_CANCELED is a cancel; otherwise the Intent's "key_response"
// extra is QQ's JSON answer, "ret" 0 a completed share (the JSON goes to onComplete), any other
// "ret" an error (code "ret", message "msg").
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final int REQUEST_QZONE_SHARE = 10104;
    static final String KEY_RESPONSE = "key_response";

    private static boolean permissionGranted;
    /** The listener of each share still waiting for QQ's answer, by request code. */
    private static final Map<Integer, IUiListener> waiting = new HashMap<>();

    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context.getApplicationContext(), authorities);
    }

    /** The user agreed to the app's privacy terms: only then does the SDK talk to QQ. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        if (!permissionGranted) {
            listener.onError(new UiError(-1, "permission not granted", null));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
                .putExtras(params)
                .putExtra("appid", appId)
                .putExtra("authorities", authorities)
                .putExtra("from_package", context.getPackageName());
        waiting.put(REQUEST_QZONE_SHARE, listener);
        activity.startActivityForResult(intent, REQUEST_QZONE_SHARE);
    }

    /**
     * Hands QQ's answer for a request code to the listener of the share that asked (or, when none
     * is waiting, to the given one). Returns whether a listener took it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener target = waiting.remove(requestCode);
        if (target == null) {
            target = listener;
        }
        if (target == null) {
            return false;
        }
        handleResultData(resultCode, data, target);
        return true;
    }

    private static void handleResultData(int resultCode, Intent data, IUiListener listener) {
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            listener.onError(new UiError(-6, "no answer from QQ", null));
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            int ret = json.optInt("ret", -1);
            if (ret == 0) {
                listener.onComplete(json);
            } else {
                listener.onError(new UiError(ret, json.optString("msg"), response));
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad answer from QQ", response));
        }
    }
}
