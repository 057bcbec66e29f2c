/*
 * ARouter provider for offline content. It opens the offline page, checks availability and status,
 * toggles offline support, and looks up, downloads, pauses and removes items. It also refreshes
 * the list, clears the cache and handles an Intent. Items are keyed by a code string, but
 * getOfflineStatus takes a course, source and material id.
 */
package com.callaria.superclass.router.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OfflineService extends IProvider {

    /**
     * Consecutive request codes 1000 to 1003 for download, pause, delete and open; no method here
     * takes an int request code.
     */
    int REQUEST_DOWNLOAD = 1000;
    int REQUEST_PAUSE = 1001;
    int REQUEST_DELETE = 1002;
    int REQUEST_OPEN = 1003;
    /**
     * @param context 上下文
     */
    void openOfflinePage(Context context);

    boolean isOfflineAvailable(Context context, String code);

    void setOfflineEnabled(boolean enabled);

    Object getOfflineItem(String code);

    void startOfflineDownload(Context context);

    void pauseOfflineItem(String code);

    void removeOfflineItem(String code);

    void refreshOfflineList();

    void clearOfflineCache();

    int getOfflineStatus(String courseId, String source, String materialId);

    void handleOfflineIntent(Context context, Intent intent);
}
