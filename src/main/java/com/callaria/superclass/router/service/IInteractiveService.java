package com.callaria.superclass.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Live-class interactive packages, at /gt_live/interactive/service. */
public interface IInteractiveService extends IProvider {
    void refreshOfflineCache(String lessonNumber, String type);
}
