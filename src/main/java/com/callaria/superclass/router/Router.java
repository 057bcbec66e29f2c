/*
 * Wraps ARouter for app-wide navigation. init starts ARouter and then sets the initialized flag.
 * initModules navigates to a fixed list of provider paths so that each provider is created up
 * front. The URL helpers pass the URL through SchemeUtil.resolveUrl and hand the result to the
 * IntentService found at "/scheme/intent_service". handleIntent, navigateWithType and
 * navigateToUrlWithFlag only log and return while the flag is false; openHome and navigateTo do
 * not check it.
 */
package com.callaria.superclass.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.base.IAppContext;
import com.callaria.superclass.base.statistical.Tracker;
import com.callaria.superclass.common.util.SchemeUtil;
import com.callaria.superclass.router.service.IntentService;

public class Router {
    /**
     * volatile so that the write in init is seen by navigation calls made on other threads; it is
     * set only in init and never reset here.
     */
    public static volatile boolean initialized = false;

    public static void init(final Application app) {
        Log.e("Router", "Router init");
        ARouter.init(app);
        // Set only after ARouter.init returns, so true means ARouter is ready; if ARouter.init
        // throws, the flag stays false.
        initialized = true;
    }

    public static void initModules() {
        Log.e("Router", "initModules start ");
        // The returned provider is discarded; the call matters only because it makes ARouter
        // create and init the provider at that path.
        ARouter.getInstance().build("/order/provider").navigation();
        ARouter.getInstance().build("/message/provider").navigation();
        ARouter.getInstance().build("/courser/provider").navigation();
        ARouter.getInstance().build("/cart/provider").navigation();
        ARouter.getInstance().build("/offline/provider").navigation();
        ARouter.getInstance().build("/homework/provider").navigation();
        ARouter.getInstance().build("/gt_live/provider").navigation();
        // "/call/service" is created only for the app labels "xinli" and "valdenix"; because
        // equals is called on the literal, a null label just fails the test.
        if ("xinli".equals(IAppContext.Companion.get().getAppLabel()) || "valdenix".equals(IAppContext.Companion.get().getAppLabel())) {

            ARouter.getInstance().build("/call/service").navigation();
        }

        Log.e("Router", "initModules end");
    }

    public static void handleIntent(@NonNull Context context, @NonNull Intent intent) {
        // Before init, the intent is dropped after the log line and is not queued for later.
        if (!initialized) {
            Log.e("Router", "Router not init");
            return;
        }
        // The cast requires the route to resolve to an IntentService implementation.
        IntentService router =
                (IntentService) (ARouter.getInstance().build("/scheme/intent_service")
                        .navigation());
        router.handleSchemeIntent(intent, context);
    }

    public static void navigate(Context context, String url) {
        // Fixes the type to TYPE_SCHEME (5), the plain jump.
        navigateWithType(context, url, IntentService.TYPE_SCHEME);
    }

    /**
     * @param context 当前上下文
     * @param url     跳转的URL地址
     * @param type    TYPE_HOME 跳转到首页tab页， TYPE_MINE跳转到我的tab页 , TYPE_SCHEME 正常跳转
     */
    public static void navigateWithType(Context context, String url, int type) {
        // The checks run in order: init, then a null context, then an empty URL. Only the last two
        // are reported through Tracker.
        if (!initialized) {
            Log.e("Router", "Router not init");
            return;
        }

        if (context == null) {
            Tracker.w("Router.navigation context is null").track();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Tracker.w("Router.navigation url is empty").track();
            return;
        }

        // Resolves with the prepay check flag false, the same as navigateToUrl.
        String s = SchemeUtil.resolveUrl(url, false);
        IntentService router =
                (IntentService) (ARouter.getInstance().build("/scheme/intent_service")
                        .navigation());
        router.navigateScheme(context, s, type);
    }

    /**
     * 打开首页
     *
     * @param context 当前上下文
     */
    public static void openHome(@NonNull Context context) {
        // Looks up the provider without the initialized check, so this needs init to have run
        // already.
        IntentService router =
                (IntentService) (ARouter.getInstance().build("/scheme/intent_service")
                        .navigation());
        router.openMainTab(context, IntentService.TYPE_HOME);
    }

    /**
     * navigate to path in App
     *
     * @param path 这里path是完整的path路径如 /home/main/hometab
     */
    public static void navigateTo(@NonNull Context context, @NonNull String path) {
        // Goes straight to ARouter without SchemeUtil and without the initialized check; path must
        // be a full route path.
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigateToUrl(@NonNull Context activity, @NonNull String url) {
        // Delegates with prepayCheckFlag false.
        navigateToUrlWithFlag(activity, url, false);
    }


    public static void navigateToUrlWithFlag(@NonNull Context context,@NonNull String url , boolean
            prepayCheckFlag){
        // There is no null-context check here, unlike navigateWithType; context is declared
        // @NonNull.
        if (!initialized) {
            Log.e("Router", "Router not init");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Tracker.w("Router.navigation url is empty").track();
            return;
        }
        String s = SchemeUtil.resolveUrl(url, prepayCheckFlag);
        // Unlike the other lookups, this one passes the context to navigation.
        IntentService router =
                (IntentService) ARouter.getInstance().build("/scheme/intent_service")
                        .navigation(context);
        router.navigateScheme(context, s, IntentService.TYPE_SCHEME);
    }
}
