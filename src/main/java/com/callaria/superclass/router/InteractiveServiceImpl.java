/*
 * Every outcome, including a rejected lesson number, is posted on the EventBus rather than
 * returned, so callers listen for OfflineCacheEvent with status 1 on success and 0 on failure.
 * offlineDir is set in init, which ARouter runs before handing out the provider.
 */
package com.callaria.superclass.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.callaria.superclass.router.event.OfflineCacheEvent;
import com.callaria.superclass.router.service.IInteractiveService;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * A lesson's interactive offline package lives under cache/offline/&lt;lesson&gt;/&lt;type&gt;. Refreshing
 * drops the stored copy, so the next load fetches it anew; the outcome is posted as OfflineCacheEvent.
 */
@Route(path = "/gt_live/interactive/service")
public class InteractiveServiceImpl implements IInteractiveService {
    private File offlineDir;

    @Override
    public void init(Context context) {
        offlineDir = new File(context.getCacheDir(), "offline");
    }

    /**
     * Children are deleted first because a directory can only be deleted once it is empty. The
     * result is true whenever the file is gone, so a target that never existed also counts as
     * refreshed.
     */
    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    @Override
    public void refreshOfflineCache(String lessonNumber, String type) {
        // An empty number would make the lesson directory the offline root itself, and every
        // lesson would be deleted.
        if (TextUtils.isEmpty(lessonNumber)) {
            EventBus.getDefault().post(new OfflineCacheEvent(0, "lessonNumber is empty"));
            return;
        }
        File lesson = new File(offlineDir, lessonNumber);
        // An empty type clears the whole lesson: lesson "L1" with type "" deletes cache/offline/L1
        // together with all of its types.
        File target = TextUtils.isEmpty(type) ? lesson : new File(lesson, type);
        if (delete(target)) {
            EventBus.getDefault().post(new OfflineCacheEvent(1, "offline cache of " + lessonNumber + " refreshed"));
        } else {
            EventBus.getDefault().post(new OfflineCacheEvent(0, "cannot delete " + target));
        }
    }
}
