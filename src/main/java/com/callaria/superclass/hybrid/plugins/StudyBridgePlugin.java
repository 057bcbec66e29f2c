/*
 * Exposes native study features to a web page under the plugin name "gtstudy": audio playback and
 * caching, album picking and upload, audio recording, navigation to exams, quizzes and a video
 * player, a calendar permission request, beginner-guide marks, offline-cache refresh and text
 * sharing. Most bridge methods read their first call argument as JSON or a string, often post the
 * work to the host's handler, and answer later through a PluginCallback or by running JavaScript
 * in webView. pendingCallback is shared: audioPlay, chooseAlbumMedia, recordAudioWithDialog and
 * goToPlayVideo overwrite it, and the EventBus handlers, CameraUploadCallback and sendUploadResult
 * answer whichever call set it last.
 */
package com.callaria.superclass.hybrid.plugins;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdenix.ui.extension.ImageOperateExtKt;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.permission.PermissionsEntity;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.statistical.UploadHubbleStatistical;
import com.callaria.superclass.base.storage.CommonPrefHelper;
import com.callaria.superclass.base.utils.VoicePlayerUtils;
import com.callaria.superclass.common.util.ShareLog;
import com.callaria.superclass.gtpicker.utils.Matisse;
import com.callaria.superclass.homework.common.speecheval.event.AudioPlayEvent;
import com.callaria.superclass.homeworkapi.IHomeworkService;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.hybrid.util.HybridUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pluginbase.BasePlugin;

public class StudyBridgePlugin extends BasePlugin {
    public static final String TAG = "GTStudyPlugin";

    /**
     * Request code that AlbumPermissionCallback passes to the picker's forResult and that
     * onActivityResult matches.
     */
    public static final int REQUEST_CODE_ALBUM = 5;

    /**
     * @param host 主要的协作对象
     */
    public StudyBridgePlugin(HybridContext host) {
        this.host = host;
        // Cached once here; handleAudioRecord instead re-reads host.getHandler() and returns if it
        // is null, and goToStageExam skips finishing when this is null.
        handler = host.getHandler();
    }

    @Override
    public String getName() {
        // Name under which the page addresses this plugin.
        return "gtstudy";
    }

    /**
     * Type 1 starts playback of url and streams AudioPlayEvent updates to the callback; types 2
     * and 3 both toggle pause and play; type 4 stops; any other type, including a missing one read
     * as 0, does nothing.
     */
    @Override
    public void audioPlay(PluginCall call, PluginCallback callback) {
        final JSONObject param = call.getJSONObject(0);
        if (param == null) {
            return;
        }
        String url = param.optString("url");
        int type = param.optInt("type");

        // The audio service is looked up for every type, though only types 1 and 4 use it.
        final SpeechAudioService audioService = (SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation(host.getContext());

        if (type == 1) {
            if (!TextUtils.isEmpty(url)) {
                // Registering lazily and only once lets onEvent(AudioPlayEvent) reach
                // pendingCallback; EventBus throws on a second register of the same subscriber.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                this.pendingCallback = callback;
                UploadHubbleStatistical.getInstance()
                        .put("url", url)
                        .commit(Env.getApplicationContext(), "7292264016996352");
                audioService.startAudio(url, true);
            } else {
                ToastManager.getInstance().showText(host.getContext(), "音频链接为空！");
            }
            // An empty url only shows a toast, and the callback is never answered.
            return;
        }
        if (type == 2 || type == 3) {
            VoicePlayerUtils.getInstance().pauseOrPlay();
        } else if (type == 4) {
            handler.post(() -> stopAudioAndNotify(audioService));
        }

    }

    private void stopAudioAndNotify(SpeechAudioService audioService) {
        // Tells the page status 2 directly through JavaScript before stopping the service, so no
        // PluginCallback is involved.
        webView.loadUrl("javascript:audioPlayCallback({\"status\":2})");
        audioService.stopAudio();
    }


    /**
     * Preloads a list of audio URLs; a missing or empty cacheAudioList array still calls loadAudio
     * with an empty list, and the callback is never answered.
     */
    @Override
    public void cacheAudioList(PluginCall call, PluginCallback callback) {
        final List<String> audioList = new ArrayList<>();
        JSONObject object = call.getJSONObject(0);
        if (object == null) {
            ShareLog.info(TAG, "缓存音频列表，Exception：空参");
            return;
        }
        JSONArray jsonArray = object.optJSONArray("cacheAudioList");
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                audioList.add(jsonArray.optString(i));
            }
        }
        final SpeechAudioService audioService = (SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation(host.getContext());
        audioService.loadAudio(audioList);
    }

