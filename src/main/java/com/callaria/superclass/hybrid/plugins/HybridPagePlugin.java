/*
 * Bridge plugin, named "gtpage", that receives page-level calls from web content hosted by a
 * HybridHost and turns them into native actions. Most methods read their arguments from the first
 * request argument, usually a JSON string. They then either act at once or post the work to the
 * host's Handler or the UI thread, through small Runnable tasks and private static bodies. The
 * host reference is the only shared state; it is public so those tasks can reach its context and
 * loader. Only some calls answer the PluginCallback, and JSON errors are mostly logged rather than
 * thrown.
 */
package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginRequest;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.noah.plugins.page.BasePagePlugin;
import com.callaria.noah.prefetch.NoahPrefetchManager;
import com.callaria.noah.utils.UiThreadUtils;
import com.callaria.superclass.base.IAppContext;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils;
import com.callaria.superclass.common.share.manager.ShareBlindBoxManager;
import com.callaria.superclass.courseapi.ICourseEnrollService;
import com.callaria.superclass.hybrid.HybridHost;
import com.callaria.superclass.hybrid.util.HybridHelperKt;
import com.callaria.superclass.router.IHybridService;
import com.callaria.superclass.router.event.AdoleScentModelChangeEvent;
import com.callaria.superclass.router.event.ExerciseEvent;
import com.callaria.superclass.router.event.NoahClosePreviousActivityEvent;
import com.callaria.superclass.router.event.PetAdoptSuccessEvent;
import com.callaria.superclass.router.event.PhotoEditorStoreEvent;
import com.callaria.superclass.router.service.IReactNativeService;
import com.callaria.superclass.router.service.IStudy2Service;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.statistical.HybridReportHelper;
import com.callaria.superclass.ui.float_view.FloatViewManager;
import com.callaria.superclass.util.UrlHelper;

