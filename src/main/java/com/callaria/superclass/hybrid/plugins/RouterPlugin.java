/*
 * Lets a hybrid web page drive native navigation: plain and callback URLs, web windows, a photo
 * picker, short videos, admission letters, main tabs and back-scheme or in-page loads, mostly
 * through Router, ARouter and the host HybridContext. Requests that expect an answer store their
 * PluginCallback in pendingCallbacks. openUrlWithCallback keys it by a timestamp token;
 * choosePhotos and openShortVideo use fixed keys. An EventBus subscriber later removes the entry
 * and replies with OK. The constructor registers with the default EventBus and onDestroy
 * unregisters, so replies are only delivered between those two calls. JSON errors are logged and
 * otherwise swallowed.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.common.util.ShareLog;
import com.callaria.superclass.gtpicker.engine.impl.GlideEngine;
import com.callaria.superclass.gtpicker.utils.Matisse;
import com.callaria.superclass.gtpicker.utils.MimeType;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.router.Router;
import com.callaria.superclass.router.event.JsBridgeEvent;
import com.callaria.superclass.router.event.PhotoEditorCloseEvent;
import com.callaria.superclass.router.event.ShortVideoCloseEvent;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.router.service.WebService;
import com.callaria.superclass.ui.toast.ToastManager;
import com.callaria.superclass.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import routerplugin.BaseRouterPlugin;

public class RouterPlugin extends BaseRouterPlugin {
    public static final String TAG = "GTRouterPlugin";

    public HybridContext webView;

    /**
     * Callbacks waiting for an event. Each entry is removed on first delivery, so it fires at most
     * once. A new request under the same key replaces the older callback, and that older callback
     * then never gets a reply.
     */
    public HashMap<String, PluginCallback> pendingCallbacks;
    /**
     * Fixed key for the callback of the latest openShortVideo call.
     */
    public String shortVideoKey = "shortVideo";
    /**
     * Fixed key for the callback of the latest choosePhotos call.
     */
    public String photoEditorKey = "openPhotoEditor";

    public RouterPlugin(HybridContext webView) { super();
        this.webView = webView;
        pendingCallbacks = new HashMap<>();
        // Registration lets the @Subscribe methods below receive events; it must be balanced by
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void openUrl(PluginCall call, PluginCallback callback) {
        String url = call.optString(0);
        // An empty URL is only logged, and the callback is not answered.
        if (TextUtils.isEmpty(url)) {
            ShareLog.log(TAG, "navigation url is null");
        } else {
            Router.navigateWithType(webView.getContext(), url, 4);
        }
    }

    @Override
    public void choosePhotos(PluginCall call, PluginCallback callback) {
        JSONObject json = call.optJSONObject(0);
        // Without a JSON object argument, nothing opens and no callback is stored.
        if (json == null) {
            return;
        }
        int maxLimit = json.optInt("maxLimit", 9);
        // offset is how many of the 9 slots the caller did not ask for, clamped at zero. For
        // example, maxLimit 4 gives offset 5, and maxLimit 12 gives offset 0.
        int offset = Math.max(9 - maxLimit, 0);
        String topicNumber = json.optString("topicNumber", "");
        boolean redirectTopicDetail = json.optBoolean("redirectTopicDetial", false);

        Matisse.from(webView.getActivity())
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(maxLimit)
                .showPreview(true)
                .enableEdit(true)
                .spanCount(3)
                .thumbnailScale(0.8f)
                .imageEngine(new GlideEngine())
                .autoHideToolbarOnSingleTap(true);
        // Opens the community picker with the topic, redirect flag, a source value of 1 and the
        // computed offset.
        ARouter.getInstance().build("/community/communityPostPickerActivity")
                .withString("topicNumber", topicNumber)
                .withBoolean("redirectTopicDetial", redirectTopicDetail)
                .withInt("source", 1)
                .withString("fromPage", "发布页")
                .withInt("offset", offset)
                .navigation(webView.getActivity());
        // Stored under the fixed photo-editor key; only the PhotoEditorCloseEvent subscriber
        // answers it.
        pendingCallbacks.put(photoEditorKey, callback);
    }

    @Override
    public void openUrlWithCallback(PluginCall call, PluginCallback callback) {
        String url;
        boolean isNeedCloseTopPage = false;
        // The argument may be an object holding jumpToUrl and isNeedCloseTopPage, or a plain URL
        // string.
        JSONObject json = call.optJSONObject(0);
        if (json != null) {
            url = json.optString("jumpToUrl");
            isNeedCloseTopPage = json.optBoolean("isNeedCloseTopPage", false);
            // An object without jumpToUrl falls back to reading the first argument as a string.
            if (url.isEmpty()) {
                url = call.optString(0);
            }
        } else {
            url = call.optString(0);
        }
        if (TextUtils.isEmpty(url)) {
            ShareLog.log(TAG, "navigation url is null");
        } else {
            // The current time in milliseconds, as text (for example "1234567890123"), serves as
            // the token that links the opened page's reply to this callback.
            String token = String.valueOf(System.currentTimeMillis());
            HashMap<String, String> params = new HashMap<>();
            // The token travels to the opened page as the _callbackToken query parameter. A
            // JsBridgeEvent that carries the same token reaches this callback through
            // pendingCallbacks.
            params.put("_callbackToken", token);
            pendingCallbacks.put(token, callback);
            String currentUrl = UrlUtil.appendQueryParams(url, params);
            Router.navigateWithType(webView.getContext(), currentUrl, 2);
        }
        // Runs whether or not a URL was opened, so an empty URL with isNeedCloseTopPage true still
        // finishes the current activity.
        if (isNeedCloseTopPage) {
            webView.getActivity().finish();
        }
    }

    @Override
    public void openShortVideo(PluginCall call, PluginCallback callback) {
        JSONObject json = call.optJSONObject(0);
        if (json == null) {
            return;
        }

        String momentNumber = json.optString("momentNumber");
        int momentPageType = json.optInt("momentPageType", 0);
        int position = json.optInt("position", 0);
        boolean needShowCommentDialog = json.optBoolean("needShowCommentDialog", false);
        // A missing momentNumber shows an error toast and returns before the callback is stored.
        if (TextUtils.isEmpty(momentNumber)) {
            ToastManager.getInstance().show(webView.getContext(), "数据异常");
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/short_video/SVMainActivity")
                .withInt("momentPageType", momentPageType)
                .withLong("videoPosition", position)
                .withString("momentNumber", momentNumber)
                .withBoolean("forceShowCommentDialog", needShowCommentDialog)
                .withString("pageFrom", "Noah");
        JSONArray jsonArr = json.optJSONArray("tagList");
        if (jsonArr != null) {
            ArrayList<String> tagList = new ArrayList<>(jsonArr.length());
            // Blank entries are dropped. For example, ["a","","b"] becomes the list [a, b].
            for (int i = 0; i < jsonArr.length(); i++) {
                if (!TextUtils.isEmpty(jsonArr.optString(i))) {
                    tagList.add(jsonArr.optString(i));
                }
            }
            postcard.withStringArrayList("tagList", tagList);
        }
        String posterNumber = json.optString("posterNumber");
        if (!TextUtils.isEmpty(posterNumber)) {
            // A non-numeric posterNumber leaves out the extra and keeps going; the stack trace is
            // printed only in debug builds.
            try {
                postcard.withLong("posterNumber", Long.parseLong(posterNumber));
            } catch (Exception e) {
                if (Env.isDebug) {
                    e.printStackTrace();
                }
            }
        }
        postcard.navigation(webView.getContext());
        // Stored after navigation starts; any later ShortVideoCloseEvent answers it.
        pendingCallbacks.put(shortVideoKey, callback);
    }

    @Override
    public void openWindow(PluginCall call, PluginCallback callback) {
        String paramStr = call.optString(0);
        MyLogger.i("webview openWindow", paramStr);
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            // getString throws when url is absent, so the whole method then only logs and opens
            // nothing.
            String url = jsonObject.getString("url");
            // Both bars default to "1", so an absent flag means shown, and any value other than
            // "1" hides the bar.
            boolean showNavigationBar = TextUtils.equals(jsonObject.optString("showNavigationBar", "1"), "1");
            boolean showStatusBar = TextUtils.equals(jsonObject.optString("showStatusBar", "1"), "1");
            int orientation;
            try {
                // orientation defaults to "1". A non-numeric value falls back to
                // Configuration.ORIENTATION_PORTRAIT.
                orientation = Integer.parseInt(jsonObject.optString("orientation", "1"));
            } catch (Exception e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }
            boolean isNoah = TextUtils.equals(jsonObject.optString("isNoah"), "1");
            JSONObject noahConfig = jsonObject.optJSONObject("noahConfig");
            String cache = null;
            String productId;
            int pageType = 0;
            String uaAppend = "";
            // noahConfig is optional. Without it, noahCache is null, pageType is 0 and uaAppend is
            // empty.
            if (noahConfig != null) {
                cache = noahConfig.optString("noahCache");
                productId = noahConfig.optString("productId");
                pageType = noahConfig.optInt("pageType");
                uaAppend = noahConfig.optString("uaAppend");
            }

            Uri mUri = Uri.parse(url);
            if (!TextUtils.isEmpty(url)) {
                String noahRouter = mUri.getQueryParameter("isNoah");
                String noahRouter2 = mUri.getQueryParameter("noah");
                isNoah = TextUtils.equals(noahRouter, "1") || TextUtils.equals(noahRouter2, "1") || isNoah;
            }
            // hideLoading is read only from the URL query, and only the exact value "1" hides the
            // loading view.
            String loadingRouter = mUri.getQueryParameter("hideLoading");
            boolean loading = TextUtils.equals(loadingRouter, "1");

            WebService webService = (WebService) ARouter.getInstance().build("/web/provider").navigation(webView.getContext());
            WebService.Options options = new WebService.Options();
            options.fullScreen = false;
            options.showNavigationBar = showNavigationBar;
            options.showStatusBar = showStatusBar;
            options.hideLoading = loading;
            options.orientation = orientation;
            options.noahCache = cache;
            options.uaAppend = uaAppend;

            WebService.BizOptions optionBiz = new WebService.BizOptions();
            optionBiz.pageType = pageType;
            if (isNoah) {
                webService.openWebPage(webView.getContext(), url, options, optionBiz);
            }else{
                webService.openWebPage(webView.getContext(), url, options, optionBiz);
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }

    }

    @Override
    public void setBackScheme(PluginCall call, PluginCallback callback) {
        String paramStr = call.optString(0);
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            // A missing scheme key throws JSONException, which is logged, so the back scheme stays
            // unchanged.
            String scheme = jsonObject.getString("scheme");
            if (!TextUtils.isEmpty(scheme)) {
                webView.setWebBackScheme(scheme);
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    // "0" opens the home page, "1" the study center, "2" the mine page, any other index is passed on as is
    private void navigateToTab(String index) {
        IntentService service = (IntentService) ARouter.getInstance().build("/scheme/intent_service")
                                                       .navigation(webView.getContext());

        // The page's index is first mapped to an internal key, and the second switch turns that
        // key into a page name.
        int key;
        switch (index) {
            case "0":
                key = 2;
                break;
            case "1":
                key = 0;
                break;
            case "2":
                key = 1;
                break;
            default:
                key = -1;
                break;
        }
        switch (key) {
            case 0:
                service.openReportPage(webView.getContext(), "study_center");
                break;
            case 1:
                service.openReportPage(webView.getContext(), "mine");
                break;
            case 2:
                service.openReportPage(webView.getContext(), "main");
                break;
            default:
                // Unknown values are used as the page name unchanged. For example, index "mine"
                // reaches openReportPage as "mine".
                service.openReportPage(webView.getContext(), index);
                break;
        }
    }

    @Override
    public void openHomeTab(PluginCall call, PluginCallback callback) {
        navigateToTab("0");
    }

    @Override
    public void openAdmissionLetter(PluginCall call, PluginCallback callback) {
        String paramStr = call.optString(0);
        // An empty argument is ignored. Missing keys in the object become empty strings in the
        // letter and counselor extras.
        if (!TextUtils.isEmpty(paramStr)) {
            try {
                JSONObject jsonObject = new JSONObject(paramStr);
                String admissionLetterNumber = jsonObject.optString("admissionLetterNumber");
                String counselorNumber = jsonObject.optString("counselorNumber");
                ARouter.getInstance().build("/order/AdmissionLetterDetailActivity")
                        .withString("letter_number", admissionLetterNumber)
                        .withString("counselorNumber", counselorNumber)
                        .navigation(webView.getContext());
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void openTab(PluginCall call, PluginCallback callback) {
        String paramStr = call.optString(0);
        if (!TextUtils.isEmpty(paramStr)) {
            try {
                JSONObject jsonObject = new JSONObject(paramStr);
                // A missing index gives an empty string, which takes the default branch and is
                // passed on as an empty page name.
                navigateToTab(jsonObject.optString("index"));
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void openMineTab(PluginCall call, PluginCallback callback) {
        navigateToTab("2");
    }

    @Override
    public void loadWapUrl(PluginCall call, PluginCallback callback) {
        String paramStr = call.optString(0);
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            // wap_url is required, and a missing key is only logged. The URL goes to the host's
            // loadNewPage rather than through Router.
            String url = jsonObject.getString("wap_url");
            if (!TextUtils.isEmpty(url)) {
                webView.loadNewPage(url);
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public String getPluginName() {
        // Fixed identifier for this plugin, distinct from RenewalClazzPlugin's "gtrenewalclazz".
        return "gtrouter";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, events no longer arrive, so callbacks still in pendingCallbacks are
        // never answered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(JsBridgeEvent event) {
        if (event == null) return;
        // Removal keys on the event's token. Unknown or already-answered tokens are ignored.
        PluginCallback callback = pendingCallbacks.remove(event.getToken());
        if (callback == null) return;
        callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, event.getResult()));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ShortVideoCloseEvent event) {
        if (event == null) return;
        PluginCallback callback = pendingCallbacks.remove(shortVideoKey);
        if (callback == null) return;
        callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, event.toJSONObject()));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PhotoEditorCloseEvent event) {
        // Only events whose source is 0 are handled; others leave the stored photo callback in
        // place.
        if (event == null || event.getSource() != 0) return;
        PluginCallback callback = pendingCallbacks.remove(photoEditorKey);
        if (callback == null) return;
        callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, event.toJSONObject()));
    }
}
