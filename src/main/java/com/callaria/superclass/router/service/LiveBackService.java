package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.callaria.superclass.router.callback.IPlayLiveCallback;

/**
 * liveType takes TYPE_LIVE or TYPE_PLAYBACK. gsxShowState is a String in playOnlineByGsx and
 * enterSpecPlayback but a long in playLiveVideo, and playbackOnline takes title as a long. Check
 * each signature before passing values.
 */
public interface LiveBackService extends IProvider {

    /**
     * 直播
     */
    int TYPE_LIVE = 1;
    /**
     * 回放
     */
    int TYPE_PLAYBACK = 2;

    /**
     * 播放离线缓存-GSX
     */
    void playOfflineByGsx(Context context, String routePath);

    /**
     * 使用GSX直播回放已下载视频
     */
    public void seeBackPlayVideoUsedGsx(Context context, String routePath);
    /**
     * 使用文载直播回放已下载视频
     */
    void seeLocalVideoByZenbeRix(Context context,
                               String routePath,
                               String title,
                               String desc,
                               long workId);

    /**
     * 播放即时课件调用方法
     *
     * @param context
     * @param dataJson 课件信息
     * @param title 课件名称
     * @param desc 课件描述
     * @param liveType 课件类型 {@link #TYPE_LIVE} {@link #TYPE_PLAYBACK}
     */
    void playMaterialVideo(Context context,
                           String dataJson,
                           String title,
                           String desc,
                           int liveType);

    /**
     * 播放即时课件调用方法
     *
     * @param context
     * @param dataJson 课件信息
     * @param title 课件名称
     * @param desc 课件描述
     * @param liveType 课件类型 {@link #TYPE_LIVE} {@link #TYPE_PLAYBACK}
     */
    void playMaterialVideo(Context context ,String dataJson, String title,
                           String desc, int liveType, String lessonScheduleCode);



    /**
     * 播放直播回放
     *
     * @param ctx
     * @param code 直播课编码
     * @param title 标题
     * @param desc 描述
     */
    void playOnlineByGsx(Context ctx,
                         String code,
                         String title,
                         String desc,
                         String gsxShowState);

    /***
     * 进入补救模式
     */
    void enterSpecPlayback(Context context, String gsxShowState, String liveRoomId);


    /**
     * 进入补救模式
     *
     * @param ctx
     * @param title 视频名称
     * @param desc 视频测试描述
     * @param workId 视频ID
     */
    void enterPlayback(Context ctx,
                       String title,
                       String desc,
                       long workId);


    /**
     * This is the only entry here that reports back, through a Serializable IPlayLiveCallback.
     * deepLinkEnterLiveRoom takes just the url.
     */
    void enterDeepLinkRoom(Context ctx, String url, String routePath, IPlayLiveCallback callback);

    void deepLinkEnterLiveRoom(Context ctx, String url);

    /**
     * Returns nothing, so callers get no room data from this call.
     */
    void requestLiveRoomInfo(Context ctx, String code);

    /**
     * 播放直播视频
     * @param ctx 上下文
     * @param itemData 视频课件信息
     */
    void playLiveVideo(Context ctx, String itemData, long gsxShowState);

    /**
     * Has no arguments or callback, so callers cannot tell when it finishes.
     */
    void interactiveResPreDownloaderRequest();

    /**
     * 播放回放
     */
    void playbackOnline(Context from, String lessonId, String schedule, long title);
}
