/*
 * Bridges web page requests to WeChat: it binds the account through WeChat auth, copies a WeChat
 * number and opens the app, and shows a follow-teacher dialog after fetching the teacher's WeChat
 * data. Each entry point parses a JSON string from the first call argument and logs a parse
 * failure rather than reporting it. None of them replies through the callback. The dialog opened
 * by the fetch listener is kept in followDialog so that onDestroy can dismiss it.
 */
package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.utils.PackageUtils;
import com.callaria.superclass.common.account.AuthManager;
import com.callaria.superclass.common.followwechat.FollowWeChatData;
import com.callaria.superclass.common.followwechat.FollowWeChatDialog;
import com.callaria.superclass.common.followwechat.GetTeacherWeChatUtil;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.ui.toast.ToastManager;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import wechat.BaseWechatPlugin;

public class WechatPlugin extends BaseWechatPlugin {
    public static final String TAG = "GTWechatPlugin";
    public HybridContext context;
    public Dialog followDialog;

    public WechatPlugin(HybridContext context) {
        this.context = context;
    }

    @Override
    public String getPluginName() {
        return "gtwechat";
    }

    @Override
    public void bindWeChat(PluginCall pluginData, PluginCallback callback) {
        // The install check and the toasts use the application context, not the hybrid page's
        // context.
        Context context = Env.getApplicationContext();
        if (!PackageUtils.isWechatInstalled(context)) {
            ToastManager.getInstance().showMessage(context, "未安装微信，请先安装微信再进行绑定");
            return;
        }
        try {
            JSONObject object = new JSONObject(pluginData.getString(0));
            String wxAppKey = object.optString("wxAppKey");
            String authFuncName = object.optString("callback");
            // The page's callback name is stored on the shared HybridContext before auth starts,
            // and it is stored even when wxAppKey is empty.
            this.context.setAuthFuncName(authFuncName);
            if (!TextUtils.isEmpty(wxAppKey)) {
                AuthManager.authByWeChatWithAppId(context, "wechat_state_auth", wxAppKey);
            } else {
                ToastManager.getInstance().showToast(context, "wxAppKey为空！");
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void copyWeChatNumber(PluginCall pluginData, PluginCallback callback) {
        String result = pluginData.getString(0);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(result);
            // A missing wxNumber becomes an empty string, which is still copied before WeChat is
            // opened.
            String wxNumber = jsonObj.optString("wxNumber");
            PackageUtils.copyToClipboard(context.getContext(), wxNumber);
            PackageUtils.openWeChat(context.getContext());
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void followTeacher(PluginCall pluginData, PluginCallback callback) {
        String result = pluginData.getString(0);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            String counselorId = object.optString("counselor_id");
            // Without a counselor_id the request ends with no fetch and no message.
            if (!TextUtils.isEmpty(counselorId)) {
                fetchTeacherWeChat(counselorId);
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    private void fetchTeacherWeChat(String teacherId) {
        // The listener gets only a weak reference, so an outstanding request does not keep the
        // Activity reachable.
        WeakReference<Activity> activityWeakReference = new WeakReference(context.getActivity());
        GetTeacherWeChatUtil
                .requestTeacherWeChat(activityWeakReference.get(), teacherId, new TeacherWeChatListener(activityWeakReference));
    }

    private class TeacherWeChatListener implements GetTeacherWeChatUtil.OnGetTeacherWeChatListener<FollowWeChatData> {
        WeakReference<Activity> activityRef;

        public TeacherWeChatListener(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void onGetTeacherWeChatSuccess(FollowWeChatData data) {
            // The dialog is shown only while the Activity still exists and is not finishing, since
            // it may have gone away during the request.
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                followDialog = new FollowWeChatDialog(activityRef.get(), data.follow_wx_tip);
                followDialog.show();
            }
        }

        @Override
        public void onGetTeacherWeChatFailed(String msg) {
            ToastManager.getInstance().showToast(activityRef.get(), msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before clearing the field keeps a visible dialog from outliving
        // the page; setting the field to null then drops the plugin's hold on it.
        if (null != followDialog && followDialog.isShowing()) {
            followDialog.dismiss();
        }
        followDialog = null;
    }
}