import course_utils.model.SpecialEffectsInfo;
import poster.ShowPosterData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HybridPagePlugin extends BasePagePlugin {
    public static final String TAG = "GTPagePlugin";
    /**
     * The host page this plugin serves; the task classes read this field directly when they run.
     */
    public HybridHost hybridView;

    @Override
    public String getPluginName() {
        return "gtpage";
    }

    public HybridPagePlugin(HybridHost hybridView) {
        this.hybridView = hybridView;
    }

    @Override
    public void closeAudioFloatWindow(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // Removal of the float view is posted to the host handler; this call never answers the
        // callback.
        this.hybridView.getHandler().post(() -> closeAudioFloatWindowBody());
    }

    @Override
    public void close(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // Finishes the hosting activity on the calling thread; with no activity attached, the call
        // is ignored and no result is sent.
        if (this.hybridView.getActivity() != null) {
            this.hybridView.getActivity().finish();
        }
    }

    @Override
    public void goBack(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // The activity is wrapped weakly when the task is posted, so BackPressTask can skip one
        // that has been collected by the time it runs.
        Handler handler = this.hybridView.getHandler();
        if (handler != null) {
            handler.post(new BackPressTask(this, new WeakReference(this.hybridView.getActivity())));
        }
    }

    @Override
    public void openScheme(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // A null request is ignored; otherwise the first argument is passed as a JSON object to
        // the shared scheme opener with the host's context.
        if (pluginRequest == null) {
            return;
        }
        HybridHelperKt.openScheme(pluginRequest.getJSONObject(0), this.hybridView.getContext());
    }

    @Override
    public void contactService(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // The analytics event is recorded before parsing, so it is counted even when the argument
        // is not valid JSON.
        HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "30149722");
        MyLogger.d("WebView", "-------customerService-----");
        try {
            // "from" and "contentText" fall back to empty strings when absent; a parse failure is
            // only logged.
            JSONObject params = new JSONObject(pluginRequest.getString(0));
            String contentText = params.optString("contentText");
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation(this.hybridView.getContext())).openCustomerService(this.hybridView.getActivity(), params.optString("from"), contentText);
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void hideTopAndBottomMaskView(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        this.hybridView.getHandler().post(() -> hideTopAndBottomMaskViewBody());
    }

    @Override
    public void loadPage(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // A null first argument ends the call without posting anything. A missing "referer"
        // becomes an empty string, so the Referer header is always present, possibly empty.
        JSONObject p = pluginRequest.getJSONObject(0);
        if (p == null) {
            return;
        }
        String url = p.optString("url");
        String referer = p.optString("referer");
        HashMap headers = new HashMap();
        headers.put("Referer", referer);
        // The load itself runs later on the host handler through LoadPageTask; the callback is not
        // answered.
        this.hybridView.getHandler().post(new LoadPageTask(this, url, headers));
    }

    @Override
    public void notifyPage(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // Each optional key in the object is handled on its own, in the order below, and several
        // keys can act in one call. Because updateHome reads with getInt and getString, a missing
        // exerciseType or lastCategoryId throws there. Every later key in the same call is then
        // skipped, leaving only a log entry.
        try {
            JSONObject params = new JSONObject(pluginRequest.getString(0));
            MyLogger.d("notifyPage", "params: " + params);
            JSONObject loading = params.optJSONObject("loading");
            if (loading != null) {
                // Loading is shown only when "show" reads as the text "1"; a missing key defaults
                // to "0", which hides the view.
                boolean showLoading = TextUtils.equals(loading.optString("show", "0"), "1");
                // The loading view is left unchanged when the host has no context at this moment.
                if (new WeakReference(this.hybridView.getContext()).get() != null) {
                    if (showLoading) {
                        this.hybridView.showPageLoadingView();
                    } else {
                        this.hybridView.hidePageLoadingView();
                    }
                }
            }
            JSONObject updateCache = params.optJSONObject("updateCache");
            if (updateCache != null) {
                if (Env.isDebug) {
                    UiThreadUtils.runOnUiThread(new DebugCacheToastTask(this));
                }
                JSONArray urls = updateCache.optJSONArray("urls");
                boolean updateCurPage = TextUtils.equals(updateCache.optString("updateCurPage"), "1");
                // Builds the list of URLs to refresh: each entry of "urls" in order, then the
                // page's origin URL when "updateCurPage" is "1". For example, urls ["a","b"] with
                // updateCurPage "1" gives [a, b, origin]. No urls and updateCurPage "0" gives an
                // empty list, which is still passed on.
                ArrayList urlList = new ArrayList();
                if (urls != null) {
                    for (int i = 0; i < urls.length(); i++) {
                        urlList.add(urls.optString(i));
                    }
                }
                if (updateCurPage) {
                    urlList.add(this.hybridView.getOriginUrl());
                }
                // If the hybrid service route resolves to null, the cache update is skipped
                // without notice.
                IHybridService iHybridService = (IHybridService) ARouter.getInstance().build("/hybrid/hybrid_service").navigation(this.hybridView.getContext());
                if (iHybridService != null) {
                    iHybridService.updateCache(urlList);
                }
            }
            JSONObject updateHome = params.optJSONObject("updateHome");
            if (updateHome != null) {
                // Posts an EventBus event carrying the exercise type and category id from
                // updateHome.
                ExerciseEvent exerciseEvent = new ExerciseEvent();
                exerciseEvent.setEventKey(ExerciseEvent.TYPE_SELECT_TAB);
                exerciseEvent.setExerciseType(updateHome.getInt("exerciseType"));
                exerciseEvent.setSubjectId(updateHome.getString("lastCategoryId"));
                EventBus.getDefault().post(exerciseEvent);
            }
            JSONObject stageResult = params.optJSONObject("stageResult");
            if (stageResult != null) {
                // The dialog opens over the app's current activity, which need not be this page's;
                // if that activity is not a FragmentActivity, nothing is shown. Both listener
                // arguments are null, so the page gets no reply for stageResult.
                IReactNativeService iReactNativeService = (IReactNativeService) ARouter.getInstance().build("/rn/react_native_service").navigation();
                Activity currentActivity = Env.getCurrentActivity();
                if (currentActivity instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("interceptBackPress", false);
                    bundle.putString("stageResult", stageResult.toString());
                    iReactNativeService.showDialog((FragmentActivity) currentActivity, "FlashStageResultView", bundle, true, null, null, null);
                }
            }
            // closePostPage 1 posts a close event naming CommunityPostPickerActivity, and 2 posts
            // the "json" string as a PhotoEditorStoreEvent. 0, the default when the key is absent,
            // and any other number post nothing.
            int closePostPage = params.optInt("closePostPage");
            String json = params.optString("json", "");
            if (closePostPage == 1) {
                EventBus.getDefault().post(new NoahClosePreviousActivityEvent("CommunityPostPickerActivity"));
            } else if (closePostPage == 2) {
                EventBus.getDefault().post(new PhotoEditorStoreEvent(json));
            }
            // Presence of the key, not its value, triggers the event, so an explicit false still
            // posts a change event carrying false.
            if (params.has("openAdolescentModel")) {
                EventBus.getDefault().post(new AdoleScentModelChangeEvent(params.optBoolean("openAdolescentModel")));
            }
            if (params.optBoolean("petAdoptSuccess", false)) {
                EventBus.getDefault().post(new PetAdoptSuccessEvent());
            }
            JSONObject showBottomDialog = params.optJSONObject("showBottomDialog");
            JSONObject badgeIntroduce;
            // The badge dialog needs both showBottomDialog and its magicGardenBadgeIntroduce
            // object. Missing string fields become empty strings, and a missing posterType becomes
            // 0.
            if (showBottomDialog != null && (badgeIntroduce = showBottomDialog.optJSONObject("magicGardenBadgeIntroduce")) != null) {
                String badgeId = badgeIntroduce.optString("badgeId");
                String userId = badgeIntroduce.optString("userId");
                int posterType = badgeIntroduce.optInt("posterType");
                String userNickname = badgeIntroduce.optString("userNickname");
                String userAvatar = badgeIntroduce.optString("userAvatar");
                Object enrollService = ARouter.getInstance().build("/course/enroll").navigation(this.hybridView.getContext());
                // The instanceof check also covers a route that resolves to null; in that case no
                // dialog is shown.
                if (enrollService instanceof ICourseEnrollService) {
                    ((ICourseEnrollService) enrollService).showBadgeIntroduceDialog(this.hybridView.getContext(), new ShowPosterData(posterType, userId, badgeId, userNickname, userAvatar), null);
                }
            }
            JSONObject showAnimDialog = params.optJSONObject("showAnimDialog");
            if (showAnimDialog != null) {
                JSONObject taskComplete = showAnimDialog.optJSONObject("magicGardenTaskComplete");
                if (taskComplete != null) {
                    String imageUrl = taskComplete.optString("imageUrl");
                    String text = taskComplete.optString("text");
                    Object enrollService = ARouter.getInstance().build("/course/enroll").navigation(this.hybridView.getContext());
                    if (enrollService instanceof ICourseEnrollService) {
                        ((ICourseEnrollService) enrollService).showSpecialEffects(this.hybridView.getContext(), new SpecialEffectsInfo(imageUrl, text));
                    }
                }
            }
            JSONObject showBlindBoxDialog = params.optJSONObject("showBlindBoxDialog");
            if (showBlindBoxDialog != null) {
                String blindBoxData = showBlindBoxDialog.optString("data");
                // The dialog opens on the UI thread. The page's callback gets OK only from the
                // dialog's completion action, so the reply arrives after the blind box flow ends,
                // or never if no FragmentActivity is current.
                UiThreadUtils.runOnUiThread(() -> showBlindBoxDialogBody(blindBoxData, pluginCallback));
            }
            String streakTaskDialog = params.optString("streakTaskDialog");
            // A missing key (read as an empty string) or an empty object "{}" means no request. A
            // DismissCallback is passed, so the page's callback receives OK when the dialog is
            // dismissed.
            if (!StringUtil.isEmpty(streakTaskDialog) && !streakTaskDialog.equals("{}")) {
                IReactNativeService iReactNativeService = (IReactNativeService) ARouter.getInstance().build("/rn/react_native_service").navigation();
                Activity currentActivity = Env.getCurrentActivity();
                if (currentActivity instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("interceptBackPress", false);
                    bundle.putString("streakTaskDialog", streakTaskDialog);
                    iReactNativeService.showDialog((FragmentActivity) currentActivity, "FlashLearnStreakTaskView", bundle, true, null, new DismissCallback(this, pluginCallback), null);
                }
            }
            // Same as streakTaskDialog, except the page receives the dialog's result bundle
            // converted to JSON instead of a bare OK.
            String feedbackDialog = params.optString("feedbackDialog", "");
            if (!StringUtil.isEmpty(feedbackDialog) && !feedbackDialog.equals("{}")) {
                IReactNativeService iReactNativeService = (IReactNativeService) ARouter.getInstance().build("/rn/react_native_service").navigation();
                Activity currentActivity = Env.getCurrentActivity();
                if (currentActivity instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("interceptBackPress", false);
                    bundle.putString("feedbackDialog", feedbackDialog);
                    iReactNativeService.showDialog((FragmentActivity) currentActivity, "FlashFeedbackDialogView", bundle, true, null, null, resultBundle -> sendBundleResultBody(pluginCallback, resultBundle));
                }
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void openAudioFloatWindow(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            // Arguments are captured as strings before posting, and flashInterval defaults to "0".
            // Unlike most methods here, any failure is also returned to the page as an ERROR
            // result with the stack trace.
            JSONObject params = new JSONObject(pluginRequest.getString(0));
            String materialId = params.optString("materialId");
            String folderNumber = params.optString("folderNumber");
            String flashInterval = params.optString("flashInterval", "0");
            String type = params.optString("type");
            String channel = params.optString("channel");
            this.hybridView.getHandler().post(() -> openAudioFloatWindowBody(folderNumber, materialId, channel, type, flashInterval));
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void requestPrefetchData(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            // Fetches the data prefetched for the full page URL built from pageUrl together with
            // dataApi, and returns it to the page as an OK result before the debug toast and
            // report run.
            JSONObject params = new JSONObject(pluginRequest.getString(0));
            String pageUrl = params.optString("pageUrl");
            String dataApi = params.optString("dataApi");
            JSONObject prefetchData = NoahPrefetchManager.INSTANCE.getPrefetchData(UrlHelper.buildPageUrl(pageUrl, IAppContext.Companion.getApplication()), dataApi);
            MyLogger.e(TAG, "Noah端能力调用：requestData-result: " + prefetchData);
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, prefetchData));
            if (Env.isDebug) {
                this.hybridView.getHandler().post(new CacheHitToastTask(this, prefetchData));
            }
            // The report flag is true only when the returned object has both a non-empty
            // "timestamp" and a non-empty "response". For example, an object with a timestamp but
            // no response reports false.
            HybridReportHelper.reportDataPrefetch(this.hybridView.getOriginUrl(), pageUrl, dataApi, (TextUtils.isEmpty(prefetchData.optString("timestamp")) || TextUtils.isEmpty(prefetchData.optString("response"))) ? false : true);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
            // Any exception, including a JSON parse error, is sent back as an ERROR result.
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void setLandscape(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            // landscape 0 requests portrait and 1 requests landscape. A missing key reads as 0, so
            // it also requests portrait; other values leave the orientation unchanged.
            int landscape = new JSONObject(pluginRequest.getString(0)).optInt("landscape");
            Activity activity = this.hybridView.getActivity();
            // The orientation request is skipped for an activity that is finishing or destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (landscape == 0) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (landscape == 1) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void showToast(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            JSONObject params = new JSONObject(pluginRequest.getString(0));
            String toast = params.optString("toast");
            // center defaults to false when absent.
            boolean center = params.optBoolean("center");
            WeakReference contextRef = new WeakReference(this.hybridView.getContext());
            Handler handler = this.hybridView.getHandler();
            // Empty text or a missing handler drops the request. The context is captured weakly
            // here and checked again when ToastTask runs.
            if (!TextUtils.isEmpty(toast) && handler != null) {
                handler.post(new ToastTask(this, contextRef, center, toast));
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void showTopAndBottomMaskView(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        this.hybridView.getHandler().post(() -> showTopAndBottomMaskViewBody());
    }

    /**
     * Runs on the host handler after openAudioFloatWindow has parsed its arguments; the study
     * service is looked up through ARouter only at that point.
     */
    private void openAudioFloatWindowBody(String folderNumber, String materialId, String channel, String type, String flashInterval) {
        ((IStudy2Service) ARouter.getInstance().build("/study2/service").navigation()).openAudioFloatWindow(this.hybridView.getActivity(), folderNumber, materialId, channel, type, null, flashInterval);
    }

    private static void closeAudioFloatWindowBody() {
        // Removes the float view registered under the key "AudioFloatView" in the shared
        // FloatViewManager.
        FloatViewManager.INSTANCE.removeFloatView("AudioFloatView");
    }

    private static void hideTopAndBottomMaskViewBody() {
    }

    /**
     * Answers a pending call with a bare OK; used as the blind box dialog's completion action.
     */
    private static void sendOkResultBody(PluginCallback pluginCallback) {
        pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    /**
     * Runs on the UI thread and uses the app's current activity rather than the host's; it does
     * nothing if that activity is not a FragmentActivity.
     */
    private static void showBlindBoxDialogBody(String data, PluginCallback pluginCallback) {
        Activity currentActivity = Env.getCurrentActivity();
        if (currentActivity instanceof FragmentActivity) {
            ShareBlindBoxManager.INSTANCE.showBlindBoxDialog((FragmentActivity) currentActivity, data, () -> sendOkResultBody(pluginCallback));
        }
    }

    // Copies the dialog's result bundle into a JSON object for the page.
    private static void sendBundleResultBody(PluginCallback pluginCallback, Bundle bundle) {
        // Every bundle key is copied as-is into one JSON object. A null bundle gives an empty
        // object, so the page always receives an OK result.
        JSONObject result = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    result.put(key, bundle.get(key));
                } catch (JSONException e) {
                    // values that JSONObject rejects are left out
                }
            }
        }
        pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, result));
    }

    private static void showTopAndBottomMaskViewBody() {
    }
}
