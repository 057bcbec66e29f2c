package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Opens web pages in the app's web container, at /web/provider. */
public interface WebService extends IProvider {
    void openWebPage(Context context, String url, Options options, BizOptions bizOptions);

    class Options {
        public boolean fullScreen;
        public boolean showNavigationBar;
        public boolean showStatusBar;
        public boolean hideLoading;
        public int orientation;
        public String noahCache;
        public String uaAppend;
    }

    class BizOptions {
        public int pageType;
    }
}
