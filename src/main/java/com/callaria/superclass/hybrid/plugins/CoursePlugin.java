/*
 * Routes course-related requests from a hybrid web page to native screens and services. Most
 * handlers read the page's arguments as a JSON string from the first call parameter. They then
 * check whether a user is signed in, sending signed-out users to the home tab and others to a
 * screen through ARouter paths and service lookups. The comment handler can show a dialog on the
 * main thread; its result is kept in a field so onDestroy can dismiss it. The sign popup handler
 * sends a network request whose observer decides whether a homework popup appears. JSON errors are
 * logged and the call ends without navigating.
 */
package com.callaria.superclass.hybrid.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.api.HybridApiService;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils;
import com.callaria.superclass.base.utils.AppUtil;
import com.callaria.superclass.base.utils.DeviceUtils;
import com.callaria.superclass.base.utils.SingleClickUtils;
import com.callaria.superclass.common.AddCommentDialogManagerKt;
import com.callaria.superclass.common.comment.CommentInfo;
import com.callaria.superclass.common.share.ShareCourseCardActivity;
import com.callaria.superclass.homeworkapi.IHomeworkService;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.hybrid.util.UrlConstants;
import com.callaria.superclass.model.PopupData;
import com.callaria.superclass.network.retrofit.APIFactory;
import com.callaria.superclass.network.retrofit.observer.BaseObserver;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.router.service.LiveBackService;
import com.callaria.superclass.studyapi.IStudyService;
import com.callaria.superclass.ui.support.rxlifecycle.observer.RxLifecycleObservers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import plugin.BasePlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursePlugin extends BasePlugin {

    public static final String TAG = "GTCoursePlugin";

    /**
     * Host page that supplies the Context and Activity for navigation; getActivity() can return
     * null, so several handlers test it before use.
     */
    public HybridContext context;
    /**
     * Filled in by the comment dialog callback and dismissed in onDestroy if still showing; it
     * stays null until that callback runs.
     */
    public CommentInfo commentInfo;

    /**
     * Values of the request's type field: 0 opens the comment screen, 1 shows the comment dialog,
     * 2 and 3 both open the re-comment screen, and any other value does nothing.
     */
    public static final int TYPE_COMMENT_ACTIVITY = 0;
    public static final int TYPE_COMMENT_DIALOG = 1;
    public static final int TYPE_SIMPLE_COMMENT = 2;
    public static final int TYPE_TAG_COMMENT = 3;

    public CoursePlugin(HybridContext context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "gtcourse";
    }

    /**
     * Like toMyCourse and toRecommend, this ignores the call arguments and callback and defers
     * entirely to openTabForSignIn.
     */
    @Override
    public void toSelectCourse(PluginCall call, PluginCallback callback) {
        /**
         * 选课页
         */
        openTabForSignIn();
    }


    @Override
    public void toMyCourse(PluginCall call, PluginCallback callback) {
        /**
         * 进入我的课程
         */
        openTabForSignIn();

    }

    @Override
    public void toRecommend(PluginCall call, PluginCallback callback) {
        /**
         * 去推荐购买
         */
        openTabForSignIn();
    }

    /**
     * Opens the intent service's activity with null extras, with no sign-in check.
     */
    @Override
    public void educationService(PluginCall call, PluginCallback callback) {
        /**
         * 机构服务
         */
        MyLogger.d("WebView", "educationService");
        ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation())
                .openActivityIntent(context.getActivity(), null, null);
    }

    @Override
    public void comment(PluginCall call, PluginCallback callback) {
        /**
         * 运营评价
         */
        try {
            // The parameter must be a JSON object.
            JSONObject reqData = new JSONObject(call.getParam(0));
            // getInt makes type required, so a missing or non-numeric type throws JSONException,
            // which is logged, and nothing opens. The other fields use optString, so a missing key
            // yields an empty string.
            int type = reqData.getInt("type"); //type 0 一级评价、1 通用评价、2 简单评价（满意/不满意）、3 标签版评价（满意/不满意 + 标签）
            String clazzNumber = reqData.optString("clazzNumber");
            String commentNumber = reqData.optString("commentNumber");
            String lessonId = reqData.optString("lessonid");
            if (type == TYPE_COMMENT_ACTIVITY) {
                HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "46496386");
                ARouter.getInstance().build("/courser/CommentActivity").withInt("type", type)
                        .withString("clazz_number", clazzNumber)
                        .withString("lecture_id", lessonId)
                        .withInt("star_score", -1)
                        .navigation(context.getContext());
                // The hosting activity is finished only when the callback URL contains the comment
                // URL constant. A dedicated comment page then closes behind the new screen, while
                // any other page stays open.
                if (callback.getUrl() != null && callback.getUrl().contains(UrlConstants.COMMENT_URL) && context.getActivity() != null) {
                    context.getActivity().finish();
                }
            } else if (type == TYPE_COMMENT_DIALOG) {
                // 通用评价
                HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "46496209");
                // Posting to the main looper shows the dialog on the UI thread, whichever thread
                // delivered this call.
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new CommentDialogRunnable(this, clazzNumber, lessonId));
            } else if (type == TYPE_SIMPLE_COMMENT || type == TYPE_TAG_COMMENT) {
                // 简单评价（满意、不满意）、 标签版评价（满意/不满意 + 标签）
                HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "46496370");
                // Types 2 and 3 share one screen, which receives the comment number instead of the
                // lesson id.
                ARouter.getInstance().build("/courser/ReAddCommentActivity").withString("clazz_number", clazzNumber)
                        .withString("comment_number", commentNumber)
                        .navigation(context.getContext());
            }
        } catch (JSONException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }


    /**
     * Deferred task that shows the comment dialog; being static, it holds the plugin in an
     * explicit field rather than an implicit outer reference.
     */
    private static class CommentDialogRunnable implements Runnable {
        private final CoursePlugin plugin;
        private final String clazzNumber;
        private final String lessonId;

        private CommentDialogRunnable(CoursePlugin plugin, String clazzNumber, String lessonId) {
            this.plugin = plugin;
            this.clazzNumber = clazzNumber;
            this.lessonId = lessonId;
        }

        @Override
        public void run() {
            // The activity is read again when the task runs, and the dialog is skipped if the
            // activity is gone or finishing, because it may have closed since the post.
            Activity act = plugin.context.getActivity();
            if (act != null && !act.isFinishing()) {
                AddCommentDialogManagerKt.showAddCommentDialog(act, clazzNumber, lessonId, 3, new CommentCallback(this));
            }
        }

        /**
         * Stores the dialog's reported value on the plugin so onDestroy can dismiss it; null is
         * returned for the Unit result.
         */
        private Unit setComment(CommentInfo info) {
            plugin.commentInfo = info;
            return null;
        }

        /**
         * Adapts setComment to the Kotlin Function1 callback that showAddCommentDialog takes,
         * casting the raw argument to CommentInfo.
         */
        private static final class CommentCallback implements Function1 {
            private final CommentDialogRunnable runnable;

            private CommentCallback(CommentDialogRunnable r) {
                this.runnable = r;
            }

            @Override
            public final Object invoke(Object p1) {
                return runnable.setComment((CommentInfo) p1);
            }
        }
    }


    @Override
    public void shareCourseCard(PluginCall call, PluginCallback callback) {
        // 分享好课戳
        if (!SignInUser.getInstance().isSignIn()) {
            // Signed-out users go home; otherwise the raw first parameter is handed unparsed to
            // the share screen.
            openMainTab();
        } else {
            String shareInfo = call.getParam(0);
            ShareCourseCardActivity.launch(context.getContext(), shareInfo);
        }
    }

    @Override
    public void changeAvatar(PluginCall call, PluginCallback callback) {
    }

    @Override
    public void showSignPopup(PluginCall call, PluginCallback callback) {
        // 显示签名弹窗
        HashMap<String, String> params = new HashMap<>();
        // Device id, URL-encoded model, app version and a fixed type of "1" form the query map for
        // the popup request.
        params.put("did", DeviceUtils.getAndroidDeviceId(Env.getApplicationContext()));
        try {
            // If UTF-8 is unsupported, phoneModel is simply absent from the map and the request is
            // still sent.
            params.put("phoneModel", URLEncoder.encode(DeviceUtils.getModel(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
        params.put("appVersion", AppUtil.getVersionName(Env.getApplicationContext()));
        params.put("type", "1");

        // The request is bound to an activity's lifecycle, so without an activity nothing is sent.
        if (context.getActivity() != null) {
            requestPopupData(context.getActivity(), params);
        }
    }

    @Override
    public void recordErrorQuestion(PluginCall call, PluginCallback callback) {
        // 一键录错题
        if (SignInUser.getInstance().isSignIn()) {
            String data = call.getParam(0);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject reqData = new JSONObject(data);
                    String courseNumber = reqData.optString("course_id");
                    String courseName = reqData.optString("course_title");
                    // Nothing opens when the data is empty or course_id is missing; an empty
                    // course_title is still passed on.
                    if (!TextUtils.isEmpty(courseNumber)) {
                        HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "40960308");
                        // withTransition(0, 0) opens the error book screen without enter or exit
                        // animation.
                        ARouter.getInstance().build("/homework/ErrorBookSelectTypeActivity").withString("courseNumber", courseNumber)
                                .withString("courseName", courseName)
                                .withBoolean("isFromHtml", false)
                                .withTransition(0, 0)
                                .navigation(context.getContext());
                    }
                } catch (JSONException e) {
                    MyLogger.w(TAG, Log.getStackTraceString(e));
                }
            }
        } else {
            openMainTab();
        }
    }

    @Override
    public void playCourseVideo(PluginCall call, PluginCallback callback) {
        // 播放课程视频
        String data = call.getParam(0);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject reqData = new JSONObject(data);
                String courseNumber = reqData.optString("course_id");
                // optInt yields 0 when course_type is absent.
                int courseType = reqData.optInt("course_type");
                if (!TextUtils.isEmpty(courseNumber)) {
                    // The event is recorded before the sign-in check, so it is counted for
                    // signed-out users too.
                    HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "29993802");
                    if (SignInUser.getInstance().isSignIn()) {
                        // Signed-in users with course type 23 get no navigation at all.
                        if (courseType != 23) {
                            ((IStudyService) ARouter.getInstance().build("/study/service").navigation(context.getContext()))
                                    .playCourse(context.getContext(), courseNumber, null, null);
                        }
                    } else {
                        ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation())
                                .openMainTab(context.getContext(), IntentService.TYPE_HOME);
                    }

                }
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void courseDetail(PluginCall call, PluginCallback callback) {
        // 课程详情
        String data = call.getParam(0);
        // Unlike playCourseVideo, sign-in is checked before the data is parsed, so signed-out
        // users are sent home even with empty data.
        if (!SignInUser.getInstance().isSignIn()) {
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation())
                    .openMainTab(context.getContext(), IntentService.TYPE_HOME);
        } else {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject reqData = new JSONObject(data);
                    String courseNumber = reqData.optString("course_id");
                    String sellerId = reqData.optString("seller_id");
                    String source = reqData.optString("source");
                    if (!TextUtils.isEmpty(courseNumber)) {
                        HubbleStatisticsUtils.onEvent(Env.getApplicationContext(), "29993709");
                        // seller_id and source are forwarded as empty strings when absent.
                        ARouter.getInstance().build("/courser/NewClassCourseDetailActivity").withString("courseId", courseNumber)
                                .withString("seller_id", sellerId)
                                .withString("source", source)
                                .navigation(context.getContext());
                    }
                } catch (JSONException e) {
                    MyLogger.w(TAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void lessonTest(PluginCall call, PluginCallback callback) {
        // 学后测试卷
        if (SignInUser.getInstance().isSignIn()) {
            String data = call.getParam(0);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject reqData = new JSONObject(data);
                    String courseNumber = reqData.optString("course_id");
                    String clazzLessonNumber = reqData.optString("clazzLessonNumber");
                    // NEW_TASK with CLEAR_TOP brings an existing instance of the target activity
                    // forward and removes activities above it in that task.
                    if (!TextUtils.isEmpty(courseNumber)) {
                        ((IStudyService) ARouter.getInstance().build("/study/service").navigation(context.getContext()))
                                .openStudyLesson(context.getContext(), courseNumber, clazzLessonNumber, null, null, Boolean.TRUE, Boolean.FALSE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                } catch (JSONException e) {
                    Log.w(TAG, Log.getStackTraceString(e));
                }
            }
        } else {
            openMainTab();
        }
    }

    @Override
    public void liveBack(PluginCall call, PluginCallback callback) {
        // 直播回放相关逻辑
        String data = call.getParam(0);
        if (!TextUtils.isEmpty(data)) {
            try {
                // The service is looked up before the sign-in and action checks, so it is fetched
                // even when no action follows.
                LiveBackService liveBackService = (LiveBackService) ARouter.getInstance().build("/gt_live/live_back_service").navigation(context.getContext());
                JSONObject request = new JSONObject(data);
                String liveId = request.optString("live_id");
                // action_type chooses the playback path. A missing key gives 0, which, like any
                // unlisted value, does nothing.
                int actionType = request.optInt("action_type");
                if (SignInUser.getInstance().isSignIn()) {
                    switch (actionType) {
                        case 1:
                            // Action 1 runs only with a non-empty live id and when the
                            // single-click throttle allows, so repeated taps don't send several
                            // room requests.
                            if (!TextUtils.isEmpty(liveId) && SingleClickUtils.isAllowClick()) {
                                liveBackService.requestLiveRoomInfo(context.getContext(), liveId);
                            }
                            break;
                        case 2:
                            // Actions 2 and 3 are called even when live_id is empty.
                            liveBackService.seeBackPlayVideoUsedGsx(context.getContext(), liveId);
                            break;
                        case 3:
                            liveBackService.playLiveVideo(context.getContext(), liveId, -1L);
                            break;
                        default:
                            break;
                    }
                } else {
                    openMainTab();
                }
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }

    }

    @Override
    public void submitHomework(PluginCall call, PluginCallback callback) {
        // 学后提交作业
        String data = call.getParam(0);

        MyLogger.i("webview submitHomework", data);
        try {
            JSONObject request = new JSONObject(data);
            // getString makes clazzLessonId required. Because the catch takes any Exception, a
            // failure from parsing, the lookup or the service call is logged instead of thrown.
            String clazzLessonId = request.getString("clazzLessonId");
            ((IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(context.getContext()))
                    .submitHomework(context.getContext(), clazzLessonId);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }

    }

    @Override
    public void onDestroy() {
        // Only the comment dialog is tracked. A null or already closed dialog is left alone.
        dismissDialog(commentInfo);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Signed-out fallback used by several handlers: opens the main screen on its home tab.
     */
    private void openMainTab() {
        ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation())
                .openMainTab(context.getContext(), IntentService.TYPE_HOME);
    }


    /**
     * Signed-out users land on the home tab; signed-in users are sent to tab index 2.
     */
    private void openTabForSignIn() {
        if (!SignInUser.getInstance().isSignIn()) {
            openMainTab();
        } else {
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation(context.getContext()))
                    .openTabIntent(context.getContext(), 2);
        }
    }

    /**
     * Handles the popup response. It asks the homework service to show its popup only when
     * allowStatus is 1 and the activity is not finishing; a null body or any other status shows
     * nothing.
     */
    private static class PopupObserver extends BaseObserver<PopupData> {
        private final Activity activity;
        private final com.callaria.superclass.hybrid.plugins.CoursePlugin plugin;

        private PopupObserver(com.callaria.superclass.hybrid.plugins.CoursePlugin plugin, Activity act) {
            this.plugin = plugin;
            this.activity = act;
        }

        @Override
        public void onSuccess(PopupData data) {
            // BaseObserver's success handling runs before the null check.
            super.onSuccess(data);
            if (data == null) {
                return;
            }
            // isFinishing is checked because the response can arrive after the page has begun
            // closing.
            if (data.allowStatus == 1 && !activity.isFinishing()) {
                ((IHomeworkService) ARouter.getInstance().build("/homework/service").navigation(activity))
                        .showPopup(activity, false);
            }
        }

        @Override
        public boolean onFailure(@NonNull Throwable throwable, @NonNull String status, int code) {
            return super.onFailure(throwable, status, code);
        }
    }

    /**
     * The request is composed with the activity's lifecycle binding before subscribing, and its
     * response goes to PopupObserver.
     */
    private void requestPopupData(Activity act, HashMap<String, String> map) {
        APIFactory.Companion.getApiService(HybridApiService.class)
                .getPopupData(map)
                .compose(RxLifecycleObservers.bindLifecycle(act))
                .subscribe(new PopupObserver(this, act));
    }
}
