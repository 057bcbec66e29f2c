/*
 * Serves the "gtstudy" bridge calls that a hybrid web page makes. Each call reads the request's
 * first argument, checks it and routes it to a service or activity resolved by ARouter path, to
 * preferences, or back into the page's JavaScript. Calls that answer later store their callback in
 * callback (album, audio play, video play, record dialog) or in offlineCallback (offline cache),
 * so a newer call replaces the reply target of an older one. Late answers arrive through
 * AlbumUploadCallback, sendAudioResult, sendUploadResult and the EventBus handlers. The plugin
 * joins the bus only when a call needs events and leaves it in onDestroy.
 */
package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdenix.ui.extension.ImageOperateExtKt;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginRequest;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.permission.PermissionsEntity;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.statistical.UploadHubbleStatistical;
import com.callaria.superclass.base.storage.CommonPrefHelper;
import com.callaria.superclass.base.utils.VoicePlayerUtils;
import com.callaria.superclass.common.util.LogUtil;
import com.callaria.superclass.homework.common.speecheval.event.AudioPlayEvent;
import com.callaria.superclass.homeworkapi.IHomeworkService;
import com.callaria.superclass.hybrid.HybridHost;
import com.callaria.superclass.hybrid.util.HybridHelperKt;
import com.callaria.superclass.model.UploadBean;
import com.callaria.superclass.network.rx.impl.GsonFactory;
import com.callaria.superclass.router.event.CommonVideoPlayerCloseEvent;
import com.callaria.superclass.router.event.OfflineCacheEvent;
import com.callaria.superclass.router.service.CameraAlbumService;
import com.callaria.superclass.router.service.IInteractiveService;
import com.callaria.superclass.router.service.IShareService;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.router.service.SpeechAudioService;
import com.callaria.superclass.ui.toast.ToastManager;

