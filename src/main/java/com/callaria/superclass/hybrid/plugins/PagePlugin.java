/*
 * Exposes page-level bridge actions to a hybrid web page: each override gets a PluginCall whose
 * first argument, when used, carries the parameters, usually as a JSON string. An action either
 * works at once or posts a small Runnable to the host's Handler, so the page-side work runs on
 * that handler's thread and the bridge call returns without waiting. The only state is the
 * HybridContext given at construction, which posted tasks reach through the static getHost
 * accessor. Services from other modules are looked up by ARouter path at each call rather than
 * kept. handleNotify is a multiplexer in which one JSON payload can trigger several loading,
 * cache, event and dialog actions.
 */
package com.callaria.superclass.hybrid.plugins;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.noah.plugins.page.PagePluginBase;
import com.callaria.noah.prefetch.NoahPrefetchManager;
import com.callaria.noah.utils.NoahThreadUtils;
import com.callaria.superclass.base.IAppContext;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils;
import com.callaria.superclass.courseapi.ICourseEnrollService;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.hybrid.util.HybridUtils;
import com.callaria.superclass.router.IHybridService;
import com.callaria.superclass.router.common.ShanXueDialogData;
import com.callaria.superclass.router.event.AdoleScentModelChangeEvent;
import com.callaria.superclass.router.event.ExerciseEvent;
import com.callaria.superclass.router.event.NoahClosePreviousActivityEvent;
import com.callaria.superclass.router.event.PhotoEditorStoreEvent;
import com.callaria.superclass.router.service.IStudy2Service;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.statistical.HybridReportHelper;
import com.callaria.superclass.ui.float_view.FloatViewManager;
import com.callaria.superclass.util.UrlUtils;

import badge.BadgeIntroduceParams;

