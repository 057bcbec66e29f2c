/*
 * Implements WebService for ARouter under /web/provider. It forwards the address, every Options
 * field and the page type from BizOptions as extras to the web container activity's route. Nothing
 * is checked here: the extras carry exactly what the caller set, including the Options defaults.
 */
package com.callaria.superclass.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.router.service.WebService;

/** Opens a web address in the hybrid web container's screen, with the container's options as extras. */
@Route(path = "/web/provider")
public class WebServiceImpl implements WebService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void openWebPage(Context context, String url, Options options, BizOptions bizOptions) {
        // options and bizOptions are read field by field, so both must be non-null. A null
        // noahCache or uaAppend is passed on as a null extra.
        ARouter.getInstance().build("/web/NoahWebViewV2Activity")
                .withString("url", url)
                .withBoolean("fullScreen", options.fullScreen)
                .withBoolean("showNavigationBar", options.showNavigationBar)
                .withBoolean("showStatusBar", options.showStatusBar)
                .withBoolean("hideLoading", options.hideLoading)
                .withInt("orientation", options.orientation)
                .withString("noahCache", options.noahCache)
                .withString("uaAppend", options.uaAppend)
                .withInt("pageType", bizOptions.pageType)
                .navigation(context);
    }
}
