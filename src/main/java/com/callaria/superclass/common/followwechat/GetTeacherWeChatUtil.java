/*
 * Fetches a teacher's WeChat info by counselor id through HybridApiService and routes the outcome
 * to a listener: onSuccess forwards the data and onFailure forwards only the message. Both
 * overrides sit on an anonymous BaseObserver, and the request starts when it subscribes.
 */
package com.callaria.superclass.common.followwechat;

import android.app.Activity;

import com.callaria.superclass.api.HybridApiService;
import com.callaria.superclass.network.retrofit.APIFactory;
import com.callaria.superclass.network.retrofit.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** Asks the server for a teacher's WeChat. */
public final class GetTeacherWeChatUtil {
    private GetTeacherWeChatUtil() {
    }

    public static void requestTeacherWeChat(Activity activity, String counselorId,
                                            OnGetTeacherWeChatListener<FollowWeChatData> listener) {
        // observeOn moves delivery to the main thread, so the listener methods may touch views
        // directly.
        APIFactory.getApiService(HybridApiService.class)
                .getTeacherWeChat(counselorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FollowWeChatData>() {
                    @Override
                    protected void onSuccess(FollowWeChatData data) {
                        listener.onGetTeacherWeChatSuccess(data);
                    }

                    @Override
                    protected boolean onFailure(Throwable e, String msg, int code) {
                        listener.onGetTeacherWeChatFailed(msg);
                        return true;
                    }
                });
    }

    /**
     * Generic in T, although requestTeacherWeChat always passes FollowWeChatData.
     */
    public interface OnGetTeacherWeChatListener<T> {
        void onGetTeacherWeChatSuccess(T data);

        void onGetTeacherWeChatFailed(String msg);
    }
}
