package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;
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
        this.hybridView.getHandler().post(() -> closeAudioFloatWindowBody());
    }

    @Override
    public void close(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        if (this.hybridView.getActivity() != null) {
            this.hybridView.getActivity().finish();
        }
    }

    @Override
    public void goBack(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        Handler handler = this.hybridView.getHandler();
        if (handler != null) {
            handler.post(new BackPressTask(this, new WeakReference(this.hybridView.getActivity())));
        }
    }

    @Override
    public void openScheme(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        if (pluginRequest == null) {
            return;
        }
        HybridHelperKt.openScheme(pluginRequest.getJSONObject(0), this.hybridView.getContext());
    }

    @Override
    public void contactService(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "30149722");
        MyLogger.d("WebView", "-------customerService-----");
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest.getString(0));
            String optString = jSONObject.optString("contentText");
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation(this.hybridView.getContext())).openCustomerService(this.hybridView.getActivity(), jSONObject.optString("from"), optString);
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
        JSONObject p = pluginRequest.getJSONObject(0);
        if (p == null) {
            return;
        }
        String optString = p.optString("url");
        String optString2 = p.optString("referer");
        HashMap hashMap = new HashMap();
        hashMap.put("Referer", optString2);
        this.hybridView.getHandler().post(new LoadPageTask(this, optString, hashMap));
    }

    @Override
    public void notifyPage(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest.getString(0));
            MyLogger.d("notifyPage", "params: " + jSONObject);
            JSONObject optJSONObject = jSONObject.optJSONObject("loading");
            if (optJSONObject != null) {
                boolean z = TextUtils.equals(optJSONObject.optString("show", "0"), "1");
                if (new WeakReference(this.hybridView.getContext()).get() != null) {
                    if (z) {
                        this.hybridView.showPageLoadingView();
                    } else {
                        this.hybridView.hidePageLoadingView();
                    }
                }
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("updateCache");
            if (optJSONObject2 != null) {
                if (Env.isDebug) {
                    UiThreadUtils.runOnUiThread(new DebugCacheToastTask(this));
                }
                JSONArray optJSONArray = optJSONObject2.optJSONArray("urls");
                boolean equals = TextUtils.equals(optJSONObject2.optString("updateCurPage"), "1");
                ArrayList arrayList = new ArrayList();
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        arrayList.add(optJSONArray.optString(i));
                    }
                }
                if (equals) {
                    arrayList.add(this.hybridView.getOriginUrl());
                }
                IHybridService iHybridService = (IHybridService) ARouter.getInstance().build("/hybrid/hybrid_service").navigation(this.hybridView.getContext());
                if (iHybridService != null) {
                    iHybridService.updateCache(arrayList);
                }
            }
            JSONObject optJSONObject3 = jSONObject.optJSONObject("updateHome");
            if (optJSONObject3 != null) {
                ExerciseEvent exerciseEvent = new ExerciseEvent();
                exerciseEvent.setEventKey(ExerciseEvent.TYPE_SELECT_TAB);
                exerciseEvent.setExerciseType(optJSONObject3.getInt("exerciseType"));
                exerciseEvent.setSubjectId(optJSONObject3.getString("lastCategoryId"));
                EventBus.getDefault().post(exerciseEvent);
            }
            JSONObject optJSONObject4 = jSONObject.optJSONObject("stageResult");
            if (optJSONObject4 != null) {
                IReactNativeService iReactNativeService = (IReactNativeService) ARouter.getInstance().build("/rn/react_native_service").navigation();
                Activity currentActivity = Env.getCurrentActivity();
                if (currentActivity instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("interceptBackPress", false);
                    bundle.putString("stageResult", optJSONObject4.toString());
                    iReactNativeService.showDialog((FragmentActivity) currentActivity, "FlashStageResultView", bundle, true, null, null, null);
                }
            }
            int optInt = jSONObject.optInt("closePostPage");
            String optString = jSONObject.optString("json", "");
            if (optInt == 1) {
                EventBus.getDefault().post(new NoahClosePreviousActivityEvent("CommunityPostPickerActivity"));
            } else if (optInt == 2) {
                EventBus.getDefault().post(new PhotoEditorStoreEvent(optString));
            }
            if (jSONObject.has("openAdolescentModel")) {
                EventBus.getDefault().post(new AdoleScentModelChangeEvent(jSONObject.optBoolean("openAdolescentModel")));
            }
            if (jSONObject.optBoolean("petAdoptSuccess", false)) {
                EventBus.getDefault().post(new PetAdoptSuccessEvent());
            }
            JSONObject optJSONObject5 = jSONObject.optJSONObject("showBottomDialog");
            if (optJSONObject5 != null && (optJSONObject = optJSONObject5.optJSONObject("magicGardenBadgeIntroduce")) != null) {
                String optString2 = optJSONObject.optString("badgeId");
                String optString3 = optJSONObject.optString("userId");
                int optInt2 = optJSONObject.optInt("posterType");
                String optString4 = optJSONObject.optString("userNickname");
                String optString5 = optJSONObject.optString("userAvatar");
                Object navigation = ARouter.getInstance().build("/course/enroll").navigation(this.hybridView.getContext());
                if (navigation instanceof ICourseEnrollService) {
                    ((ICourseEnrollService) navigation).showBadgeIntroduceDialog(this.hybridView.getContext(), new ShowPosterData(optInt2, optString3, optString2, optString4, optString5), null);
                }
            }
            JSONObject optJSONObject6 = jSONObject.optJSONObject("showAnimDialog");
            if (optJSONObject6 != null) {
                JSONObject optJSONObject7 = optJSONObject6.optJSONObject("magicGardenTaskComplete");
                if (optJSONObject7 != null) {
                    String optString6 = optJSONObject7.optString("imageUrl");
                    String optString7 = optJSONObject7.optString("text");
                    Object navigation2 = ARouter.getInstance().build("/course/enroll").navigation(this.hybridView.getContext());
                    if (navigation2 instanceof ICourseEnrollService) {
                        ((ICourseEnrollService) navigation2).showSpecialEffects(this.hybridView.getContext(), new SpecialEffectsInfo(optString6, optString7));
                    }
                }
            }
            JSONObject optJSONObject8 = jSONObject.optJSONObject("showBlindBoxDialog");
            if (optJSONObject8 != null) {
                String blindBoxData = optJSONObject8.optString("data");
                UiThreadUtils.runOnUiThread(() -> showBlindBoxDialogBody(blindBoxData, pluginCallback));
            }
            String optString8 = jSONObject.optString("streakTaskDialog");
            if (!StringUtil.isEmpty(optString8) && !optString8.equals("{}")) {
                IReactNativeService iReactNativeService2 = (IReactNativeService) ARouter.getInstance().build("/rn/react_native_service").navigation();
                Activity currentActivity2 = Env.getCurrentActivity();
                if (currentActivity2 instanceof FragmentActivity) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("interceptBackPress", false);
                    bundle2.putString("streakTaskDialog", optString8);
                    iReactNativeService2.showDialog((FragmentActivity) currentActivity2, "FlashLearnStreakTaskView", bundle2, true, null, new DismissCallback(this, pluginCallback), null);
                }
            }
            String optString9 = jSONObject.optString("feedbackDialog", "");
            if (!StringUtil.isEmpty(optString9) && !optString9.equals("{}")) {
                IReactNativeService iReactNativeService3 = (IReactNativeService) ARouter.getInstance().build("/rn/react_native_service").navigation();
                Activity currentActivity3 = Env.getCurrentActivity();
                if (currentActivity3 instanceof FragmentActivity) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("interceptBackPress", false);
                    bundle3.putString("feedbackDialog", optString9);
                    iReactNativeService3.showDialog((FragmentActivity) currentActivity3, "FlashFeedbackDialogView", bundle3, true, null, null, resultBundle -> sendBundleResultBody(pluginCallback, resultBundle));
                }
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void openAudioFloatWindow(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest.getString(0));
            String optString = jSONObject.optString("materialId");
            String optString2 = jSONObject.optString("folderNumber");
            String optString3 = jSONObject.optString("flashInterval", "0");
            String optString4 = jSONObject.optString("type");
            String optString5 = jSONObject.optString("channel");
            this.hybridView.getHandler().post(() -> openAudioFloatWindowBody(optString2, optString, optString5, optString4, optString3));
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void requestPrefetchData(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest.getString(0));
            String optString = jSONObject.optString("pageUrl");
            String optString2 = jSONObject.optString("dataApi");
            JSONObject k = NoahPrefetchManager.INSTANCE.getPrefetchData(UrlHelper.buildPageUrl(optString, IAppContext.Companion.getApplication()), optString2);
            MyLogger.e(TAG, "Noah端能力调用：requestData-result: " + k);
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, k));
            if (Env.isDebug) {
                this.hybridView.getHandler().post(new CacheHitToastTask(this, k));
            }
            HybridReportHelper.reportDataPrefetch(this.hybridView.getOriginUrl(), optString, optString2, (TextUtils.isEmpty(k.optString("timestamp")) || TextUtils.isEmpty(k.optString("response"))) ? false : true);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void setLandscape(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            int optInt = new JSONObject(pluginRequest.getString(0)).optInt("landscape");
            Activity activity = this.hybridView.getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (optInt == 0) {
                    activity.setRequestedOrientation(1);
                } else if (optInt == 1) {
                    activity.setRequestedOrientation(0);
                }
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void showToast(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest.getString(0));
            String optString = jSONObject.optString("toast");
            boolean optBoolean = jSONObject.optBoolean("center");
            WeakReference weakReference = new WeakReference(this.hybridView.getContext());
            Handler handler = this.hybridView.getHandler();
            if (!TextUtils.isEmpty(optString) && handler != null) {
                handler.post(new ToastTask(this, weakReference, optBoolean, optString));
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void showTopAndBottomMaskView(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        this.hybridView.getHandler().post(() -> showTopAndBottomMaskViewBody());
    }

    private void openAudioFloatWindowBody(String str, String str2, String str3, String str4, String str5) {
        ((IStudy2Service) ARouter.getInstance().build("/study2/service").navigation()).openAudioFloatWindow(this.hybridView.getActivity(), str, str2, str3, str4, null, str5);
    }

    private static void closeAudioFloatWindowBody() {
        FloatViewManager.INSTANCE.removeFloatView("AudioFloatView");
    }

    private static void hideTopAndBottomMaskViewBody() {
    }

    private static void sendOkResultBody(PluginCallback pluginCallback) {
        pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    private static void showBlindBoxDialogBody(String data, PluginCallback pluginCallback) {
        Activity currentActivity = Env.getCurrentActivity();
        if (currentActivity instanceof FragmentActivity) {
            ShareBlindBoxManager.INSTANCE.showBlindBoxDialog((FragmentActivity) currentActivity, data, () -> sendOkResultBody(pluginCallback));
        }
    }

    // Copies the dialog's result bundle into a JSON object for the page.
    private static void sendBundleResultBody(PluginCallback pluginCallback, Bundle bundle) {
        JSONObject jSONObject = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    jSONObject.put(key, bundle.get(key));
                } catch (JSONException e) {
                    // values that JSONObject rejects are left out
                }
            }
        }
        pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, jSONObject));
    }

    private static void showTopAndBottomMaskViewBody() {
    }
}