import course_utils.model.SpecialEffectsInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagePlugin extends PagePluginBase {
    public static final String TAG = "GTPagePlugin";
    /**
     * Set once by the constructor; every action reaches the activity, context, handler and origin
     * URL through it.
     */
    public HybridContext host;

    // Gives the posted tasks access to the hosting page.
    public static HybridContext getHost(PagePlugin pagePlugin) {
        return pagePlugin.host;
    }

    public static void closeAudioFloatWindow() {
        FloatViewManager.INSTANCE.dismiss("AudioFloatView");
    }

    /**
     * Sends an OK result whose body is a single actionType field; for example, "close" sends
     * {"actionType":"close"}. A null callback sends nothing, and a null str becomes the text
     * "null" through String.valueOf.
     */
    public static void notifyPage(PluginCallback pluginCallback, String str) {
        if (pluginCallback != null) {
            MyLogger.d(TAG, "stageResult close dialog");
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("actionType", String.valueOf(str));
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, jSONObject));
        }
    }

    /**
     * The four strings go to joinStudyRoom unchanged, after the host's activity, with null as the
     * final argument.
     */
    public static void openAudioFloatWindow(PagePlugin pagePlugin, String str, String str2, String str3, String str4) {
        ((IStudy2Service) ARouter.getInstance().build("/study2/service").navigation()).joinStudyRoom(pagePlugin.host.getActivity(), str, str2, str3, str4, null);
    }

    public PagePlugin(HybridContext hybridContext) {
        this.host = hybridContext;
    }

    @Override
    public void reloadPage(PluginCall pluginCall, PluginCallback pluginCallback) {
        this.host.getHandler().post(new RefreshPageTask());
    }

    @Override
    public void closePage(PluginCall pluginCall, PluginCallback pluginCallback) {
        // A host with no activity attached makes this a no-op, not a crash.
        if (this.host.getActivity() != null) {
            this.host.getActivity().finish();
        }
    }

    @Override
    public void goBack(PluginCall pluginCall, PluginCallback pluginCallback) {
        Handler handler = this.host.getHandler();
        // The activity is wrapped weakly so the queued task does not keep it from being collected
        // if it is destroyed before the task runs.
        if (handler != null) {
            handler.post(new FinishActivityTask(this, new WeakReference(this.host.getActivity())));
        }
    }

    @Override
    public void copyToClipboard(PluginCall pluginCall, PluginCallback pluginCallback) {
        // A null call is ignored; otherwise the call's first argument is handed over as a JSON
        // object together with the host context.
        if (pluginCall == null) {
            return;
        }
        HybridUtils.copyToClipboard(pluginCall.getJSONObject(0), this.host.getContext());
    }

    @Override
    public void openCustomerService(PluginCall pluginCall, PluginCallback pluginCallback) {
        // The statistics event is recorded before parsing, so it counts even when the parameters
        // are malformed.
        HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "30149722");
        MyLogger.d("WebView", "-------customerService-----");
        try {
            JSONObject jSONObject = new JSONObject(pluginCall.getString(0));
            String optString = jSONObject.optString("contentText");
            // optString yields an empty string for a missing key, so absent fields still reach
            // openActivityIntent. Malformed JSON is only logged, and no result is sent back.
            String optString2 = jSONObject.optString("from");
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation(this.host.getContext())).openActivityIntent(this.host.getActivity(), optString2, optString);
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void reloadWebView(PluginCall pluginCall, PluginCallback pluginCallback) {
        this.host.getHandler().post(new ReloadWebViewTask());
    }

    @Override
    public void openNewPage(PluginCall pluginCall, PluginCallback pluginCallback) {
        // A missing or non-object first argument returns early without a reply.
        JSONObject p = pluginCall.getJSONObject(0);
        if (p == null) {
            return;
        }
        String optString = p.optString("url");
        String optString2 = p.optString("referer");
        HashMap hashMap = new HashMap();
        // The Referer header is always added, empty when absent; for example,
        // {"url":"a","referer":"b"} later calls loadNewPage("a", {Referer=b}, false).
        hashMap.put("Referer", optString2);
        this.host.getHandler().post(new LoadNewPageTask(this, optString, hashMap));
    }

    @Override
    public void handleNotify(PluginCall pluginCall, PluginCallback pluginCallback) {
        // Sections are handled in a fixed order: loading, updateCache, updateHome, stageResult,
        // closePostPage, openAdolescentModel, showBottomDialog, showAnimDialog. A JSONException
        // stops every later section, while the earlier ones have already taken effect.
        try {
            JSONObject jSONObject = new JSONObject(pluginCall.getString(0));
            MyLogger.d("notifyPage", "params: " + jSONObject);
            JSONObject optJSONObject = jSONObject.optJSONObject("loading");
            if (optJSONObject != null) {
                // Only the string "1" shows the loading view; any other value, including a missing
                // key that defaults to "0", hides it.
                boolean equals = TextUtils.equals(optJSONObject.optString("show", "0"), "1");
                WeakReference weakReference = new WeakReference(this.host.getContext());
                // This only checks that the host context exists at this moment.
                if (weakReference.get() != null) {
                    if (equals) {
                        this.host.showPageLoadingView();
                    } else {
                        this.host.hidePageLoadingView();
                    }
                }
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject("updateCache");
            if (optJSONObject2 != null) {
                if (Env.isDebug) {
                    NoahThreadUtils.runOnUiThread(new UpdateCacheToastTask(this));
                }
                JSONArray optJSONArray = optJSONObject2.optJSONArray("urls");
                // The list is built from the urls array, with the page's own origin URL added last
                // when updateCurPage is "1"; for example, urls ["a","b"] with updateCurPage "1"
                // gives [a, b, originUrl].
                boolean equals2 = TextUtils.equals(optJSONObject2.optString("updateCurPage"), "1");
                ArrayList arrayList = new ArrayList();
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        arrayList.add(optJSONArray.optString(i));
                    }
                }
                if (equals2) {
                    arrayList.add(this.host.getOriginUrl());
                }
                IHybridService iHybridService = (IHybridService) ARouter.getInstance().build("/hybrid/hybrid_service").navigation(this.host.getContext());
                // If the route resolves to null, the cache update is skipped without an error.
                if (iHybridService != null) {
                    iHybridService.updateCache(arrayList);
                }
            }
            JSONObject optJSONObject3 = jSONObject.optJSONObject("updateHome");
            if (optJSONObject3 != null) {
                ExerciseEvent exerciseEvent = new ExerciseEvent();
                exerciseEvent.setEventKey(ExerciseEvent.TYPE_SELECT_TAB);
                // getInt and getString are strict, so a missing exerciseType or lastCategoryId
                // throws, and every later section is skipped.
                exerciseEvent.setExerciseType(optJSONObject3.getInt("exerciseType"));
                exerciseEvent.setSubjectId(optJSONObject3.getString("lastCategoryId"));
                EventBus.getDefault().post(exerciseEvent);
            }
            JSONObject optJSONObject4 = jSONObject.optJSONObject("stageResult");
            if (optJSONObject4 != null) {
                String optString = optJSONObject4.optString("clazzNumber");
                String optString2 = optJSONObject4.optString("clazzLessonNumber");
                String optString3 = optJSONObject4.optString("contentId");
                boolean optBoolean = optJSONObject4.optBoolean("onceMoreBtnDisplay");
                String optString4 = optJSONObject4.optString("nextSchema");
                String optString5 = optJSONObject4.optString("endIpImage");
                String optString6 = optJSONObject4.optString("stageId");
                String optString7 = optJSONObject4.optString("courseId");
                String optString8 = optJSONObject4.optString("title");
                // The first four constructor arguments are fixed (-1, -1, an empty string and an
                // empty list). Note that courseId is passed before stageId.
                ShanXueDialogData shanXueDialogData = new ShanXueDialogData(-1, -1, "", new ArrayList(), optString, optString2, optString3, optBoolean, optString4, optString5, optString7, optString6, optString8);
                Object study2Service = ARouter.getInstance().build("/study2/service").navigation();
                // The instanceof test covers both an unresolved route (null) and an object of some
                // other type.
                if (study2Service instanceof IStudy2Service) {
                    ((IStudy2Service) study2Service).showShanXueDialog(this.host.getContext(), shanXueDialogData, new StageResultCallback(pluginCallback));
                }
            }
            // optInt defaults to 0, so without closePostPage neither event is posted. A value of 1
            // closes the named earlier activity, and 2 forwards the json string, which is empty
            // when absent.
            int optInt = jSONObject.optInt("closePostPage");
            String optString9 = jSONObject.optString("json", "");
            if (optInt == 1) {
                EventBus.getDefault().post(new NoahClosePreviousActivityEvent("CommunityPostPickerActivity"));
            } else if (optInt == 2) {
                EventBus.getDefault().post(new PhotoEditorStoreEvent(optString9));
            }
            // has() separates a missing key, which posts nothing, from a key present with false,
            // which posts a false change event.
            if (jSONObject.has("openAdolescentModel")) {
                EventBus.getDefault().post(new AdoleScentModelChangeEvent(jSONObject.optBoolean("openAdolescentModel")));
            }
            JSONObject optJSONObject5 = jSONObject.optJSONObject("showBottomDialog");
            if (optJSONObject5 != null) {
                JSONObject optJSONObject6 = optJSONObject5.optJSONObject("magicGardenBadgeIntroduce");
                // Only the magicGardenBadgeIntroduce variant is handled; posterType defaults to 0
                // when missing.
                if (optJSONObject6 != null) {
                    String optString10 = optJSONObject6.optString("badgeId");
                    String optString11 = optJSONObject6.optString("userId");
                    int optInt2 = optJSONObject6.optInt("posterType");
                    String optString12 = optJSONObject6.optString("userNickname");
                    String optString13 = optJSONObject6.optString("userAvatar");
                    Object courseEnrollService = ARouter.getInstance().build("/course/enroll").navigation(this.host.getContext());
                    if (courseEnrollService instanceof ICourseEnrollService) {
                        ICourseEnrollService iCourseEnrollService = (ICourseEnrollService) courseEnrollService;
                        iCourseEnrollService.showBadgeIntroduceDialog(this.host.getContext(), new BadgeIntroduceParams(optInt2, optString11, optString10, optString12, optString13), null);
                    }
                }
            }
            JSONObject optJSONObject7 = jSONObject.optJSONObject("showAnimDialog");
            if (optJSONObject7 != null) {
                JSONObject optJSONObject8 = optJSONObject7.optJSONObject("magicGardenTaskComplete");
                if (optJSONObject8 == null) {
                    // This is the last section, so returning here only skips the effects dialog.
                    return;
                }
                String optString14 = optJSONObject8.optString("imageUrl");
                String optString15 = optJSONObject8.optString("text");
                Object courseEnrollService2 = ARouter.getInstance().build("/course/enroll").navigation(this.host.getContext());
                if (courseEnrollService2 instanceof ICourseEnrollService) {
                    ((ICourseEnrollService) courseEnrollService2).showSpecialEffectsDialog(this.host.getContext(), new SpecialEffectsInfo(optString14, optString15));
                }
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void openMaterialFolder(PluginCall pluginCall, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginCall.getString(0));
            String optString = jSONObject.optString("materialId");
            String optString2 = jSONObject.optString("folderNumber");
            String optString3 = jSONObject.optString("type");
            String optString4 = jSONObject.optString("channel");
            // The task receives folderNumber, materialId, channel and type in that order, which
            // differs from the order they are read. Success sends no result here.
            this.host.getHandler().post(new OpenMaterialTask(this, optString2, optString, optString4, optString3));
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, Log.getStackTraceString(e)));
        }
    }

    @Override
    public void prefetchData(PluginCall pluginCall, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginCall.getString(0));
            String optString = jSONObject.optString("pageUrl");
            String optString2 = jSONObject.optString("dataApi");
            // The page URL is first passed through UrlUtils.buildUrl with the application, and the
            // lookup then uses that result together with the data API.
            JSONObject k = NoahPrefetchManager.INSTANCE.getPrefetchData(UrlUtils.buildUrl(optString, IAppContext.Companion.getApplication()), optString2);
            MyLogger.e(TAG, "Noah端能力调用：requestData-result: " + k);
            // The OK result is sent before the debug toast and the report, so the page gets its
            // data first.
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, k));
            if (Env.isDebug) {
                this.host.getHandler().post(new CacheHitToastTask(this, k));
            }
            // Counts as a hit only when both timestamp and response are non-empty; for example,
            // {"timestamp":"1","response":""} is reported as false.
            HybridReportHelper.reportDataPrefetch(this.host.getOriginUrl(), optString, optString2, (TextUtils.isEmpty(k.optString("timestamp")) || TextUtils.isEmpty(k.optString("response"))) ? false : true);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
            pluginCallback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, Log.getStackTraceString(e)));
        }
    }

    public static void showTopAndBottomMaskView() {
    }

    public static void hideTopAndBottomMaskView() {
    }

    @Override
    public void showToast(PluginCall pluginCall, PluginCallback pluginCallback) {
        try {
            JSONObject jSONObject = new JSONObject(pluginCall.getString(0));
            String optString = jSONObject.optString("toast");
            boolean optBoolean = jSONObject.optBoolean("center");
            WeakReference weakReference = new WeakReference(this.host.getContext());
            Handler handler = this.host.getHandler();
            // An empty toast text or a host without a handler shows nothing; the context is held
            // weakly until the task runs.
            if (!TextUtils.isEmpty(optString) && handler != null) {
                handler.post(new ShowToastTask(this, weakReference, optBoolean, optString));
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void reloadPageData(PluginCall pluginCall, PluginCallback pluginCallback) {
        this.host.getHandler().post(new ReloadDataTask());
    }

    @Override
    public String getPluginName() {
        return "gtpage";
    }
}
