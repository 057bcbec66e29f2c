/*
 * Turns each navigation request into an ARouter Postcard and navigates it, so callers only name a
 * page, a tab or an address. Every main-screen request passes through openMain, which sends a
 * signed-out user to the login screen instead. Login and register requests both end in
 * LoginActivity.lunch. Addresses from links, outside intents, typed requests and post-login
 * targets all meet in navigateScheme, which picks the web container for http(s) and a route for
 * anything else. The web container is reached as the "/web/provider" provider rather than as a
 * screen.
 */
package com.callaria.superclass.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.account.LoginActivity;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.statistical.Tracker;
import com.callaria.superclass.common.util.SchemeUtil;
import com.callaria.superclass.router.common.LoginIntentData;
import com.callaria.superclass.router.service.IntentService;
import com.callaria.superclass.router.service.WebService;

/**
 * The app's navigation service: main tabs, login, web pages and scheme addresses, each by its route.
 * The main screen is not in this program; its route ends at ARouter as lost.
 */
@Route(path = "/scheme/intent_service")
public class IntentServiceImpl implements IntentService {
    /** The main (tab) screen. */
    public static final String MAIN_PATH = "/main/MainActivity";
    /** The customer-service chat screen. */
    public static final String CUSTOMER_SERVICE_PATH = "/user/CustomerServiceActivity";

    @Override
    public void init(Context context) {
    }

    /** The main screen at a tab; a signed-out user gets the login screen, the app's first screen then. */
    private void openMain(Context context, Postcard tab) {
        if (!SignInUser.getInstance().isSignIn()) {
            openLoginWithData(context, null);
            return;
        }
        tab.navigation(context);
    }

    @Override
    public void openMainTab(Context context, int type) {
        openMain(context, ARouter.getInstance().build(MAIN_PATH).withInt("type", type));
    }

    @Override
    public void openLoginIntent(Context context, String source) {
        openLoginWithData(context, new LoginIntentData(source, "", null));
    }

    @Override
    public void openLoginWithData(Context context, LoginIntentData loginInfo) {
        // Every plain login and register request ends here with -1 in the place where
        // openLoginWithFlag passes its boarding value.
        LoginActivity.lunch(context, "", null, loginInfo, -1, false);
    }

    @Override
    public void openRegisterWithData(Context context, LoginIntentData loginInfo) {
        // Registering has no screen of its own: it opens the same login screen with the same data.
        openLoginWithData(context, loginInfo);
    }

    /** Signed in: goes on to target. Signed out: opens the login screen (boarding as its login type) unless it is open already. */
    @Override
    public void openLoginWithFlag(Context context, int boarding, String target, boolean isActivityOpen, LoginIntentData data) {
        if (SignInUser.getInstance().isSignIn()) {
            if (!TextUtils.isEmpty(target)) {
                // TYPE_LOGIN is neither TYPE_HOME nor TYPE_MINE, so navigateScheme opens only the
                // target itself and no tab first.
                navigateScheme(context, target, TYPE_LOGIN);
            }
        } else if (!isActivityOpen) {
            LoginActivity.lunch(context, "", null, data, boarding, false);
        }
    }

    @Override
    public void openActivityIntent(Activity activity, String activityPath, String data) {
        // This always opens the customer-service chat, whatever activityPath is. The path travels
        // only as the "from" extra, and data as "contentText".
        ARouter.getInstance().build(CUSTOMER_SERVICE_PATH).withString("from", activityPath)
                .withString("contentText", data).navigation(activity);
    }

    @Override
    public void closeActivityIntent(Activity activity) {
        activity.finish();
    }

    @Override
    public void openCourseIntent(Context context) {
        ARouter.getInstance().build("/study/myCourses").navigation(context);
    }

    @Override
    public void openHomeIntent(Context context) {
        openMainTab(context, TYPE_HOME);
    }

    @Override
    public void openTabIntent(Context context, int tabNo) {
        openMain(context, ARouter.getInstance().build(MAIN_PATH).withInt("tabIndex", tabNo));
    }

    @Override
    public void openMineIntent(Context context) {
        openMainTab(context, TYPE_MINE);
    }

    @Override
    public void openConfirmIntent(Context context, boolean success, String data) {
        ARouter.getInstance().build("/order/PaySuccessActivity").withBoolean("success", success)
                .withString("data", data).navigation(context);
    }

