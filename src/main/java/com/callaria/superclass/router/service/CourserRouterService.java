/*
 * ARouter provider contract for the course feature. It opens course cards, dialogs, schedules,
 * records and rooms. It manages a floating course view through getCourseView,
 * createFloatingLayoutParams and addCourseView. It checks access and drives state through refresh,
 * reset and release.
 */
package com.callaria.superclass.router.service;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import callbacks.CourserCallback;

import java.util.HashMap;

public interface CourserRouterService extends IProvider {

    /**
     * A shared int constant; NOT_SET is -1, so it cannot collide with DEFAULT_TYPE's 0.
     */
    int DEFAULT_TYPE = 0;
    int NOT_SET = -1;

    void openCourseCard(Context context, String from);

    void showCourseDialog(FragmentActivity activity, String from, int room);

    void setCourseMode(boolean isCourseMode);

    void showCourseGuide(Context context);

    void closeCourseWindow(Context context);

    /**
     * Deprecated. openCourseRoom takes the same code, type, entityId, periodId and extra, though
     * not a CourserCallback.
     */
    @Deprecated
    void openCourseWithCallback(Context context, int type, String code, int entityId, int entityType, HashMap<String,String> extra, String periodId, CourserCallback callback);

    /**
     * 是否小课正在播放
     * @param context 上下文
     * @return 是否小课正在播放
     */
    boolean isCourseShowing(Context context);

    /**
     * Pairs with createFloatingLayoutParams and addCourseView when placing the floating course
     * window.
     */
    View getCourseView();

    String getCourseId();

    WindowManager.LayoutParams createFloatingLayoutParams();

    /**
     * Takes the view and the layout params to add, such as those from getCourseView and
     * createFloatingLayoutParams.
     */
    void addCourseView(Context context, View view, WindowManager.LayoutParams layoutParams, boolean immersionState);

    void checkCourseAccess(Context context, String from);

    void resetCourseState();

    boolean isCourseAccessible(Context context, String from);

    void openCourseHome(Context context);

    /**
     * 打开小课表示场景，可追溯
     * @param type         课单id
     * @param id           课单id
     * @param entityId     课程id
     * @param entityType   课程类型
     * @param code         课程code
     * @param title        课程title
     * @param extra
     * @param periodId     周期Id
     */
    void openCourseSchedule(Context context, int type, String id, int entityId, int entityType, String code, String title, HashMap<String, String> extra, String periodId);

    /**
     * 开启小课场景
     *
     * @param type       课单id
     * @param id         课单id
     * @param entityId   课程id
     * @param entityType 课程类型
     * @param code       课程code
     * @param title      课程title
     * @param extra
     */
    void startCourseRecord(Context context, String type, int id, String entityType, String entityId, int code, String title, HashMap<String, String> extra);

    void refreshCourse();

    boolean hasCourseUpdate();

    void releaseCourse();


    /**
     * Deprecated. openCourseRoom covers code, type, entityId, periodId, isLive, roomId, extra and
     * from, but not liveServer, playbackId or title.
     */
    @Deprecated
    void playCourse(Context context, String from, int type, int entityId, String code, boolean isLive, String periodId, HashMap<String,String> extra , String roomId, String liveServer,
                    String playbackId, String title);

    void openCourseRoom(Context context, String code, int type, int entityId, String periodId, boolean isLive,
                        String roomId, HashMap<String,String> extra , String from);

    int getCourseStatus();
}
