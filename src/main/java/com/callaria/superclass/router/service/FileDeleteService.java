/*
 * ARouter provider that exposes a delete target, deletes by a sign string, and clears a file
 * cache.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FileDeleteService  extends IProvider {
    String getDeleteTarget();

    void deleteFile(Context context ,String sign);

    void clearFileCache();

}