    @Override
    public void openNoticeIntent(Context context) {
        ARouter.getInstance().build("/user/MessageActivity").navigation(context);
    }

    @Override
    public void openHelpIntent(Context context) {
        ARouter.getInstance().build("/user/FeedbackActivity").navigation(context);
    }

    /**
     * For a provider route ARouter returns the provider instance, so the result is cast to
     * WebService and asked to open url with default Options and BizOptions.
     */
    @Override
    public void openWebPage(Context context, String url) {
        ((WebService) ARouter.getInstance().build("/web/provider").navigation(context))
                .openWebPage(context, url, new WebService.Options(), new WebService.BizOptions());
    }

    @Override
    public void openSettingsIntent(Context context) {
        ARouter.getInstance().build("/user/SettingActivity").navigation(context);
    }

    @Override
    public void openTypedIntent(Context context, int type, String data) {
        // The argument order flips here: data is handed on as the address and type as the
        // navigation type.
        navigateScheme(context, data, type);
    }

    /** path: a route, or the name of a main tab (e.g. "discover"). */
    @Override
    public void openPageIntent(Context context, String path, int index) {
        // A path without a leading slash is a tab name. "discover" opens the main screen with
        // tab="discover" and index, while "/user/MessageActivity" is routed directly with only
        // index.
        if (!path.startsWith("/")) {
            openMain(context, ARouter.getInstance().build(MAIN_PATH).withString("tab", path).withInt("index", index));
            return;
        }
        ARouter.getInstance().build(path).withInt("index", index).navigation(context);
    }

    @Override
    public void openLinkIntent(Context context, String origin, String url, boolean prepayCheckFlag) {
        // The event records the raw url before SchemeUtil.resolveUrl, given prepayCheckFlag, turns
        // it into the address that is navigated.
        Tracker.event("openLink", origin).withString("url", url).track();
        navigateScheme(context, SchemeUtil.resolveUrl(url, prepayCheckFlag), TYPE_SCHEME);
    }

    /** An outside link (the Intent's data) is navigated like any scheme; without one the home tab opens. */
    @Override
    public void handleSchemeIntent(Intent intent, Context context) {
        Uri data = intent.getData();
        if (data == null) {
            openMainTab(context, TYPE_HOME);
            return;
        }
        navigateScheme(context, data.toString(), TYPE_SCHEME);
    }

    @Override
    public void openExamPage(Context context, String path) {
        // A null or empty path falls back to the exam list.
        ARouter.getInstance().build(TextUtils.isEmpty(path) ? "/exam/ExamListActivity" : path).navigation(context);
    }

    /**
     * TYPE_HOME and TYPE_MINE first open that tab. Then: a web address opens in the web container;
     * a route ("/group/page") or an app scheme ("app://group/page") opens its route, the query's
     * parameters passed as string extras.
     */
    @Override
    public void navigateScheme(Context context, String url, int type) {
        // The tab opens first and the url is still navigated afterwards. TYPE_HOME with an empty
        // url therefore opens only the home tab, because the empty path returns below.
        if (type == TYPE_HOME || type == TYPE_MINE) {
            openMainTab(context, type);
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            openWebPage(context, url);
            return;
        }
        String path = scheme == null ? uri.getPath() : "/" + uri.getHost() + uri.getPath();
        // When there is nothing to route, such as an empty url or "/", nothing opens beyond any
        // tab opened above.
        if (TextUtils.isEmpty(path) || "/".equals(path)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        // Query values always arrive as string extras, so a target page must parse numbers itself.
        for (String key : uri.getQueryParameterNames()) {
            postcard.withString(key, uri.getQueryParameter(key));
        }
        postcard.navigation(context);
    }

    @Override
    public void navigateToLiveExamActivity(Context context, String routePath) {
        ARouter.getInstance().build("/gt_live/LiveExamActivity").withString("clazzLessonNumber", routePath).navigation(context);
    }

    /** The main screen at the tab named ("main", "study_center", "mine", "discover"). */
    @Override
    public void openReportPage(Context context, String tab) {
        openMain(context, ARouter.getInstance().build(MAIN_PATH).withString("tab", tab));
    }
}
