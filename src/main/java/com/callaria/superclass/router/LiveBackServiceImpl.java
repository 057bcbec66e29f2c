/*
 * Every entry point builds the same live-room Postcard through room(), adds only the extras its
 * caller has, and navigates from the given context. The first argument to room() becomes the
 * "code" extra whatever the parameter is called (routePath, liveRoomId, lessonId, itemData), and
 * some entry points pass null. Offline playbacks add offline=true, and start positions travel as
 * the long "startTime".
 */
package com.callaria.superclass.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.router.callback.IPlayLiveCallback;
import com.callaria.superclass.router.service.LiveBackService;

/**
 * Enters live rooms and playbacks through the live room's route, with the room code, the kind
 * (TYPE_LIVE/TYPE_PLAYBACK) and where to start. The live module is not in this program: the route ends lost.
 */
@Route(path = "/gt_live/live_back_service")
public class LiveBackServiceImpl implements LiveBackService {
    public static final String LIVE_ROOM_PATH = "/gt_live/LiveRoomActivity";

    @Override
    public void init(Context context) {
    }

    /**
     * This is the shared base of every route in this class. code may be null, and liveType is
     * TYPE_LIVE, TYPE_PLAYBACK or, in playMaterialVideo, whatever the caller passes.
     */
    private static Postcard room(String code, int liveType) {
        return ARouter.getInstance().build(LIVE_ROOM_PATH).withString("code", code).withInt("liveType", liveType);
    }

    @Override
    public void playOfflineByGsx(Context context, String routePath) {
        // Plays back the code routePath with offline=true; seeBackPlayVideoUsedGsx sends exactly
        // the same extras.
        room(routePath, TYPE_PLAYBACK).withBoolean("offline", true).navigation(context);
    }

    @Override
    public void seeBackPlayVideoUsedGsx(Context context, String routePath) {
        room(routePath, TYPE_PLAYBACK).withBoolean("offline", true).navigation(context);
    }

    @Override
    public void seeLocalVideoByZenbeRix(Context context, String routePath, String title, String desc, long workId) {
        room(routePath, TYPE_PLAYBACK).withBoolean("offline", true).withString("title", title)
                .withString("desc", desc).withLong("workId", workId).navigation(context);
    }

    @Override
    public void playMaterialVideo(Context context, String dataJson, String title, String desc, int liveType) {
        // Without a lesson schedule code, the room is entered with a null code and only data,
        // title and desc.
        playMaterialVideo(context, dataJson, title, desc, liveType, null);
    }

    @Override
    public void playMaterialVideo(Context context, String dataJson, String title, String desc, int liveType, String lessonScheduleCode) {
        room(lessonScheduleCode, liveType).withString("data", dataJson).withString("title", title)
                .withString("desc", desc).navigation(context);
    }

    @Override
    public void playOnlineByGsx(Context ctx, String code, String title, String desc, String gsxShowState) {
        room(code, TYPE_LIVE).withString("title", title).withString("desc", desc)
                .withString("showState", gsxShowState).navigation(ctx);
    }

    @Override
    public void enterSpecPlayback(Context context, String gsxShowState, String liveRoomId) {
        room(liveRoomId, TYPE_PLAYBACK).withString("showState", gsxShowState).navigation(context);
    }

    @Override
    public void enterPlayback(Context ctx, String title, String desc, long workId) {
        room(null, TYPE_PLAYBACK).withString("title", title).withString("desc", desc)
                .withLong("workId", workId).navigation(ctx);
    }

    @Override
    public void enterDeepLinkRoom(Context ctx, String url, String routePath, IPlayLiveCallback callback) {
        // onPrepare runs on the caller's thread before navigation, so callback must not be null.
        // No other callback method is called here.
        callback.onPrepare();
        room(routePath, TYPE_LIVE).withString("url", url).navigation(ctx);
    }

    @Override
    public void deepLinkEnterLiveRoom(Context ctx, String url) {
        // Only the url identifies the room here; the code extra is null.
        room(null, TYPE_LIVE).withString("url", url).navigation(ctx);
    }

    @Override
    public void requestLiveRoomInfo(Context ctx, String code) {
        room(code, TYPE_LIVE).navigation(ctx);
    }

    @Override
    public void playLiveVideo(Context ctx, String itemData, long gsxShowState) {
        // gsxShowState is passed on as the "startTime" long.
        room(itemData, TYPE_LIVE).withLong("startTime", gsxShowState).navigation(ctx);
    }

    @Override
    public void interactiveResPreDownloaderRequest() {
        // There is no context and no method call here. ARouter only creates the provider on this
        // route (InteractiveServiceImpl) and runs its init once, and the returned instance is
        // dropped.
        ARouter.getInstance().build("/gt_live/interactive/service").navigation();
    }

    @Override
    public void playbackOnline(Context from, String lessonId, String schedule, long title) {
        // title is the long sent as "startTime", and schedule goes as a string.
        room(lessonId, TYPE_PLAYBACK).withString("schedule", schedule).withLong("startTime", title).navigation(from);
    }
}