    /**
     * Stores the callback, maxPhotoSize and business for onActivityResult, then posts the album
     * open to the handler; the picker itself opens only after permission is granted in
     * AlbumPermissionCallback.
     */
    @Override
    public void chooseAlbumMedia(PluginCall call, PluginCallback callback) {
        JSONObject object = call.getJSONObject(0);
        if (object == null) {
            ShareLog.info(TAG, "打开相册Exception：空参");
            return;
        }
        int resourceType = object.optInt("resourceType");
        // Missing numeric keys read as 0; for example, a missing maxCount reaches the picker as a
        // selection limit of 0.
        int maxCount = object.optInt("maxCount");
        // Only the value "1" enables MP4-only; any other value or a missing key means false.
        boolean isMp4Only = TextUtils.equals(object.optString("onlyMp4"), "1");
        int maxRecordDuration = object.optInt("maxRecordDuration");
        int maxPhotoSize = object.optInt("maxPhotoSize");
        this.pendingCallback = callback;
        this.maxPhotoSize = maxPhotoSize;
        this.business = object.optString("business");
        handler.post(() -> choosePictureOrVideoFromAlbum(resourceType, maxCount, isMp4Only, maxRecordDuration));
    }

    /**
     * audioType 0 posts a StartRecordTask carrying the callback, so RecordResultListener can
     * answer it; audioType 1 posts a StopRecordTask; other values do nothing and the callback is
     * not answered.
     */
    @Override
    public void handleAudioRecord(PluginCall call, PluginCallback callback) {
        JSONObject object = call.getJSONObject(0);
        if (object == null) {
            return;
        }
        Handler h = host.getHandler();
        if (h == null) {
            return;
        }

        int audioType = object.optInt("audioType");
        int maxRecordDuration = object.optInt("maxRecordDuration");
        if (audioType == 0) { //开始录音
            h.post(new StartRecordTask(this, maxRecordDuration, callback, audioType));
        } else if (audioType == 1) {  //结束录音
            h.post(new StopRecordTask(this));
        }
    }

    /**
     * Asks for image permission with AlbumPermissionCallback as the result handler; the lambda
     * hands the resulting PermissionsEntity to host.setPermissionManager through
     * selectImageAndVideoFromNative.
     */
    private void openAlbum(int resourceType, int maxCount, boolean isMp4Only, int maxRecordDuration) {
        AlbumPermissionCallback callBack = new AlbumPermissionCallback(this, resourceType, isMp4Only, maxCount, maxRecordDuration);
        ImageOperateExtKt.requestImagePermission(2, callBack, entity -> selectImageAndVideoFromNative(entity));
    }


    /**
     * Answers by JavaScript, not by the callback: the posted task reads the stored mark and calls
     * guideMarkCallbackName with guideMark 1 or 0.
     */
    @Override
    public void getGuideMark(PluginCall call, PluginCallback callback) {
        handler.post(() -> getBeginnerGuideMarkFromNative(call));
    }

