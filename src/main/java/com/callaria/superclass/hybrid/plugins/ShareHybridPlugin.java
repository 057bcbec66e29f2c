/*
 * Native bridge plugin, named gtshare, that serves share requests from the hybrid page. Each
 * overridden request method reads its first argument, usually a JSON string. It then calls the
 * share service found through ARouter, builds a share Intent, opens a wechat mini program, or
 * loads images with Glide. Glide loads finish in the target classes of this package, which call
 * back through the static invoke methods. Work that must run on the host's thread is posted to the
 * host's Handler. Almost every method dereferences host, so it must be non-null before any request
 * arrives.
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
import com.valdenix.ui.extension.OperateCallback;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginRequest;
import com.callaria.noah.plugins.share.SharePlugin;
import com.callaria.superclass.base.logger.MyLogger;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.statistical.Tracker;
import com.callaria.superclass.base.utils.MD5Util;
import com.callaria.superclass.base.utils.PackageUtils;
import com.callaria.superclass.base.utils.SingleClickUtils;
import com.callaria.superclass.common.followwechat.WechatParamAppendUtilsKt;
import com.callaria.superclass.common.share.AnotherShareFragment;
import com.callaria.superclass.common.share.LessonShareRequester;
import com.callaria.superclass.common.share.MiniProgramJumpRecorder;
import com.callaria.superclass.common.share.PosterShareDialog;
import com.callaria.superclass.common.share.bean.KeChengKaShareModel;
import com.callaria.superclass.common.share.bean.ShareInfoModel;
import com.callaria.superclass.common.share.bean.StudyReportShareData;
import com.callaria.superclass.common.share.manager.ShareManager;
import com.callaria.superclass.common.share.manager.platform.model.ShareMessage;
import com.callaria.superclass.common.share.manager.platform.wechat.WechatMessageBuilder;
import com.callaria.superclass.common.util.LogUtil;
import com.callaria.superclass.common.utils.JumpWechatCountdownManager;
import com.callaria.superclass.common.utils.RetentionPopupManager;
import com.callaria.superclass.course.utils.CourseEnrollCalendarReminderManager;
import com.callaria.superclass.hybrid.HybridHost;
import com.callaria.superclass.hybrid.R;
import com.callaria.superclass.hybrid.util.HybridHelperKt;
import com.callaria.superclass.router.service.IShareService;
import com.callaria.superclass.ui.dialog.DialogHelper;
import com.callaria.superclass.ui.toast.ToastManager;
import com.callaria.superclass.util.ImageSaveHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import imagefile.BitmapFileUtils;
import kotlin.Unit;
import retention.MiniProgramJumpInfo;
import sharecallback.ShareDataCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHybridPlugin extends SharePlugin {

    @Override
    public String getPluginName() {
        return "gtshare";
    }

    public static final String TAG = "GTSharePlugin";
    public static final String QQ_PLATFORM = "qq";
    public static final String COPY_LINK_PLATFORM = "copylink";
    public static final String POSTER_PLATFORM = "poster";
    public static final String PLATFORM_WECHAT = "wechat";
    public static final String AGAINST_TYPE = "against";
    public static final String BLOCK_TYPE = "block";
    public static final String DOWNLOAD_TYPE = "download";

    /**
     * Action codes shared with ImageActionTarget, PosterActionListener and handleShareBitmap: 1
     * and 2 pick wechat session or timeline, and 3 saves the picture.
     */
    public static final int WECHAT_SESSION_TYPE = 1;
    public static final int WECHAT_TIMELINE_TYPE = 2;
    public static final int SAVE_PICTURE_TYPE = 3;

    public HybridHost host;
    /**
     * When non-empty, showNativeSharePop posts ShareUrlPopTask instead of sending message 15, and
     * showNativeSharePopBody passes this value to the share service.
     */
    public String shareUrl;
    /**
     * Created during field initialisation with this instance and handed to LessonShareRequester,
     * so fetched lesson data comes back through shareStudyReport.
     */
    public ShareDataCallback shareCallback = new ShareCallbackImpl(this);
    /**
     * Created lazily and reused by handleShareBitmap, which clears it and adds a single path on
     * each call, so it holds exactly one entry after that call.
     */
    public List<String> pendingImagePaths;

    /**
     * These static methods forward to private bodies so the helper classes in this package can
     * trigger them without making those bodies public.
     */
    public static void invokeShowNativeSharePop(ShareHybridPlugin plugin) {
        plugin.showNativeSharePopBody();
    }

    public static void invokeSharePosterFromNative(ShareHybridPlugin plugin, WeakReference<Context> contextReference, String imagePath) {
        plugin.sharePosterFromNativeBody(contextReference, imagePath);
    }

    public static void invokeShowAcquisition(ShareHybridPlugin plugin, String url, WeakReference<Context> contextReference, int type) {
        plugin.showAcquisitionBody(url, contextReference, type);
    }

    public static Unit invokeOpenMiniProgram(ShareHybridPlugin plugin, String jumpWechatPath, String jumpWechatId, Map miniAppParam, boolean confirmDialogIntercepted) {
        return plugin.openMiniProgramBody(jumpWechatPath, jumpWechatId, miniAppParam, confirmDialogIntercepted);
    }

    public static void invokeStartSavePic(ShareHybridPlugin plugin) {
        plugin.startSavePicBody();
    }

    public static HybridHost invokeGetHost(ShareHybridPlugin plugin) {
        return plugin.host;
    }

    public static void invokeLoadImageAction(ShareHybridPlugin plugin, Context context, String imageUrl, int type) {
        plugin.loadImageAndAct(context, imageUrl, type);
    }

    public static void invokeShareStudyReport(ShareHybridPlugin plugin, StudyReportShareData shareData) {
        plugin.shareStudyReport(shareData);
    }

    public static void invokeDismissLoading(ShareHybridPlugin plugin) {
        plugin.dismissLoadingDialog();
    }

    public static void invokeHandleShareBitmap(ShareHybridPlugin plugin, Bitmap shareBitmap, String imagePath, int shareType) {
        plugin.handleShareBitmap(shareBitmap, imagePath, shareType);
    }

    /**
     * When SingleClickUtils.isAllowClick returns false, nothing is loaded and the action is
     * skipped. Disk caching is off, so each call fetches the image anew.
     */
    private void loadImageAndAct(final Context context, final String imageUrl, final int type) {
        if (SingleClickUtils.isAllowClick()) {
            Glide.with(context)
                    .asBitmap()
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .load(imageUrl).into(new ImageActionTarget(this, type, context));
        }
    }

    /**
     * Builds the query map for a mini-program jump. source is always set, jumpWechatContentId only
     * when it is non-empty and jumpWechatType is 3, and userId only for a signed-in user. Example:
     * type 3 with content id "a" and a signed-out user gives {source=3, jumpWechatContentId=a}.
     */
    private Map<String, String> buildShareParams(int jumpWechatType, String jumpWechatContentId) {
        Map<String, String> params = new HashMap<>();
        params.put("source", "3");
        if (!TextUtils.isEmpty(jumpWechatContentId) && jumpWechatType == 3) {
            params.put("jumpWechatContentId", jumpWechatContentId);
        }
        if (SignInUser.getInstance().isSignIn()) {
            params.put("userId", SignInUser.getInstance().getUserId());
        }
        return params;
    }

    /**
     * Copies the report fields onto a ShareInfoModel, serialises it with Gson and reuses
     * buildShareIntent with the study-report flag, so no course fields are read. A null report
     * shows the default error toast. The Intent is started only while the host has an activity.
     */
    private void shareStudyReport(StudyReportShareData shareData) {
        if (shareData != null) {
            ShareInfoModel model = new ShareInfoModel(shareData.long_url);
            model.img = shareData.image;
            model.content = shareData.content;
            model.title = shareData.title;
            model.url = shareData.url;
            Intent shareIntent = buildShareIntent(host.getContext(), new Gson().toJson(model), null, true);
            if (host.getActivity() != null) {
                host.getActivity().startActivity(shareIntent);
            }
        } else {
            showShareError("");
        }
    }

    /**
     * The class number is stored on the host before the null check, so it is recorded even when no
     * share follows. Only the link comes from the page; the image, title and content are fixed
     * here.
     */
    private void showEverydayPracticeShare(String url, String clazzNumber) {
        host.setExerciseEverydayNumber(clazzNumber);
        if (url != null) {
            ShareInfoModel model = new ShareInfoModel(url);
            model.img = "https://img.example/64954206_f6kz840y.png";
            model.content = String.format("免费赠你一节%s精品课\\n快来领取一起学习吧", host.getContext().getString(R.string.exercise_share_title));
            model.title = "每日一练成就分享";
            model.url = url;
            Intent shareIntent = buildShareIntent(host.getContext(), new Gson().toJson(model), null, true);
            if (host.getActivity() != null) {
                host.getActivity().startActivity(shareIntent);
            }
        } else {
            showShareError("");
        }
    }

    /**
     * Looks up the share service by route, then copies each known JSON key into its positional
     * argument. Missing keys become empty strings or false, while from_source, moment_id and
     * content_id default to "-1". If parsing or the call throws, the stack trace is printed and no
     * share happens.
     */
    private void shareWithService(String shareParams) {
        IShareService shareService = (IShareService) ARouter.getInstance().build("/study/share/service")
                .navigation(host.getContext());
        try {
            JSONObject jsonObject = new JSONObject(shareParams);
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String img = jsonObject.optString("img");
            String url = jsonObject.optString("url");
            String page = jsonObject.optString("page");
            boolean against = jsonObject.optBoolean(AGAINST_TYPE);
            String againstUrl = jsonObject.optString("againstUrl");
            boolean block = jsonObject.optBoolean(BLOCK_TYPE);
            String blockStatus = jsonObject.optString("blockStatus");
            String pageFrom = jsonObject.optString("pageFrom");
            String blacklistedPosterNumber = jsonObject.optString("blacklistedPosterNumber");
            JSONObject posterContent = jsonObject.optJSONObject("poster");
            JSONObject flashLearnCard = jsonObject.optJSONObject("flashLearnCard");
            boolean shareQQ = jsonObject.optBoolean("shareQQ");
            boolean shareQZone = jsonObject.optBoolean("shareQZone");
            String pasteShareUrl = jsonObject.optString("pasteShareUrl");
            String activity = jsonObject.optString("activity");
            String fromSource = jsonObject.optString("from_source", "-1");
            String momentId = jsonObject.optString("moment_id", "-1");
            String contentId = jsonObject.optString("content_id", "-1");
            shareService.share(host.getActivity(), title, content, img, url, page, against, againstUrl, block, blockStatus, pageFrom, blacklistedPosterNumber, posterContent, flashLearnCard, shareQQ, shareQZone, pasteShareUrl, activity, fromSource, momentId, contentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog opened by showSavingDialog; both calls go through DialogHelper.of with the
     * host context.
     */
    private void dismissLoadingDialog() {
        DialogHelper.of(host.getContext()).dismiss();
    }

    /**
     * Records the jump, then opens the mini program either through the countdown dialog (mode 1,
     * and only when the host context is a FragmentActivity) or directly. A confirm dialog is
     * requested only when the page did not intercept it. With retainDialog 1, it also loads
     * RetentionPopupManager with the same jump info, marks that popup as not shown, and records
     * the order for the calendar reminder.
     */
    private void shareMiniProgram(String jumpWechatId, String jumpWechatPath, String clazzNumber, String orderNumber, int jumpWechatType,
                                  String jumpWechatContentId, boolean confirmDialogIntercepted, int retainDialog, int jumpWechatMode) {
        MiniProgramJumpRecorder.record(jumpWechatId, clazzNumber, orderNumber);
        Map<String, String> miniAppParam = buildShareParams(jumpWechatType, jumpWechatContentId);

        if (jumpWechatMode == 1 && host.getContext() instanceof FragmentActivity) {
            JumpWechatCountdownManager.INSTANCE.show(((FragmentActivity) host.getContext()).getSupportFragmentManager(), new FunctionObserver(this, jumpWechatPath, jumpWechatId, miniAppParam, confirmDialogIntercepted), clazzNumber, 2, "1");
        } else {
            Tracker.d("Noah 端能力 shareNativeMiniProgram 未弹出倒计时弹窗");
            WechatParamAppendUtilsKt.openMiniProgram(host.getContext(), jumpWechatPath, jumpWechatId, miniAppParam, !confirmDialogIntercepted, "", "");
        }

        if (retainDialog == 1) {
            RetentionPopupManager retentionPopupManager = RetentionPopupManager.INSTANCE;
            retentionPopupManager.setOrderNumber(orderNumber);
            retentionPopupManager.setShown(false);
            retentionPopupManager.setJumpInfo(new MiniProgramJumpInfo(
                    jumpWechatPath,
                    jumpWechatId,
                    miniAppParam,
                    !confirmDialogIntercepted,
                    ""));
            CourseEnrollCalendarReminderManager.INSTANCE.recordOrder("", orderNumber);
        }
    }

    /**
     * Makes the same call as the direct branch of shareMiniProgram and returns Unit for the
     * Kotlin-typed result of invokeOpenMiniProgram.
     */
    private Unit openMiniProgramBody(String jumpWechatPath, String jumpWechatId, Map miniAppParam, boolean confirmDialogIntercepted) {
        WechatParamAppendUtilsKt.openMiniProgram(host.getContext(), jumpWechatPath, jumpWechatId, miniAppParam, !confirmDialogIntercepted, "", "");
        return Unit.INSTANCE;
    }

    private void shareLessonLink(String clazzLessonId) {
        LessonShareRequester.request(host.getContext(), clazzLessonId, shareCallback);
    }

    private void showNativeSharePopBody() {
        IShareService shareService = (IShareService) ARouter.getInstance().build("/study/share/service")
                .navigation(host.getContext());
        shareService.showSharePop(host.getActivity(), shareUrl);
    }

    /**
     * Starts the poster load and shows the dialog immediately without waiting. BitmapHolderTarget
     * fills the one-element array and PosterActionListener reads it, so the buttons work whether
     * or not the load has finished. Returns early if the context has already been collected.
     */
    private void sharePosterFromNativeBody(WeakReference<Context> contextWeakReference, String imagePath) {
        if (contextWeakReference.get() == null) {
            return;
        }
        Bitmap[] posterHolder = new Bitmap[1];

        // 加载图片
        Glide.with(contextWeakReference.get())
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(imagePath)
                .into(new BitmapHolderTarget(this, posterHolder));

        final PosterShareDialog posterShareDialog = new PosterShareDialog(contextWeakReference.get());
        posterShareDialog.setOnActionListener(new PosterActionListener(this, posterHolder, contextWeakReference, imagePath));
        posterShareDialog.show();
    }

    private void startSavePicBody() {
        ToastManager.getInstance().show(host.getContext(), "未发现发票图片");
    }

    /**
     * A blank URL or a collected context skips the load. Unlike the poster path, caching stays at
     * Glide's default here.
     */
    private void showAcquisitionBody(final String url, final WeakReference<Context> contextReference, final int type) {
        if (!TextUtils.isEmpty(url) && contextReference.get() != null) {
            Glide.with(contextReference.get()).asBitmap().load(url).into(new ShareBitmapTarget(this, url, type));
        }
    }

    /**
     * For the two wechat types, the bitmap is written to a file named by the MD5 of the source
     * path, then sent. Any other type is handled as a save request and goes through the image-list
     * path with that single path.
     */
    private void handleShareBitmap(Bitmap shareBitmap, String imagePath, int shareType) {
        Context context = host.getContext();
        WeakReference<Context> contextReference = new WeakReference<>(context);

        if (shareType == WECHAT_SESSION_TYPE || shareType == WECHAT_TIMELINE_TYPE) {
            String thumbPath = BitmapFileUtils.saveBitmap(contextReference.get(), shareBitmap, MD5Util.MD5Encode(imagePath, "UTF-8"));
            shareToWechat(shareType, shareBitmap, shareBitmap == null ? thumbPath : null);
        } else {
            if (pendingImagePaths == null) {
                pendingImagePaths = new ArrayList<>();
            }
            pendingImagePaths.clear();
            pendingImagePaths.add(imagePath);
            shareImageList(pendingImagePaths);
        }
    }

    private void shareImageList(List<String> imagePaths) {
        saveAndShareImages(imagePaths);
    }

    /**
     * Shows a toast and stops if wechat is not installed. For a type other than 1 or 2, the
     * message is built but nothing is sent.
     */
    private void shareToWechat(int shareType, Bitmap shareBitmap, String thumbPath) {
        if (!PackageUtils.isWechatInstalled(host.getContext())) {
            ToastManager.getInstance().showMessage(host.getContext(), host.getContext().getResources().getString(R.string.string_share_wechat_not_install));
            return;
        }

        ShareMessage wechatMsg = new WechatMessageBuilder().buildImageMessage(shareBitmap, thumbPath);
        if (shareType == WECHAT_SESSION_TYPE) {
            ShareManager.wechatSession().share(wechatMsg);
        } else if (shareType == WECHAT_TIMELINE_TYPE) {
            ShareManager.wechatTimeline().share(wechatMsg);
        }
    }

    /**
     * A null or empty message falls back to the default error text.
     */
    public void showShareError(String message) {
        ToastManager.getInstance().show(
                host.getContext(), TextUtils.isEmpty(message) ? "获取分享信息失败" : message);
    }

    /**
     * Does nothing when the host has no handler; otherwise it defers the share to the handler with
     * a weak reference to the context.
     */
    private void postShareImageFromUrl(String url, int type) {
        Handler handler = host.getHandler();
        if (handler != null) {
            WeakReference<Context> contextReference = new WeakReference<>(host.getContext());
            handler.post(new PostShareImageTask(this, url, contextReference, type));
        }
    }

    /**
     * For a null or empty list, EmptyShareImagesTask is posted when a handler exists. Execution
     * then continues in every case: the saving dialog is shown and ImageSaveHelper starts.
     * ShareOperateListener later closes the dialog and reports the outcome to the handler.
     */
    private void saveAndShareImages(List<String> paths) {
        Handler handler = host.getHandler();
        if ((paths == null || paths.size() == 0) && handler != null) {
            handler.post(new EmptyShareImagesTask(this));
        }

        showSavingDialog();
        OperateCallback listener = new OperateCallback();
        listener.setListener(new ShareOperateListener(this));
        ImageSaveHelper.getInstance().saveImages(
                host.getContext(), paths, listener);
    }

    private void showSavingDialog() {
        DialogHelper.of(host.getContext()).show(true, "保存图片中...");
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void shareEverydayPractice(PluginRequest request, PluginCallback callback) {
        // Missing url or clazzNumber keys become empty strings; malformed JSON is only logged.
        String paramsJsonStr = request.getString(0);
        if (!TextUtils.isEmpty(paramsJsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(paramsJsonStr);
                String shareUrl = jsonObject.optString("url");
                String clazzNumber = jsonObject.optString("clazzNumber");
                showEverydayPracticeShare(shareUrl, clazzNumber);
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void shareImage(final PluginRequest request, PluginCallback callback) {
        // The url and type are not handled here but passed to postShareImageFromUrl, which posts
        // them to the host's handler; a missing type reads as 0.
        String paramsJsonStr = request.getString(0);
        if (!TextUtils.isEmpty(paramsJsonStr)) {
            List<String> urls = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(paramsJsonStr);
                String url = jsonObject.optString("url");
                int type = jsonObject.optInt("type");
                postShareImageFromUrl(url, type);
            } catch (JSONException e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void shareWechatMiniProgram(PluginRequest request, PluginCallback callback) {
        // No emptiness check is made, so a null or malformed string throws inside the try and is
        // only logged. The built message is always sent to the wechat session, never to the
        // timeline.
        String miniProgramParams = request.getString(0);
        try {
            JSONObject jsonObject = new JSONObject(miniProgramParams);
            String miniProgramTitle = jsonObject.optString("miniProgramTitle");
            String miniProgramDescription = jsonObject.optString("miniProgramDescription");
            String miniProgramWebpageUrl = jsonObject.optString("miniProgramWebpageUrl");
            String miniProgramUserName = jsonObject.optString("miniProgramUserName");
            String miniProgramPath = jsonObject.optString("miniProgramPath");
            String miniProgramHdImageUrl = jsonObject.optString("miniProgramHdImageUrl");
            boolean miniProgramWithShareTicket = jsonObject.optBoolean("miniProgramWithShareTicket");

            ShareMessage wechatMsg = new WechatMessageBuilder().buildMiniProgramMessage(miniProgramTitle, miniProgramDescription, miniProgramWebpageUrl, miniProgramHdImageUrl,
                    miniProgramUserName, miniProgramPath, miniProgramWithShareTicket);
            ShareManager.wechatSession().share(wechatMsg);
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void shareNativeMiniProgram(PluginRequest request, PluginCallback callback) {
        String infoJsonStr = request.getString(0);
        if (!TextUtils.isEmpty(infoJsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(infoJsonStr);
                String jumpWechatId = jsonObject.optString("jumpWechatId");
                String jumpWechatPath = jsonObject.optString("jumpWechatPath");
                String jumpWechatContentId = jsonObject.optString("jumpWechatContentId");
                String clazzNumber = jsonObject.optString("clazzNumber");
                String orderNumber = jsonObject.optString("orderNumber");
                int retainDialog = jsonObject.optInt("retainDialog");
                int jumpWechatType = jsonObject.optInt("jumpType");
                int jumpWechatMode = jsonObject.optInt("jumpWechatMode");
                // Only the string "1" counts as intercepted; a JSON boolean true reads as "true"
                // and therefore does not.
                boolean confirmDialogIntercepted = "1".equals(jsonObject.optString("confirmDialogIntercepted"));
                // Without a mini program id, nothing happens.
                if (!TextUtils.isEmpty(jumpWechatId)) {
                    shareMiniProgram(jumpWechatId, jumpWechatPath, clazzNumber, orderNumber, jumpWechatType, jumpWechatContentId, confirmDialogIntercepted, retainDialog, jumpWechatMode);
                }
            } catch (Exception e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void sharePageData(PluginRequest request, PluginCallback callback) {
        // The raw first argument goes to the share service without being parsed here.
        IShareService shareService = (IShareService) ARouter.getInstance().build("/study/share/service")
                .navigation(host.getContext());
        shareService.sharePage(host.getContext(), request.getString(0));
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void shareJsonData(PluginRequest request, PluginCallback callback) {
        // The JSON string is forwarded as is; nothing is checked before the service call.
        String shareDataJsonStr = request.getString(0);
        IShareService shareService = (IShareService) ARouter.getInstance().build("/study/share/service")
                .navigation(host.getContext());
        shareService.shareData(host.getContext(), shareDataJsonStr);
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void sharePosterFromNative(final PluginRequest request, PluginCallback callback) {
        // Only the url key is read. The poster flow continues on the host handler through
        // SubmitClickListener, and nothing is posted when the url is empty or the host has no
        // handler.
        String params = request.getString(0);
        Context context = host.getContext();
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String imageUrl = jsonObject.optString("url");
                final Handler handler = host.getHandler();
                if (!TextUtils.isEmpty(imageUrl) && handler != null) {
                    handler.post(new SubmitClickListener(this, contextRef, imageUrl));
                }
            } catch (JSONException e) {
                LogUtil.error(TAG, "分享海报Exception：" + e.getMessage());
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void share(PluginRequest request, PluginCallback callback) {
        // The callback is stored on the host only after shareWithService returns, so only code
        // that runs later can use it.
        String infoJsonStr = request.getString(0);
        shareWithService(infoJsonStr);
        host.setCallbackContext(callback);
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void shareClazzLesson(PluginRequest request, PluginCallback callback) {
        String infoJsonStr = request.getString(0);
        if (!TextUtils.isEmpty(infoJsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(infoJsonStr);
                String clazzLessonId = jsonObject.optString("clazzLessonId");
                shareLessonLink(clazzLessonId);
            } catch (Exception e) {
                MyLogger.w(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void handleParam(PluginRequest request, PluginCallback callback) {
        // A null request is ignored; otherwise the first raw parameter, not its string form, goes
        // to HybridHelperKt.handleParam with the host context.
        if (request == null) {
            return;
        }
        HybridHelperKt.handleParam(request.getParam(0), host.getContext());
    }

    /**
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void openShareFragment(PluginRequest request, PluginCallback callback) {
        // Treats the first argument as a share-model JSON string and sets the study-report flag,
        // so buildShareIntent skips the course fields; any failure is only logged.
        try {
            String shareDataJsonStr = request.getString(0);
            Intent shareIntent = buildShareIntent(host.getContext(), shareDataJsonStr, null, true);
            if (host.getActivity() != null) {
                host.getActivity().startActivity(shareIntent);
            }
        } catch (Exception e) {
            MyLogger.w(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * 调起native分享弹窗
     *
     * @param request  noah 请求体
     * @param callback noah回调
     */
    @Override
    public void showNativeSharePop(PluginRequest request, PluginCallback callback) {
        // Without a handler, no pop-up is shown. With a known shareUrl, ShareUrlPopTask is posted;
        // otherwise the page's argument is sent as message 15 for the host's handler.
        Handler handler = host.getHandler();
        if (handler == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            handler.post(new ShareUrlPopTask(this));
        } else {
            Message message = handler.obtainMessage();
            message.what = 15;
            message.obj = request.getString(0);
            handler.sendMessage(message);
        }
    }

    /**
     * Parses the JSON into a KeChengKaShareModel and packs it into an Intent for the no-animation
     * share action, limited to this app's package. The FRAGMENT extra carries
     * AnotherShareFragment's class name. A null or blank copyShareUrl falls back to the model's
     * own value. Without the study-report flag, the model must carry share_course, whose number
     * and type are added.
     */
    public Intent buildShareIntent(Context context, String shareDataJsonStr, String copyShareUrl, boolean isStudyReportShare) {
        Gson gson = new Gson();
        KeChengKaShareModel model = gson.fromJson(shareDataJsonStr,
                KeChengKaShareModel.class);
        Intent shareIntent = new Intent("com.bjhl.plugins.share.noanim");
        shareIntent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT", AnotherShareFragment.class.getName());
        bundle.putParcelable("ShareModel", model);
        bundle.putString("copy_share_url", copyShareUrl == null || StringCheck.isBlank(copyShareUrl) ? model.copyShareUrl : copyShareUrl);
        //学习报告
        if (isStudyReportShare) {
            bundle.putString("isStudyReport", "true");
        } else {
            bundle.putString("course_number", model.share_course.course_number);
            bundle.putInt("course_type", model.share_course.course_type);
        }
        shareIntent.putExtras(bundle);
        return shareIntent;
    }

    /**
     * Stores the host and the optional share URL. shareCallback was already created during field
     * initialisation, which runs before these assignments.
     */
    public ShareHybridPlugin(HybridHost host, String url) {
        this.host = host;
        this.shareUrl = url;
    }

}
