/*
 * Turns plugin calls into native sharing: each overridden handler reads a string from the call's
 * first argument, usually JSON, picks out its keys and routes them to WeChat messages, the router
 * share service, a share activity intent or a mini program launch. Image work runs through Glide
 * targets and through tasks posted on the host handler, which return into the private methods by
 * way of the static forward methods. The host supplies the context, activity, handler and stored
 * callback, while shareParam, fixed at construction, chooses between the two showSharePop paths.
 * JSON parse errors in the handlers that build a JSONObject are caught and logged rather than
 * thrown.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valdenix.ui.extension.SaveCallbackRequest;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugins.share.SharePluginBase;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.statistical.Tracker;
import com.callaria.superclass.base.utils.MD5Util;
import com.callaria.superclass.base.utils.PackageUtils;
import com.callaria.superclass.base.utils.SingleClickUtils;
import com.callaria.superclass.common.followwechat.WechatParamAppendUtilsKt;
import com.callaria.superclass.common.share.AnotherShareFragment;
import com.callaria.superclass.common.share.ShareDialog;
import com.callaria.superclass.common.share.ShareLauncher;
import com.callaria.superclass.common.share.ShareStatistics;
import com.callaria.superclass.common.share.bean.KeChengKaShareModel;
import com.callaria.superclass.common.share.bean.ShareInfoModel;
import com.callaria.superclass.common.share.bean.StudyReportShareData;
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage;
import com.callaria.superclass.common.share.manager.platform.wechat.WechatMessageBuilder;
import com.callaria.superclass.common.util.ShareLog;
import com.callaria.superclass.common.utils.FragmentPopupHelperHolder;
import com.callaria.superclass.common.utils.RetentionPopupManager;
import com.callaria.superclass.course.utils.CourseEnrollCalendarReminderManager;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.hybrid.R;
import com.callaria.superclass.hybrid.util.HybridUtils;
import com.callaria.superclass.router.service.IShareService;
import com.callaria.superclass.ui.dialog.LoadingDialog;
import com.callaria.superclass.ui.toast.ToastManager;
import com.callaria.superclass.util.MediaSaver;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import bitmaputil.BitmapSaver;
import miniprogram.MiniProgramLaunchAction;
import sharecallback.ShareEventListener;
import sharemanager.ShareManager;

public class GtSharePlugin extends SharePluginBase {
    public static final String CHANNEL_WECHAT = "wechat";
    public static final String CHANNEL_QQ = "qq";
    public static final String CHANNEL_COPY_LINK = "copylink";
    public static final String CHANNEL_POSTER = "poster";
    public static final String CHANNEL_AGAINST = "against";

    public static final String CHANNEL_BLOCK = "block";
    public static final String CHANNEL_DOWNLOAD = "download";

    /**
     * Action codes read by handleBitmap, shareImageToWechat and ShareImageTarget: TYPE_SAVE shares
     * to a WeChat session, TYPE_COPY shares to the timeline, and TYPE_SHARE saves to the album in
     * ShareImageTarget.
     */
    public static final int TYPE_SAVE = 1;
    public static final int TYPE_COPY = 2;
    public static final int TYPE_SHARE = 3;
    /**
     * Built during field initialization with this plugin, so study report results come back to
     * showShareError and shareStudyReport; shareClazzLesson hands it to ShareLauncher.
     */
    public ShareEventListener shareCallback = new ShareEventCallback(this);
    public HybridContext host;
    /**
     * Set once by the constructor; when it is non-empty, showSharePop posts ShowSharePopTask, and
     * showNativeSharePop passes it to the share service.
     */
    public String shareParam;
    /**
     * A reused list; after handleBitmap runs it holds exactly the one uri that was just loaded.
     */
    public List<String> imagePaths;

    public static final String TAG = "GTSharePlugin";

    public GtSharePlugin(HybridContext host, String param) {
        this.host = host;
        shareParam = param;
    }

    // Entry points used by the callback and task classes of this plugin
    public static void forwardShowNativeSharePop(GtSharePlugin plugin) {
        plugin.showNativeSharePop();
    }

    public static void forwardSharePosterFromNative(GtSharePlugin plugin, WeakReference<Context> weakContext, String posterUrl) {
        plugin.sharePosterFromNative(weakContext, posterUrl);
    }

    public static void forwardShowAcquisition(GtSharePlugin plugin, String uri, WeakReference<Context> weakContext, int type) {
        plugin.showAcquisition(uri, weakContext, type);
    }

    /**
     * Passes isIntercept through unchanged; launchMiniProgram inverts it before opening.
     */
    public static Unit forwardLaunchMiniProgram(GtSharePlugin plugin, String wechatPath, String wechatId, Map parameters, boolean isIntercept) {
        return plugin.launchMiniProgram(wechatPath, wechatId, parameters, isIntercept);
    }

    public static void forwardShowNoImageToast(GtSharePlugin plugin) {
        plugin.showNoImageToast();
    }

    /**
     * Lets FileOperateCallback reach the host handler.
     */
    public static HybridContext getHost(GtSharePlugin plugin) {
        return plugin.host;
    }

    /**
     * Leads to loadAndShareImage rather than handleBitmap, so the type selects the action in
     * ShareImageTarget.
     */
    public static void forwardLoadBitmap(GtSharePlugin plugin, Context context, String uri, int type) {
        plugin.loadAndShareImage(context, uri, type);
    }

    public static void forwardShareStudyReport(GtSharePlugin plugin, StudyReportShareData shareData) {
        plugin.shareStudyReport(shareData);
    }

    public static void forwardDismissLoading(GtSharePlugin plugin) {
        plugin.dismissLoading();
    }

    /**
     * Called from AcquisitionImageTarget once its image has loaded.
     */
    public static void forwardHandleBitmap(GtSharePlugin plugin, Bitmap resource, String uri, int type) {
        plugin.handleBitmap(resource, uri, type);
    }

    @Override
    public String getName() {
        return "gtshare";
    }

    @Override
    public void shareExerciseEveryday(PluginCall call, PluginCallback callback) {
        // The argument is a JSON string with url and clazzNumber, and an empty argument does
        // nothing; optString yields an empty string for a missing key, so shareDailyPractice
        // receives empty values rather than null.
        String url = call.optString(0);
        if (!TextUtils.isEmpty(url)) {
            try {
                JSONObject param = new JSONObject(url);
                String shareUrl = param.optString("url");
                String number = param.optString("clazzNumber");
                shareDailyPractice(shareUrl, number);
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
        return;
    }

    @Override
    public void shareAcquisition(PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                String uri = jsonObject.optString("url");
                // optInt reads a missing type as 0, which handleBitmap treats like any value other
                // than TYPE_SAVE or TYPE_COPY.
                int type = jsonObject.optInt("type");
                postAcquisition(uri, type);
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
        return;
    }

    @Override
    public void shareMiniProgramCard(PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        // There is no empty check here, so an empty or malformed argument throws inside the try
        // and is only logged.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String shareTitle = jsonObject.optString("miniProgramTitle");
            String shareDescription = jsonObject.optString("miniProgramDescription");
            String shareWebpageUrl = jsonObject.optString("miniProgramWebpageUrl");
            String shareUserName = jsonObject.optString("miniProgramUserName");
            String sharePath = jsonObject.optString("miniProgramPath");
            String hdImageData = jsonObject.optString("miniProgramHdImageUrl");
            boolean isWithShareTicket = jsonObject.optBoolean("miniProgramWithShareTicket");
            // Builds a mini program card from the fields above and shares it to a WeChat session;
            // optBoolean defaults the share ticket flag to false.
            ShareMessage wechatInfo = new WechatMessageBuilder().buildMiniProgramMessage(
                    shareTitle,
                    shareDescription,
                    shareWebpageUrl,
                    hdImageData,
                    shareUserName,
                    sharePath,
                    isWithShareTicket);
            ShareManager.wechatSession().share(wechatInfo);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
        return;
    }

    @Override
    public void shareNativeMiniProgram(PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject json = new JSONObject(param);
                String wechatId = json.optString("jumpWechatId");
                String wechatPath = json.optString("jumpWechatPath");
                String wechatContentId = json.optString("jumpWechatContentId");
                String clazzNumber = json.optString("clazzNumber");
                String orderNumber = json.optString("orderNumber");
                int retainDialog = json.optInt("retainDialog");
                int jumpType = json.optInt("jumpType");
                int jumpWechatMode = json.optInt("jumpWechatMode");
                String confirmDialogIntercepted = json.optString("confirmDialogIntercepted");
                // Only the exact string "1" marks the dialog as intercepted; any other value, or a
                // missing key, gives false.
                boolean intercepted = "1".equals(confirmDialogIntercepted);
                // Without a wechat id nothing is reported or launched.
                if (!TextUtils.isEmpty(wechatId)) {
                    shareMiniProgram(wechatId, wechatPath, clazzNumber, orderNumber, jumpType, wechatContentId, intercepted, retainDialog, jumpWechatMode);
                }
            } catch (Exception e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
        return;
    }

    @Override
    public void openShare(PluginCall call, PluginCallback callback) {
        // Looks up the share service through ARouter by path and hands it the raw first argument.
        IShareService service = (IShareService) ARouter.getInstance().build("/study/share/service").navigation(host.getContext());
        service.share(host.getContext(), call.optString(0));
        return;
    }

    @Override
    public void openShareWithData(PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        IShareService service = (IShareService) ARouter.getInstance().build("/study/share/service").navigation(host.getContext());
        service.shareWithData(host.getContext(), param);
        return;
    }

    @Override
    public void sharePoster(PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        // The weak reference means the posted task holds no strong reference to the host context.
        WeakReference<Context> weakContext = new WeakReference<>(host.getContext());
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                String uri = jsonObject.optString("url");
                Handler handler = host.getHandler();
                // Nothing is posted when the url is empty or the host has no handler.
                if (!TextUtils.isEmpty(uri) && handler != null) {
                    handler.post(new PosterLoadTask(this, weakContext, uri));
                }
            } catch (JSONException e) {
                ShareLog.error(TAG, "分享海报Exception：" + e.getMessage());
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }

        return;
    }

    @Override
    public void openSharePanel(final PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        // shareThroughService prints its parse errors instead of rethrowing them, so the callback
        // below is stored even when no panel was shown.
        shareThroughService(param);
        host.setCallbackContext(callback);
        return;
    }

    @Override
    public void shareClazzLessonReport(PluginCall call, PluginCallback callback) {
        String param = call.optString(0);
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject json = new JSONObject(param);
                String clazzLessonId = json.optString("clazzLessonId");
                // shareCallback goes to ShareLauncher along with the lesson id.
                shareClazzLesson(clazzLessonId);
            } catch (Exception e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
        return;
    }

    @Override
    public void handleParam(PluginCall call, PluginCallback callback) {
        // A null call returns before the host context is touched.
        if (call == null) {
            return;
        }
        HybridUtils.handle(call.opt(0), host.getContext());
        return;
    }

    @Override
    public void openShareFragment(PluginCall call, PluginCallback callback) {
        try {
            String param = call.optString(0);
            // A null copy url makes the model's own copyShareUrl apply, and true marks the intent
            // as a study report.
            Intent shareIntent = buildShareIntent(host.getContext(), param, null, true);
            if (host.getActivity() != null) {
                host.getActivity().startActivity(shareIntent);
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
        return;
    }

    @Override
    public void showSharePop(PluginCall call, PluginCallback callback) {
        Handler handler = host.getHandler();
        if (handler == null) {
            return;
        }
        // shareParam from the constructor selects the path: when non-empty, ShowSharePopTask is
        // posted; otherwise message 15 carries this call's first argument to the host handler.
        if (!TextUtils.isEmpty(shareParam)) {
            handler.post(new ShowSharePopTask(this));
        } else {
            Message shareMsg = handler.obtainMessage();
            shareMsg.what = 15;
            shareMsg.obj = call.optString(0);
            handler.sendMessage(shareMsg);
        }
        return;
    }

    public void showShareError(String msg) {
        // A null or empty message falls back to a default text.
        ToastManager.getInstance().showToast(host.getContext(), TextUtils.isEmpty(msg) ? "获取分享信息失败" : msg);
    }

    /**
     * Parses param with Gson into KeChengKaShareModel and wraps it in an intent limited to this
     * app's package, naming AnotherShareFragment as the fragment. For example, a null
     * copyShareUrl, or one ShareUrlValidator reports blank, takes shareParam.copyShareUrl, while
     * any other value overrides it. With isStudy false, the model must carry share_course, since
     * its course number and type are read.
     */
    public Intent buildShareIntent(Context context, String param, String copyShareUrl, boolean isStudy) {
        Intent shareIntent;
        KeChengKaShareModel shareParam = new Gson().fromJson(param, KeChengKaShareModel.class);
        shareIntent = new Intent("com.bjhl.plugins.share.noanim");
        shareIntent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT", AnotherShareFragment.class.getName());
        bundle.putParcelable("ShareModel", shareParam);
        bundle.putString("copy_share_url",
                copyShareUrl == null || ShareUrlValidator.isBlank(copyShareUrl) ? shareParam.copyShareUrl : copyShareUrl);
        if (isStudy) {
            bundle.putString("isStudyReport", "true");
        } else {
            bundle.putString("course_number", shareParam.share_course.course_number);
            bundle.putInt("course_type", shareParam.share_course.course_type);
        }
        shareIntent.putExtras(bundle);
        return shareIntent;
    }

    private void shareDailyPractice(String url, String clazzNumber) {
        // The class number is stored on the host before the share is built, even if the share then
        // fails.
        host.setExerciseEverydayNumber(clazzNumber);
        if (url != null) {
            ShareInfoModel shareInfo = new ShareInfoModel(url);
            shareInfo.img = "https://img.example/64954206_f6kz840y.png";
            shareInfo.content = String.format("免费赠你一节%s精品课\\n快来领取一起学习吧", host.getContext().getString(R.string.daily_exercise_course_name));
            shareInfo.title = "每日一练成就分享";
            shareInfo.url = url;

            // The ShareInfoModel is serialized here and parsed back as KeChengKaShareModel in
            // buildShareIntent, so values carry over only through JSON field names that match.
            String param = new Gson().toJson(shareInfo);
            Intent shareIntent = buildShareIntent(host.getContext(), param, null, true);

            if (host.getActivity() != null) {
                host.getActivity().startActivity(shareIntent);
            }
            return;
        } else {
            showShareError("");
        }
    }

    private void shareMiniProgram(String wechatId, String wechatPath, String clazzNumber, String orderNumber, int jumpType, String jumpWechatContentId, boolean isIntercept, int retainDialog, int jumpWechatMode) {
        // Reporting comes first, so the jump is logged whichever launch path follows.
        ShareStatistics.reportMiniProgramJump(wechatId, clazzNumber, orderNumber);

        Map<String, String> map = buildShareParams(jumpType, jumpWechatContentId);

        // Mode 1 with a FragmentActivity context shows a popup through FragmentPopupHelperHolder,
        // passing OpenMiniProgramTask with the same path, id, map and flag; any other mode, or a
        // context that is not a FragmentActivity, opens the mini program at once.
        if (jumpWechatMode == 1 && host.getContext() instanceof FragmentActivity) {
            FragmentPopupHelperHolder.INSTANCE.show(((FragmentActivity) host.getContext()).getSupportFragmentManager(), new OpenMiniProgramTask(this, wechatPath, wechatId, map, isIntercept), clazzNumber, 2, "1");
        } else {
            Tracker.log("Noah 端能力 shareNativeMiniProgram 未弹出倒计时弹窗");
            // openMiniProgram receives the inverted flag, so intercepted true passes false.
            WechatParamAppendUtilsKt.openMiniProgram(host.getContext(), wechatPath, wechatId, map, !isIntercept, "", "");
        }

        // Whichever launch path ran, retainDialog 1 sets up the retention popup: it sets the order
        // number, resets the shown flag to false, stores a pending launch with the same inverted
        // flag, and adds a calendar reminder for the order.
        if (retainDialog == 1) {
            RetentionPopupManager.INSTANCE.setOrderNumber(orderNumber);
            RetentionPopupManager.INSTANCE.setShown(false);
            RetentionPopupManager.INSTANCE.setPendingAction(new MiniProgramLaunchAction(wechatPath, wechatId, map, !isIntercept, ""));
            CourseEnrollCalendarReminderManager.INSTANCE.addReminder("", orderNumber);
        }
    }

    private void shareThroughService(String param) {
        IShareService service = (IShareService) ARouter.getInstance().build("/study/share/service").navigation(host.getContext());
        try {
            JSONObject jsonObject = new JSONObject(param);
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String img = jsonObject.optString("img");
            String url = jsonObject.optString("url");
            String page = jsonObject.optString("page");
            // optBoolean defaults every flag to false, and optJSONObject yields null for a missing
            // poster or flashLearnCard; these values reach the panel as read.
            boolean isAgainst = jsonObject.optBoolean("against");
            String againstUrl = jsonObject.optString("againstUrl");
            boolean isBlock = jsonObject.optBoolean("block");
            String blockStatus = jsonObject.optString("blockStatus");
            String pageFrom = jsonObject.optString("pageFrom");
            String blacklistedPosterNumber = jsonObject.optString("blacklistedPosterNumber");
            JSONObject item = jsonObject.optJSONObject("poster");
            JSONObject entranceItem = jsonObject.optJSONObject("flashLearnCard");
            boolean shareQQ = jsonObject.optBoolean("shareQQ");
            boolean shareQzone = jsonObject.optBoolean("shareQZone");
            String pasteShareUrl = jsonObject.optString("pasteShareUrl");

            service.showSharePanel(host.getActivity(), title, content, img, url, page,
                    isAgainst, againstUrl, isBlock, blockStatus, pageFrom,
                    blacklistedPosterNumber, item, entranceItem, shareQQ, shareQzone, pasteShareUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareClazzLesson(String clazzLessonId) {
        ShareLauncher.requestStudyReportShare(host.getContext(), clazzLessonId, shareCallback);
    }

    private void postAcquisition(String url, int type) {
        Handler handler = host.getHandler();
        // Without a handler the request is dropped silently.
        if (handler != null) {
            WeakReference<Context> weakContext = new WeakReference<>(host.getContext());
            handler.post(new AcquisitionTask(this, url, weakContext, type));
        }
    }

    private void loadAndShareImage(final Context context, String uri, final int type) {
        // When SingleClickUtils refuses the click, no load starts.
        if (SingleClickUtils.isAllowClick()) {
            // Glide's disk cache is skipped, so the image is fetched again rather than read from
            // disk; ShareImageTarget then acts on it by type.
            Glide.with(context)
                    .asBitmap()
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .load(uri)
                    .into(new ShareImageTarget(this, type, context));
        }
    }

    /**
     * Example: jumpType 3 with content id "c1" and a signed-in user gives source 3,
     * jumpWechatContentId c1 and userId; jumpType 2 drops the content id, and a signed-out user
     * gets no userId.
     */
    private Map<String, String> buildShareParams(int jumpType, String jumpWechatContentId) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "3");

        if (!TextUtils.isEmpty(jumpWechatContentId)) {
            if (jumpType == 3) {
                map.put("jumpWechatContentId", jumpWechatContentId);
            }
        }

        if (SignInUser.getInstance().isSignIn()) {
            map.put("userId", SignInUser.getInstance().getUserId());
        }

        return map;
    }

    private void dismissLoading() {
        // Closes the dialog opened by showSavingDialog; FileOperateCallback calls this on success
        // and on both failure callbacks.
        LoadingDialog.getInstance(host.getContext()).dismiss();
    }

    private void shareStudyReport(StudyReportShareData shareData) {
        // A null result shows the default error text.
        if (shareData != null) {
            // long_url is passed to the constructor, while url is set separately from
            // shareData.url.
            ShareInfoModel shareInfo = new ShareInfoModel(shareData.long_url);
            shareInfo.img = shareData.image;
            shareInfo.content = shareData.content;
            shareInfo.title = shareData.title;
            shareInfo.url = shareData.url;
            String param = new Gson().toJson(shareInfo);
            Intent shareIntent = buildShareIntent(host.getContext(), param, null, true);
            if (host.getActivity() != null) {
                host.getActivity().startActivity(shareIntent);
            }
        }else {
            showShareError("");
        }
    }

    private void handleBitmap(Bitmap resource, String uri, int type) {
        WeakReference<Context> weakContext = new WeakReference<>(host.getContext());

        // TYPE_SAVE and TYPE_COPY save the bitmap under a name made from the MD5 of the uri, then
        // share to WeChat, and the path is passed only when the bitmap is null. Any other type,
        // including 0, goes to the gallery save with the uri.
        if (type == TYPE_SAVE || type == TYPE_COPY) {
            String bitmapPath = BitmapSaver.save(weakContext.get(), resource, MD5Util.MD5Encode(uri, "UTF-8"));
            shareImageToWechat(type, resource, resource != null ? null : bitmapPath);
        } else {
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // Clearing keeps the reused list to this single uri.
            imagePaths.clear();
            imagePaths.add(uri);
            dispatchImages(imagePaths);
        }
    }

    private void dispatchImages(List<String> filePaths) {
        saveImagesToGallery(filePaths);
    }

    private void saveImagesToGallery(List<String> filePaths) {
        Handler handler = host.getHandler();
        // A null or empty list posts EmptyImageListTask and never shows the saving dialog.
        if (filePaths == null || filePaths.size() == 0) {
            if (handler != null) {
                handler.post(new EmptyImageListTask(this));
            }
            return;
        }

        // The dialog is shown before the save starts, and FileOperateCallback dismisses it when an
        // outcome arrives.
        showSavingDialog();
        SaveCallbackRequest request = new SaveCallbackRequest();
        request.setListener(new FileOperateCallback(this));
        MediaSaver.getInstance().saveImages(host.getContext(), filePaths, request);
    }

    private void showSavingDialog() {
        LoadingDialog.getInstance(host.getContext()).show(true, "保存图片中...");
    }

    private void shareImageToWechat(int type, Bitmap bitmap, String bitmapPath) {
        // Without WeChat installed, only a tip appears and nothing is shared.
        if (!PackageUtils.isWechatInstalled(host.getContext())) {
            ToastManager.getInstance().showTip(host.getContext(), host.getContext().getResources().getString(R.string.wechat_not_installed));
            return;
        }
        ShareMessage wechatInfo = new WechatMessageBuilder().buildImageMessage(bitmap, bitmapPath);
        // TYPE_SAVE goes to a session and TYPE_COPY to the timeline; any other type builds the
        // message but shares nothing.
        if (type == TYPE_SAVE) {
            ShareManager.wechatSession().share(wechatInfo);
        } else if (type == TYPE_COPY) {
            ShareManager.wechatTimeline().share(wechatInfo);
        }
    }

    private void showNoImageToast() {
        ToastManager.getInstance().showToast(host.getContext(), "未发现发票图片");
    }

    /**
     * Opens the mini program with the inverted intercept flag and two empty trailing strings, then
     * returns Kotlin's Unit singleton for forwardLaunchMiniProgram to pass on.
     */
    private Unit launchMiniProgram(String wechatPath, String wechatId, Map parameters, boolean isIntercept) {
        WechatParamAppendUtilsKt.openMiniProgram(host.getContext(), wechatPath, wechatId, parameters, !isIntercept, "", "");
        return Unit.INSTANCE;
    }

    private void sharePosterFromNative(WeakReference<Context> weakContext, String posterUrl) {
        // A context that has already been collected ends the request here.
        if (weakContext.get() == null) {
            return;
        }
        Bitmap[] bitmaps = new Bitmap[1];
        // The load is asynchronous: the dialog below shows at once, and bitmaps[0] stays null
        // until BitmapCaptureTarget fills it, so the listener reloads by url if a button is
        // pressed first.
        Glide.with(weakContext.get())
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(posterUrl)
                .into(new BitmapCaptureTarget(this, bitmaps));
        ShareDialog shareDialog = new ShareDialog(weakContext.get());
        shareDialog.setListener(new ShareImageActionListener(this, bitmaps, weakContext, posterUrl));
        shareDialog.show();
    }

    private void showAcquisition(String uri, WeakReference<Context> weakContext, int type) {
        // An empty uri or a collected context stops here; unlike the other loads in this class,
        // this one keeps Glide's default caching.
        if (TextUtils.isEmpty(uri) || weakContext.get() == null) {
            return;
        }
        Glide.with(weakContext.get())
                .asBitmap()
                .load(uri)
                .into(new AcquisitionImageTarget(this, uri, type));
    }

    private void showNativeSharePop() {
        // Hands the constructor's shareParam, together with the host activity, to the share
        // service.
        IShareService shareService = (IShareService) ARouter.getInstance().build("/study/share/service").navigation(host.getContext());
        shareService.showNativeSharePop(host.getActivity(), shareParam);
    }
}