    /**
     * Signed-out users are sent to the home tab instead of the exam. Otherwise examNumber,
     * clazzNumber, examStatus and skipPosition are all required: getString and getInt throw on a
     * missing key, the catch only logs, and no exam opens.
     */
    @Override
    public void goToExam(PluginCall call, PluginCallback callback) {
        if (!SignInUser.getInstance().isSignIn()) {
            IntentService intentService = (IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation();
            intentService.openMainTab(host.getContext(), IntentService.TYPE_HOME);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(call.getString(0));
                String examNumber = jsonObject.getString("examNumber");
                String classNumber = jsonObject.getString("clazzNumber");

                int examStatus = jsonObject.getInt("examStatus");
                int skipPosition = jsonObject.getInt("skipPosition");

                // An empty examNumber or clazzNumber shows a toast and opens nothing.
                if (TextUtils.isEmpty(examNumber)) {
                    ToastManager.getInstance().showText(host.getContext(), "考试编号为空");
                    return;
                }
                if (TextUtils.isEmpty(classNumber)) {
                    ToastManager.getInstance().showText(host.getContext(), "班级编号为空");
                    return;
                }

                // Without an activity nothing opens and nothing is shown.
                if (host.getActivity() != null) {
                    IHomeworkService homeworkService = (IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(host.getContext());
                    homeworkService.openExam(host.getActivity(), examNumber, "", classNumber, examStatus, false, -1, skipPosition);
                }
            } catch (Exception e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * The empty-lectureId check comes before the sign-in check, so a signed-out call without
     * lectureId shows only the lectureId toast. The page's index is passed on as the analysis
     * type.
     */
    @Override
    public void viewHomeworkAnalysis(PluginCall call, PluginCallback callback) {
        JSONObject object = call.getJSONObject(0);
        if (object == null) {
            ShareLog.info(TAG, "查看课后练习解析，Exception：空参");
            return;
        }
        String lectureId = object.optString("lectureId");
        int type = object.optInt("index");
        if (TextUtils.isEmpty(lectureId)) {
            ToastManager.getInstance().showText(host.getContext(), "lectureId为空");
            MyLogger.d("bridge查看课后练习解析页面lectureId为空");
            return;
        } else if (!SignInUser.getInstance().isSignIn()) {
            ToastManager.getInstance().showText(host.getContext(), "用户未登录");
            MyLogger.d(TAG, "bridge查看课后练习解析页面用户未登录");
            return;
        }

        if (host.getActivity() != null) {
            IHomeworkService homeworkService = (IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(host.getContext());
            homeworkService.openHomeworkAnalysis(host.getActivity(), lectureId, "", null, false, type);
        }
    }

    /**
     * clazzQuizType "1" opens the live exam, "2" opens the interactive question activity, and
     * anything else shows a toast; both keys are required, and a missing one or unparsable JSON is
     * only logged.
     */
    @Override
    public void goToClassroomQuiz(PluginCall call, PluginCallback callback) {
        String goToClassroomBridge = call.getString(0);
        MyLogger.i("webview goToClassroomQuiz", goToClassroomBridge);
        try {
            JSONObject jsonObject = new JSONObject(goToClassroomBridge);
            String classLessonNumber = jsonObject.getString("clazzLessonNumber");
            String clazzQuizType = jsonObject.getString("clazzQuizType");
            if (!TextUtils.isEmpty(classLessonNumber) && !TextUtils.isEmpty(clazzQuizType)) {
                if ("1".equals(clazzQuizType)) {
                    IntentService intentService = (IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation();
                    intentService.navigateToLiveExamActivity(host.getContext(), classLessonNumber);
                } else if ("2".equals(clazzQuizType)) {
                    ARouter.getInstance().build("/interactive/InteractiveQuestionActivity")
                            .withString("clazzLessonNumber", classLessonNumber)
                            .navigation(host.getContext());
                } else {
                    ShareLog.info(TAG, "Go to classroom text clazzQuizType is illegal");
                    ToastManager.getInstance().showMessage(host.getContext(), "课节类型异常");
                }
            } else {
                ShareLog.info(TAG, "Go to classroom text classLessonNumber is empty or clazzQuizType is empty!!");
                ToastManager.getInstance().showMessage(host.getContext(), "课节信息异常");
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * On success and on any exception alike, the current activity is finished 100 ms later through
     * the handler, so it closes either way; with a null handler it stays open. An empty field or
     * null argument returns before either path and also leaves it open.
     */
    @Override
    public void goToStageExam(PluginCall call, PluginCallback callback) {
        try {
            JSONObject object = call.getJSONObject(0);
            if (object == null) {
                return;
            }
            String examNumber = object.getString("examNumber");
            String examType = object.getString("examType");
            String clazzNumber = object.getString("clazzNumber");
            if (TextUtils.isEmpty(examNumber) || TextUtils.isEmpty(examType) || TextUtils.isEmpty(clazzNumber)) {
                ShareLog.info(TAG, "进入摸底测结课测bridge的 examNumber is empty or examType is empty or clazzNumber is empty!!");
                ToastManager.getInstance().showMessage(host.getContext(), "考试信息异常");
                return;
            }
            ShareLog.info(TAG, "进入摸底测结课测bridge的 examNumber = " + examNumber + "，examType=" + examType + ",clazzNumber=" + clazzNumber);

            IHomeworkService homeworkService = (IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(host.getContext());
            homeworkService.openStageExam(host.getContext(), examNumber, examType, clazzNumber, false);
            if (handler != null) {
                handler.postDelayed(new FinishActivityOnSuccess(this), 100);
            }
        } catch (Exception e) {
            ShareLog.debug(TAG, "进入摸底测结课测bridge异常");
            e.printStackTrace();
            if (handler != null) {
                handler.postDelayed(new FinishActivityOnError(this), 100);
            }
        }
    }

    /**
     * Opens the video player and, through EventBus, answers the callback once with the
     * CommonVideoPlayerCloseEvent sent when the player closes.
     */
    @Override
    public void goToPlayVideo(PluginCall call, PluginCallback callback) {
        String paramStr = call.getString(0);
        Context context = Env.getApplicationContext();
        MyLogger.i("webview goToPlayVideo", paramStr);
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            String screenOrientation = jsonObject.getString("screenOrientation");
            String videoUrl = jsonObject.getString("videoUrl");
            // Missing currentTime and duration default to 0.
            Long currentTime = jsonObject.optLong("currentTime");
            Long duration = jsonObject.optLong("duration");
            if (context == null) {
                ShareLog.info(TAG, "Go to play video context is null!!");
                return;
            }
            if (TextUtils.isEmpty(screenOrientation) || TextUtils.isEmpty(videoUrl)) {
                ShareLog.info(TAG, "Go to play video screenOrientation is empty or videoUrl is empty");
                ToastManager.getInstance().showMessage(context, "视频播放参数异常");
                return;
            }
            // The page's orientation is one-based: "1" becomes 0 (SCREEN_ORIENTATION_LANDSCAPE)
            // and "2" becomes 1 (SCREEN_ORIENTATION_PORTRAIT); other numbers are rejected below,
            // and non-numeric text throws into the catch.
            int screenOrientationInt = Integer.parseInt(screenOrientation) - 1;
            if ((screenOrientationInt == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ||
                    (screenOrientationInt == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                pendingCallback = callback;
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                ARouter.getInstance().build("/videoplayer/CommonVideoPlayerActivity")
                        .withString("videoUrl", videoUrl)
                        .withInt("screenOrientation", screenOrientationInt)
                        .withLong("currentTime", currentTime)
                        .withLong("duration", duration)
                        .navigation(context);
            } else {
                ShareLog.info(TAG, "Go to play video screenOrientation is illegal");
                ToastManager.getInstance().showMessage(context, "屏幕方向类型异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests read and write calendar permission under request code 1002, marked as not
     * necessary; CalendarPermissionCallback receives the page JSON, and the host receives the
     * built entity.
     */
    @Override
    public void handleCalendar(PluginCall call, PluginCallback callback) {
        JSONObject json = call.getJSONObject(0);
        if (json == null) {
            ShareLog.info(TAG, "handleCalendar： Exception=空参");
            return;
        }
        //动态申请权限
        PermissionsEntity permissionsEntity = new PermissionsEntity
                .PermissionBuild(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1002)
                .necessary(false)
                .title("日历权限")
                .addRequestCallBack(new CalendarPermissionCallback(this, json)).build();
        host.setPermissionManager(permissionsEntity);
    }

    /**
     * Accepts the call and does nothing; the callback is never answered.
     */
    @Override
    public void emptyBridgeAction(PluginCall call, PluginCallback callback) {}

    @Override
    public void handleHybridParams(PluginCall call, PluginCallback callback) {
        // A null first argument is passed to HybridUtils.handle without a check.
        JSONObject params = call.getJSONObject(0);
        HybridUtils.handle(params, host.getContext());
    }

    /**
     * Shows the recording dialog on the handler; the dialog is kept in loadingDialog so onDestroy
     * can dismiss it.
     */
    @Override
    public void recordAudioWithDialog(PluginCall call, PluginCallback callback) {
        JSONObject param = call.getJSONObject(0);
        if (param == null) {
            ShareLog.info(TAG, "趣味打卡，录音Exception：空参");
            return;
        }
        int maxRecordDuration = param.optInt("maxRecordDuration");
        this.pendingCallback = callback;
        handler.post(() -> recordingAudioFromNative(maxRecordDuration));
    }

    /**
     * Uses its own offlineCacheCallback instead of pendingCallback, so an album pick or audio call
     * made in the meantime does not take the offline-cache answer.
     */
    @Override
    public void refreshOfflineCache(PluginCall call, PluginCallback callback) {
        JSONObject params = call.getJSONObject(0);
        if (params == null) {
            ShareLog.info(TAG, "refreshOfflineCache： Exception=空参");
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        offlineCacheCallback = callback;
        String lessonNumber = params.optString("lessonNumber");
        String type = params.optString("type");
        IInteractiveService interactiveService = (IInteractiveService) ARouter.getInstance().build("/gt_live/interactive/service").navigation();
        interactiveService.refreshOfflineCache(lessonNumber, type);
    }

    @Override
    public void saveBeginnerGuideMark(PluginCall call, PluginCallback callback) {
        JSONObject param = call.getJSONObject(0);
        if (param == null) {
            ShareLog.info(TAG, "趣味互动新手引导标记，Exception：空参");
            return;
        }
        String questionType = param.optString("questionType");
        // The key is the user id followed by questionType; for example, user 42 with type "3"
        // gives "423". getBeginnerGuideMarkFromNative reads the same key.
        String key = String.valueOf(SignInUser.getInstance().getUserId()) + questionType;
        CommonPrefHelper.getInstance(host.getContext()).putBoolean(key, true);
    }

    /**
     * Shares the raw first string argument as text; the callback is not used.
     */
    @Override
    public void share(PluginCall call, PluginCallback callback) {
        IShareService shareService = (IShareService) ARouter.getInstance().build("/study/share/service").navigation(host.getContext());
        shareService.shareText(host.getContext(), call.getString(0));
    }

    @Override
    public void emptyBridgeActionTwo(PluginCall call, PluginCallback callback) {

    }

    /**
     * Runs SpeakEvaluateTask on the handler with the whole call.
     */
    @Override
    public void speakEvaluate(PluginCall call, PluginCallback callback) {
        handler.post(new SpeakEvaluateTask(this, call));
    }


    private void choosePictureOrVideoFromAlbum(int resourceType, int maxCount, boolean isMp4Only, int maxRecordDuration) {
        openAlbum(resourceType, maxCount, isMp4Only, maxRecordDuration);
    }

    /**
     * Posted by getGuideMark; a null argument only logs, leaving the page without an answer.
     */
    private void getBeginnerGuideMarkFromNative(PluginCall call) {
        JSONObject param = call.getJSONObject(0);
        if (param == null) {
            ShareLog.info(TAG, "趣味互动新手引导标记，Exception：空参");
            return;
        }
        String questionType = param.optString("questionType");
        String key = String.valueOf(SignInUser.getInstance().getUserId()) + questionType;
        boolean isAlreadyGuide = CommonPrefHelper.getInstance(host.getContext()).getBoolean(key);
        int isAlreadyGuideInt = isAlreadyGuide ? 1 : 0;
        // Runs guideMarkCallbackName in the page; for example, once the mark is stored this runs
        // window.hybrid.nativeGuideMarkCallback({"guideMark":1}).
        webView.loadUrl("javascript:" + guideMarkCallbackName + "({\"guideMark\":" + isAlreadyGuideInt + "})");
    }

    private void recordingAudioFromNative(int maxRecordDuration) {
        IHomeworkService homeworkService = (IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(host.getContext());
        this.loadingDialog = homeworkService.showRecordAudioDialog(host.getContext(), maxRecordDuration);
    }

    /**
     * Returns null in place of Kotlin's Unit result.
     */
    private Unit selectImageAndVideoFromNative(PermissionsEntity permissionsEntity) {
        host.setPermissionManager(permissionsEntity);
        return null;
    }

    /**
     * Dismisses a still-showing recording dialog and drops the reference, then unregisters from
     * EventBus so no event handler runs on a destroyed plugin.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sent with keepCallback, so each playback status update for the same audioPlay call reaches
     * the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioPlayEvent event) {
        JSONObject obj = new JSONObject();
        try {
            if (event != null) {
                obj.put("status", event.getStatus());
                obj.put("duration", event.getDuration());
                PluginResult result = new PluginResult(PluginResult.Status.OK, obj);
                result.setKeepCallback(true);
                pendingCallback.sendPluginResult(result);
            }
        } catch (Exception e) {
            MyLogger.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Delivered on the posting thread and sent without keepCallback, so it is the single answer to
     * goToPlayVideo.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CommonVideoPlayerCloseEvent event) {
        JSONObject obj = new JSONObject();
        try {
            if (event != null) {
                obj.put("currentTime", event.getCurrentTime());
                obj.put("videoUrl", event.getVideoUrl());
                obj.put("playStatus", event.getPlayStatus());
                PluginResult result = new PluginResult(PluginResult.Status.OK, obj);
                pendingCallback.sendPluginResult(result);
            }
        } catch (Exception e) {
            MyLogger.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Answers the offline-cache request once and clears offlineCacheCallback afterwards, even when
     * sending throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfflineCacheEvent offlineCacheEvent) {
        JSONObject obj = new JSONObject();
        try {
            if (offlineCacheEvent != null) {
                obj.put("status", offlineCacheEvent.status);
                obj.put("msg", offlineCacheEvent.msg);
                PluginResult result = new PluginResult(PluginResult.Status.OK, obj);
                offlineCacheCallback.sendPluginResult(result);
            }
        } catch (Exception e) {
            MyLogger.d(TAG, Log.getStackTraceString(e));
        }
        offlineCacheCallback = null;
        MyLogger.d(TAG, "离线包更新：回调通知完成");
    }

    /**
     * Converts the bean to JSON through Gson and then org.json; a JSONException is only printed,
     * and pendingCallback gets nothing.
     */
    public void sendUploadResult(UploadBean uploadBean) {
        try {
            JSONObject resultObj = new JSONObject(GsonFactory.getGson().toJson(uploadBean));
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, resultObj);
            pendingCallback.sendPluginResult(pluginResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always answers OK with url, duration and errorType; RecordResultListener uses errorType 0
     * for success, and only ERROR_KEEP_CALLBACK (4) keeps the callback open for later results.
     */
    void sendAudioResult(PluginCallback callback, String url, int duration, int errorType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("duration", duration);
        map.put("errorType", errorType);
        JSONObject jsonObject = new JSONObject(map);
        PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObject);
        if (errorType == ERROR_KEEP_CALLBACK) {
            result.setKeepCallback(true);
        }
        callback.sendPluginResult(result);
    }


    /**
     * Only album results with data are handled; maxPhotoSize and business come from the most
     * recent chooseAlbumMedia call and ride along as extras to the upload, whose results
     * CameraUploadCallback sends to pendingCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            // The picker's filters drop the items they refuse; with none left, nothing is uploaded.
            if (!Matisse.applyFilters(host.getActivity(), data)) {
                return;
            }
            CameraAlbumService cameraAlbumService = (CameraAlbumService) ARouter.getInstance().build("/homework/camera_album/service").navigation(host.getContext());
            data.putExtra("maxPhotoSize", maxPhotoSize);
            // An empty business is left out of the extras rather than sent blank.
            if (!TextUtils.isEmpty(business)) {
                data.putExtra("business", business);
            }
            cameraAlbumService.uploadToAliyun(host.getActivity(), data, new CameraUploadCallback(this));
        }
    }

    /**
     * Dialog from recordingAudioFromNative; onDestroy dismisses and clears it.
     */
    public Dialog loadingDialog;

    /**
     * Callback of the latest audioPlay, chooseAlbumMedia, recordAudioWithDialog or goToPlayVideo
     * call; each call overwrites the previous one.
     */
    public PluginCallback pendingCallback;

    /**
     * Matched against resourceType in AlbumPermissionCallback: 0 is images, 1 is videos, 2 is
     * both.
     */
    public int MEDIA_TYPE_IMAGE = 0;
    public int MEDIA_TYPE_VIDEO = 1;
    public int MEDIA_TYPE_ALL = 2;
    /**
     * The errorType that makes sendAudioResult keep the page callback open.
     */
    public int ERROR_KEEP_CALLBACK = 4;
    /**
     * Byte limit that VideoSizeFilter applies: 30,000,000.
     */
    public int maxVideoSize = 30 * 1000 * 1000;
    public HybridContext host;
    public Handler handler;

    public String guideMarkCallbackName = "window.hybrid.nativeGuideMarkCallback";

    /**
     * Business tag from chooseAlbumMedia, added to the upload intent when not empty.
     */
    public String business;
    public PluginCallback offlineCacheCallback;
    /**
     * Photo size limit from chooseAlbumMedia, passed to the upload as the maxPhotoSize extra; it
     * is 0 until set.
     */
    public int maxPhotoSize = 0;

}
