/*
 * Asks the server, through the HybridApiService from APIFactory, for the share data of one
 * lesson's study report. The answer goes to a ShareEventListener on the main thread: success
 * passes the StudyReportShareData, and failure passes only the message.
 */
package com.callaria.superclass.common.share;

import android.content.Context;

import com.callaria.superclass.api.HybridApiService;
import com.callaria.superclass.common.share.bean.StudyReportShareData;
import com.callaria.superclass.network.retrofit.APIFactory;
import com.callaria.superclass.network.retrofit.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import sharecallback.ShareEventListener;

/** Fetches what a lesson's study report is shared with. */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void requestStudyReportShare(Context context, String clazzLessonId, ShareEventListener listener) {
        // Results are observed on the main thread, so the listener may touch views directly.
        APIFactory.getApiService(HybridApiService.class)
                .getStudyReportShare(clazzLessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StudyReportShareData>() {
                    @Override
                    protected void onSuccess(StudyReportShareData data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected boolean onFailure(Throwable e, String msg, int code) {
                        listener.onFail(msg);
                        return true;
                    }
                });
    }
}
