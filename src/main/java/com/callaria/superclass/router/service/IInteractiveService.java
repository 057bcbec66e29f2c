package com.callaria.superclass.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Live-class interactive content (route /gt_live/interactive/service). */
public interface IInteractiveService extends IProvider {
    /** Fetches a lesson's offline package again; the outcome is posted as OfflineCacheEvent. */
    void refreshOfflineCache(String lessonNumber, String type);
}
