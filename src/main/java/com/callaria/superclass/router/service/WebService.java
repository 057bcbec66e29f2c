package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Opens a web address in the app's web container (route /web/provider). */
public interface WebService extends IProvider {
    void openWebPage(Context context, String url, Options options, BizOptions bizOptions);

    /** How the container shows the page. */
    class Options {
        /**
         * The navigation and status bars are shown by default. Every other flag defaults to false,
         * orientation and pageType to 0, and the strings to null.
         */
        public boolean fullScreen;
        public boolean showNavigationBar = true;
        public boolean showStatusBar = true;
        public boolean hideLoading;
        public int orientation;
        public String noahCache;
        public String uaAppend;
    }

    /** What kind of page it is, for the container's business logic. */
    class BizOptions {
        public int pageType;
    }
}