import db.BasePlugin;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyHybridPlugin extends BasePlugin {
    public static final String TAG = "GTStudyPlugin";
    /**
     * Reply target shared by several calls: choosePictureOrVideoFromAlbum, audioPlay,
     * goToPlayVideo and recordingAudioFromNative each overwrite it, while album uploads, audio
     * events, video close events and sendUploadResult write to it.
     */
    public PluginCallback callback;
    /**
     * Business tag from the last album request, added to the upload intent only when non-empty.
     */
    public String business;
    /**
     * Taken once from the host at construction; recordAudio instead asks the host again and skips
     * its work when the handler is null.
     */
    public Handler handler;
    /**
     * Dialog shown by recordingAudioFromNative, kept so onDestroy can dismiss it.
     */
    public Dialog loadingDialog;
    public HybridHost mHybridHost;
    /**
     * Reply target for refreshOfflineCache alone, kept apart from callback and cleared after the
     * first OfflineCacheEvent.
     */
    public PluginCallback offlineCallback;
    /**
     * Same value the picker is started with and that onActivityResult checks as a literal.
     */
    public static final int REQUEST_CODE_ALBUM = 5;
    /**
     * Photo size from the last album request, 0 until one sets it, forwarded as an extra on the
     * upload intent.
     */
    public int maxPhotoSize = 0;
    /**
     * Byte limit that MediaSizeFilter applies to any item not accepted by the video duration
     * check, images included.
     */
    public int MAX_VIDEO_SIZE = 30000000;
    /**
     * JavaScript function that receives the guide mark as {"guideMark":0} or {"guideMark":1}.
     */
    public String GUIDE_MARK_CALLBACK = "window.hybrid.nativeGuideMarkCallback";
    /**
     * Compared with the page's resourceType in MediaPermissionCallback to choose the picker's MIME
     * types.
     */
    public int MEDIA_IMAGE = 0;
    public int MEDIA_VIDEO = 1;
    public int MEDIA_IMAGE_AND_VIDEO = 2;
    public int MEDIA_UNUSED_4 = 4;

    public StudyHybridPlugin(HybridHost hybridHost) {
        this.mHybridHost = hybridHost;
        this.handler = hybridHost.getHandler();
    }

    private void selectImageAndVideoFromNative(int i, int i2, boolean z, int i3) {
        // The lambda hands the permission entity built by the helper to the host;
        // MediaPermissionCallback gets the grant or refusal and carries the page's limits into the
        // picker.
        ImageOperateExtKt.requestImagePermission(2, new MediaPermissionCallback(this, i, z, i2, i3), permissionsEntity -> {
            this.mHybridHost.setPermissionManager(permissionsEntity);
            return null;
        });
    }

    /**
     * Packs url, duration and errorType into one OK result. Only errorType 4 keeps the callback
     * open, while success (0) and other errors close it. For example, a failed recording of type 4
     * sends url "", duration 0 and errorType 4, with keepCallback set to true.
     */
    void sendAudioResult(PluginCallback pluginCallback, String str, int i, int i2) {
        HashMap hashMap = new HashMap();
        hashMap.put("url", str);
        hashMap.put("duration", Integer.valueOf(i));
        hashMap.put("errorType", Integer.valueOf(i2));
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, new JSONObject(hashMap));
        if (i2 == 4) {
            pluginResult.setKeepCallback(true);
        }
        pluginCallback.sendPluginResult(pluginResult);
    }

    @Override
    public String getPluginName() {
        return "gtstudy";
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Handles only the album picker's request code 5 with RESULT_OK and data; cancelled or
        // other results are ignored and send nothing.
        if (i == 5 && i2 == Activity.RESULT_OK && intent != null) {
            CameraAlbumService cameraAlbumService = (CameraAlbumService) ARouter.getInstance().build("/homework/camera_album/service").navigation(this.mHybridHost.getContext());
            // maxPhotoSize is always added, as 0 if no album request set it.
            intent.putExtra("maxPhotoSize", this.maxPhotoSize);
            if (!TextUtils.isEmpty(this.business)) {
                intent.putExtra("business", this.business);
            }
            // The upload answer comes back through AlbumUploadCallback into callback.
            cameraAlbumService.uploadToAliyun(this.mHybridHost.getActivity(), intent, new AlbumUploadCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible record dialog and drops the reference before leaving the event
        // bus, so no more events reach a destroyed page.
        Dialog dialog2 = this.loadingDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void audioPlay(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // type selects the action: 1 plays url, 2 and 3 both toggle pause and play, and 4 stops.
        // Other types, and a missing first object, do nothing.
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p != null) {
            String optString = p.optString("url");
            int optInt = p.optInt("type");
            SpeechAudioService speechAudioService = (SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation(this.mHybridHost.getContext());
            if (optInt == 1) {
                if (!TextUtils.isEmpty(optString)) {
                    // The check prevents a second registration, which EventBus rejects with an
                    // exception.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    // Later AudioPlayEvents report status and duration to this callback.
                    this.callback = pluginCallback;
                    UploadHubbleStatistical.getInstance().put("url", optString).commit(Env.getApplicationContext(), "7292264016996352");
                    speechAudioService.startAudio(optString, true);
                    return;
                }
                // An empty url shows a toast and sends no result.
                ToastManager.getInstance().showToast(this.mHybridHost.getContext(), "音频链接为空！");
            } else if (optInt == 2 || optInt == 3) {
                VoicePlayerUtils.getInstance().pauseOrPlay();
            } else if (optInt == 4) {
                // On the host handler, this tells the page's audioPlayCallback that the status is
                // 2 and then stops the service's audio.
                this.handler.post(() -> {
                    webView.loadUrl("javascript:audioPlayCallback({\"status\":2})");
                    speechAudioService.stopAudio();
                });
            }
        }
    }

    @Override
    public void cacheAudio(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONArray optJSONArray;
        // A missing or empty cacheAudioList still calls loadAudio, with an empty list; no result
        // is sent back to the page.
        ArrayList arrayList = new ArrayList();
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "缓存音频列表，Exception：空参");
            return;
        }
        optJSONArray = p.optJSONArray("cacheAudioList");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.optString(i));
            }
        }
        ((SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation(this.mHybridHost.getContext())).loadAudio(arrayList);
    }

    @Override
    public void choosePictureOrVideoFromAlbum(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "打开相册Exception：空参");
            return;
        }
        // Missing numbers read as 0, so resourceType 0 means images only, and maxRecordDuration 0
        // leaves every item to the size limit.
        int optInt = p.optInt("resourceType");
        int optInt2 = p.optInt("maxCount");
        String optString = p.optString("onlyMp4");
        // Only the string "1" turns on the MP4-only rule.
        boolean z = TextUtils.equals(optString, "1");
        int optInt3 = p.optInt("maxRecordDuration");
        int optInt4 = p.optInt("maxPhotoSize");
        // Stores the reply target and the upload options before the picker opens, because
        // onActivityResult reads them after the picker returns.
        this.callback = pluginCallback;
        this.maxPhotoSize = optInt4;
        this.business = p.optString("business");
        // Arguments go in the order selectImageAndVideoFromNative expects: type, count, MP4 flag,
        // duration.
        this.handler.post(() -> selectImageAndVideoFromNative(optInt, optInt2, z, optInt3));
    }

    @Override
    public void recordAudio(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        Handler hostHandler;
        JSONObject p = pluginRequest.optJSONObject(0);
        // With no request object or no host handler, nothing is posted and no reply is sent.
        if (p != null && (hostHandler = this.mHybridHost.getHandler()) != null) {
            int optInt = p.optInt("audioType");
            int optInt2 = p.optInt("maxRecordDuration");
            // audioType 0 starts a recording whose listener replies to this request's callback, 1
            // stops it, and other values are ignored.
            if (optInt == 0) {
                hostHandler.post(new StartRecordTask(this, optInt2, pluginCallback, optInt));
            } else if (optInt == 1) {
                hostHandler.post(new StopRecordTask(this));
            }
        }
    }

    @Override
    public void getBeginnerGuideMarkFromNative(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        this.handler.post(() -> {
            JSONObject p = pluginRequest.optJSONObject(0);
            if (p == null) {
                LogUtil.log(TAG, "趣味互动新手引导标记，Exception：空参");
                return;
            }
            // The key joins the user id with questionType, the same key markBeginnerGuide sets to
            // true; for example, user "u1" with type "3" reads key "u13".
            String str = SignInUser.getInstance().getUserId() + p.optString("questionType");
            // The stored flag goes to the page as 1 or 0 through GUIDE_MARK_CALLBACK, not through
            // the plugin callback.
            webView.loadUrl("javascript:" + this.GUIDE_MARK_CALLBACK + "({\"guideMark\":" + (CommonPrefHelper.getInstance(this.mHybridHost.getContext()).getBoolean(str).booleanValue() ? 1 : 0) + "})");
        });
    }

    @Override
    public void goToExam(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        String str;
        // Signed-out users are sent to login, and the exam is not started.
        if (!SignInUser.getInstance().isSignIn()) {
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation()).goToLogin(this.mHybridHost.getContext(), 1);
            return;
        }
        try {
            // The first argument must be a JSON string holding all four keys; a missing key or bad
            // JSON throws and is only logged.
            JSONObject jSONObject = new JSONObject(pluginRequest.getString(0));
            String string = jSONObject.getString("examNumber");
            String string2 = jSONObject.getString("clazzNumber");
            int i = jSONObject.getInt("examStatus");
            int i2 = jSONObject.getInt("skipPosition");
            // An empty exam or class number sets the message that the toast after this chain
            // shows; a missing activity returns silently.
            if (TextUtils.isEmpty(string)) {
                str = "考试编号为空";
            } else if (TextUtils.isEmpty(string2)) {
                str = "班级编号为空";
            } else if (this.mHybridHost.getActivity() != null) {
                ((IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(this.mHybridHost.getContext())).startExam(this.mHybridHost.getActivity(), string, "", string2, i, false, -1, i2);
                return;
            } else {
                return;
            }
            ToastManager.getInstance().showToast(this.mHybridHost.getContext(), str);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void openExerciseAnalysis(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "查看课后练习解析，Exception：空参");
            return;
        }
        String optString = p.optString("lectureId");
        int optInt = p.optInt("index");
        // index defaults to 0. The checks run in order: empty lectureId, then sign-in, then an
        // attached activity, and the analysis page opens only when all of them pass.
        if (TextUtils.isEmpty(optString)) {
            ToastManager.getInstance().showToast(this.mHybridHost.getContext(), "lectureId为空");
            MyLogger.d("bridge查看课后练习解析页面lectureId为空");
        } else if (!SignInUser.getInstance().isSignIn()) {
            ToastManager.getInstance().showToast(this.mHybridHost.getContext(), "用户未登录");
            MyLogger.d(TAG, "bridge查看课后练习解析页面用户未登录");
        } else if (this.mHybridHost.getActivity() != null) {
            ((IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(this.mHybridHost.getContext())).startExerciseAnalysis(this.mHybridHost.getActivity(), optString, "", null, false, optInt);
        }
    }

    @Override
    public void goToClassroomQuiz(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // The first argument is parsed as a JSON string, and a missing key throws into the catch,
        // where it is only logged.
        String pluginRequest2 = pluginRequest.getString(0);
        MyLogger.i("webview goToClassroomQuiz", pluginRequest2);
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest2);
            String string = jSONObject.getString("clazzLessonNumber");
            String string2 = jSONObject.getString("clazzQuizType");
            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2)) {
                // clazzQuizType "1" opens the live exam through the intent service, "2" opens the
                // interactive question page with the lesson number, and anything else shows a
                // warning.
                if ("1".equals(string2)) {
                    ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation()).navigateToLiveExamActivity(this.mHybridHost.getContext(), string);
                } else if ("2".equals(string2)) {
                    ARouter.getInstance().build("/interactive/InteractiveQuestionActivity").withString("clazzLessonNumber", string).navigation(this.mHybridHost.getContext());
                } else {
                    LogUtil.log(TAG, "Go to classroom text clazzQuizType is illegal");
                    ToastManager.getInstance().showWarning(this.mHybridHost.getContext(), "课节类型异常");
                }
            } else {
                LogUtil.log(TAG, "Go to classroom text classLessonNumber is empty or clazzQuizType is empty!!");
                ToastManager.getInstance().showWarning(this.mHybridHost.getContext(), "课节信息异常");
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void goToPlacementTest(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        try {
            // A missing request object does nothing; any exception, such as a missing key,
            // finishes this page 100 ms later.
            JSONObject p = pluginRequest.optJSONObject(0);
            if (p != null) {
                String string = p.getString("examNumber");
                String string2 = p.getString("examType");
                String string3 = p.getString("clazzNumber");
                // Empty values only show a warning and keep the page open.
                if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string3)) {
                    LogUtil.log(TAG, "进入摸底测结课测bridge的 examNumber = " + string + "，examType=" + string2 + ",clazzNumber=" + string3);
                    ((IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(this.mHybridHost.getContext())).startPlacementTest(this.mHybridHost.getContext(), string, string2, string3, false);
                    // After the test starts, this page is finished 100 ms later; with no handler
                    // it stays open.
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.postDelayed(new FinishActivityTask(this), 100L);
                        return;
                    }
                    return;
                }
                LogUtil.log(TAG, "进入摸底测结课测bridge的 examNumber is empty or examType is empty or clazzNumber is empty!!");
                ToastManager.getInstance().showWarning(this.mHybridHost.getContext(), "考试信息异常");
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "进入摸底测结课测bridge异常");
            e.printStackTrace();
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.postDelayed(new FinishActivityDelayedTask(this), 100L);
            }
        }
    }

    @Override
    public void goToPlayVideo(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        String pluginRequest2 = pluginRequest.getString(0);
        Context applicationContext = Env.getApplicationContext();
        MyLogger.i("webview goToPlayVideo", pluginRequest2);
        try {
            JSONObject jSONObject = new JSONObject(pluginRequest2);
            // screenOrientation and videoUrl are required keys; if either is absent, the call
            // throws and the error is only printed.
            String string = jSONObject.getString("screenOrientation");
            String string2 = jSONObject.getString("videoUrl");
            // currentTime and duration default to 0 when absent.
            Long valueOf = Long.valueOf(jSONObject.optLong("currentTime"));
            Long valueOf2 = Long.valueOf(jSONObject.optLong("duration"));
            if (applicationContext == null) {
                LogUtil.log(TAG, "Go to play video context is null!!");
            } else if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2)) {
                // The page counts orientation from 1 and the player counts from 0, so "1" becomes
                // 0 and "2" becomes 1. Other numbers show a warning, and non-numbers throw into
                // the catch.
                int parseInt = Integer.parseInt(string) - 1;
                if (parseInt == 1 || parseInt == 0) {
                    // The player's close event is later reported once to this callback through the
                    // CommonVideoPlayerCloseEvent handler.
                    this.callback = pluginCallback;
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    // Navigation and toasts here use the application context, not the host's
                    // context.
                    ARouter.getInstance().build("/videoplayer/CommonVideoPlayerActivity").withString("videoUrl", string2).withInt("screenOrientation", parseInt).withLong("currentTime", valueOf.longValue()).withLong("duration", valueOf2.longValue()).navigation(applicationContext);
                    return;
                }
                LogUtil.log(TAG, "Go to play video screenOrientation is illegal");
                ToastManager.getInstance().showWarning(applicationContext, "屏幕方向类型异常");
            } else {
                LogUtil.log(TAG, "Go to play video screenOrientation is empty or videoUrl is empty");
                ToastManager.getInstance().showWarning(applicationContext, "视频播放参数异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleCalendar(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "handleCalendar： Exception=空参");
        } else {
            // Asks for calendar read and write access with request code 1002, as permissions that
            // are not required. On grant, CalendarPermissionCallback passes the request object to
            // the course service; no result is sent to the page.
            this.mHybridHost.setPermissionManager(new PermissionsEntity.PermissionBuild(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}, 1002).necessary(false).title("日历权限").addRequestCallBack(new CalendarPermissionCallback(this, p)).build());
        }
    }

    @Override
    public void reservedAction(PluginRequest pluginRequest, PluginCallback pluginCallback) {
    }

    @Override
    public void openDeepLink(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // The first object, which is null when absent, is passed as it is to navigateByParams
        // along with the host context.
        HybridHelperKt.navigateByParams(pluginRequest.optJSONObject(0), this.mHybridHost.getContext());
    }

    @Override
    public void recordingAudioFromNative(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "趣味打卡，录音Exception：空参");
            return;
        }
        // maxRecordDuration defaults to 0 when absent.
        int maxRecordDuration = p.optInt("maxRecordDuration");
        this.callback = pluginCallback;
        // The dialog returned by the homework service is kept in loadingDialog so onDestroy can
        // dismiss it.
        this.handler.post(() -> this.loadingDialog = ((IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(this.mHybridHost.getContext())).showRecordAudioDialog(this.mHybridHost.getContext(), maxRecordDuration));
    }

    @Override
    public void refreshOfflineCache(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "refreshOfflineCache： Exception=空参");
            return;
        }
        // Joins the bus before starting the refresh, so the resulting OfflineCacheEvent can reach
        // this plugin.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A second refresh before the first event replaces the reply target, so the first event
        // then answers the newer request.
        this.offlineCallback = pluginCallback;
        String optString = p.optString("lessonNumber");
        // A missing lessonNumber or type is passed as an empty string.
        String optString2 = p.optString("type");
        ((IInteractiveService) ARouter.getInstance().build("/gt_live/interactive/service").navigation()).refreshOfflineCache(optString, optString2);
    }

    @Override
    public void markBeginnerGuide(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        JSONObject p = pluginRequest.optJSONObject(0);
        if (p == null) {
            LogUtil.log(TAG, "趣味互动新手引导标记，Exception：空参");
            return;
        }
        // Saves true under the user id joined with questionType, the key
        // getBeginnerGuideMarkFromNative reads; no result is sent.
        CommonPrefHelper.getInstance(this.mHybridHost.getContext()).putBoolean(SignInUser.getInstance().getUserId() + p.optString("questionType"), true);
    }

    @Override
    public void share(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        ((IShareService) ARouter.getInstance().build("/study/share/service").navigation(this.mHybridHost.getContext())).share(this.mHybridHost.getContext(), pluginRequest.getString(0));
    }

    @Override
    public void reservedActionAlt(PluginRequest pluginRequest, PluginCallback pluginCallback) {
    }

    @Override
    public void speakEvaluate(PluginRequest pluginRequest, PluginCallback pluginCallback) {
        // Evaluation runs on the host handler through SpeakEvaluateTask, which reads the first
        // argument as a string.
        this.handler.post(new SpeakEvaluateTask(this, pluginRequest));
    }

    public void sendUploadResult(UploadBean uploadBean) {
        try {
            // Serializes the upload bean with Gson and parses it back as a JSONObject. A
            // JSONException is printed and nothing is sent, and a successful result is sent
            // without keepCallback.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, new JSONObject(GsonFactory.getGson().toJson(uploadBean)));
            this.callback.sendPluginResult(pluginResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioPlayEvent audioPlayEvent) {
        // Runs on the main thread and keeps the callback open, so each playback status and
        // duration reaches the same audioPlay callback. Any failure, including a null callback, is
        // only logged.
        JSONObject jSONObject = new JSONObject();
        if (audioPlayEvent != null) {
            try {
                jSONObject.put("status", audioPlayEvent.getStatus());
                jSONObject.put("duration", audioPlayEvent.getDuration());
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, jSONObject);
                pluginResult.setKeepCallback(true);
                this.callback.sendPluginResult(pluginResult);
            } catch (Exception e) {
                MyLogger.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CommonVideoPlayerCloseEvent commonVideoPlayerCloseEvent) {
        // Delivered on the posting thread, this sends currentTime, videoUrl and playStatus once,
        // without keepCallback, to the callback that goToPlayVideo stored.
        JSONObject jSONObject = new JSONObject();
        if (commonVideoPlayerCloseEvent != null) {
            try {
                jSONObject.put("currentTime", commonVideoPlayerCloseEvent.getCurrentTime());
                jSONObject.put("videoUrl", commonVideoPlayerCloseEvent.getVideoUrl());
                jSONObject.put("playStatus", commonVideoPlayerCloseEvent.getPlayStatus());
                this.callback.sendPluginResult(new PluginResult(PluginResult.Status.OK, jSONObject));
            } catch (Exception e) {
                MyLogger.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfflineCacheEvent offlineCacheEvent) {
        JSONObject jSONObject = new JSONObject();
        if (offlineCacheEvent != null) {
            try {
                jSONObject.put("status", offlineCacheEvent.status);
                jSONObject.put("msg", offlineCacheEvent.msg);
                this.offlineCallback.sendPluginResult(new PluginResult(PluginResult.Status.OK, jSONObject));
            } catch (Exception e) {
                MyLogger.d(TAG, Log.getStackTraceString(e));
            }
        }
        // Cleared even for a null event, so each refresh request gets at most one reply, and a
        // later event only logs the failure.
        this.offlineCallback = null;
        MyLogger.d(TAG, "离线包更新：回调通知完成");
    }
}
