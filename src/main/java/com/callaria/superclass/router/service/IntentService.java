/*
 * ARouter provider for app navigation. It opens the main tab by type, login and register flows,
 * many fixed pages, web pages and links, and it handles incoming scheme intents. Router obtains it
 * at "/scheme/intent_service" and calls navigateScheme, openMainTab and handleSchemeIntent on it.
 * openCustomerService is a default adapter onto openActivityIntent, passing from as activityPath
 * and contentText as data.
 */
package com.callaria.superclass.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.callaria.superclass.router.common.LoginIntentData;

public interface IntentService extends IProvider {
    /**
     * 跳转首页
     */
    int TYPE_HOME = 1;
    /**
     * The type codes in use are 1, 2, 5, 6 and 7; 3 and 4 are not defined here, so a new type must
     * not reuse a listed value.
     */
    int TYPE_MINE = 2;//跳转我的
    int TYPE_SCHEME = 5;//外部跳转，协议跳转
    int TYPE_LOGIN = 6;//登录跳转
    int TYPE_COURSE = 7;//小课跳转
    /**
     * 打开首页 使用入口传入
     * @param context
     * @param type 一般使用TYPE_HOME 或其它的的类型
     */
    void openMainTab( Context context, int type);
    void openLoginIntent(@NonNull Context context, @NonNull String source);

    void openLoginWithData(Context context, LoginIntentData loginInfo);

    void openRegisterWithData(Context context, LoginIntentData loginInfo);

    void openLoginWithFlag(Context context, int boarding, String target, boolean isActivityOpen, LoginIntentData data);
    /**
     * 打开Activity
     */
    void openActivityIntent(Activity activity , @Nullable  String activityPath, @Nullable   String data);
    void closeActivityIntent( Activity activity);
    void openCourseIntent( Context context);
    void openHomeIntent( Context context);
    void openTabIntent(Context context, int tabNo);
    void openMineIntent( Context context);
    void openConfirmIntent(Context context, boolean success, String data);
    void openNoticeIntent( Context context);
    void openHelpIntent( Context context);
    void openWebPage(Context context, String url);
    void openSettingsIntent(Context context);
    void openTypedIntent(Context context, int type, String data);
    void openPageIntent(Context context, String path, int index);
    void openLinkIntent( Context context, String origin, String url, boolean prepayCheckFlag);
    /*外链进入的入口*/
    void handleSchemeIntent(Intent intent, Context fragmentActivity);
    void openExamPage(Context context, String path);
    /**
     * Router passes TYPE_SCHEME from navigate and navigateToUrlWithFlag, and the caller's type
     * from navigateWithType. The url arrives already processed by SchemeUtil.resolveUrl.
     */
    void navigateScheme(Context context, String url , int type);
    void navigateToLiveExamActivity(Context context, String routePath);
    void openReportPage(Context context, String tab);

    /** Called so by HybridPagePlugin where PagePlugin calls openActivityIntent. */
    default void openCustomerService(Activity activity, String from, String contentText) { openActivityIntent(activity, from, contentText); }
}
