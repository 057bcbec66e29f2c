/*
 * ARouter provider for study features. It checks whether study is enabled, shows the study
 * fragment, joins a study room, opens study pages and lists selected courses. It shows dialogs and
 * posters that answer through their callbacks, and it observes study status through StudyCallback
 * for a LifecycleOwner. openAudioFloatWindow is a default adapter onto joinStudyRoom.
 */
package com.callaria.superclass.router.service;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.callaria.superclass.router.common.FlashLearnExtraCourseSharePosterData;
import com.callaria.superclass.router.common.ShanXueDialogData;

import callbacks.DialogCallback;
import callbacks.PosterCallback;

import java.util.List;

public interface IStudy2Service extends IProvider {
    boolean isStudyEnabled();
    void showStudyFragment(FragmentManager fragmentActivity);

    /**
     * @param groupId  分组Id
     * @param entityId   课程Id
     * @param entityType 课程类型
     * @param code       课程code
     */
    void joinStudyRoom(@NonNull Activity fragmentActivity,@NonNull String groupId,@NonNull String entityId,@NonNull String entityType
    ,@NonNull String code, @Nullable Long currentHeart);

    void openStudyPage(Context context ,String url);

    List<String> getSelectedCourses();
    /**展示学习浮窗*/
    void showShanXueDialog(Context context ,ShanXueDialogData data ,DialogCallback dialogCallback);

    /**
     * Results come back through PosterCallback rather than a return value.
     */
    void showFlashLearnPoster(Context context, FlashLearnExtraCourseSharePosterData data,
                              PosterCallback posterCallback);
    /**
     * @param lifecycleOwner 诸如Fragment，Activity，ViewModel等所有带生命周期的实体对象
     * @param callBack 回调接口
     */
    void observeStudyStatus(LifecycleOwner lifecycleOwner, StudyCallback callBack);

    /** Called so by HybridPagePlugin where PagePlugin calls joinStudyRoom with the same four strings. */
    default void openAudioFloatWindow(Activity activity, String groupId, String entityId, String entityType, String code, Long currentHeart, String flashInterval) {
        // Passes on six of its seven arguments; flashInterval is dropped. The four strings must be
        // non-null, as joinStudyRoom requires, while currentHeart may be null.
        joinStudyRoom(activity, groupId, entityId, entityType, code, currentHeart);
    }
    /**
     * Each outcome is reported as a single string params value; this is the callback
     * observeStudyStatus receives.
     */
    interface StudyCallback {
        void onSuccess(String params);
        void onFailure(String params);
    }
}
