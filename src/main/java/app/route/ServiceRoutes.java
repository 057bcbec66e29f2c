/*
 * String paths for service entry points, kept as interface constants and so inlined as literals
 * into every class that reads them. Most end in service, _service or /service with varying
 * spelling, while /debug/guide, /course/enroll and /guide/subject carry no service word, so each
 * value must be copied exactly.
 */
package app.route;

/**
 *
 * IService 集合路由注册
 * 例如: String xxxPath = "/xxx/xxxService"
 */
public interface ServiceRoutes {

    String debugGuidePath = "/debug/guide";
    String courseEnrollPath = "/course/enroll";
    /**
     * Deeper values such as /homework/camera_album/service are single strings like the rest.
     */
    String cameraAlbumServicePath = "/homework/camera_album/service";
    String shareServicePath = "/study/share/service";
    /**
     * /gt_live/ holds the most entries here (interactive, playback, play_live, sp, play_video,
     * live_back and more), scattered through the list.
     */
    String interactiveServicePath = "/gt_live/interactive/service";
    String uploadAliyunServicePath = "/homework/upload_aliyun_service";
    String userServicePath = "/user/user_service";
    String debugKitServicePath = "/basic/debugkit";
    String hybridServicePath = "/hybrid/hybrid_service";
    String posterServicePath = "/poster/service";
    String discoveryServicePath = "/discovery/service";
    String study2ServicePath = "/study2/service";
    String customWebViewIntentServicePath = "/app/custom_web_view_intent_service";
    String bindWechatServicePath = "/user/bind_wechat/service";
    /**
     * The React Native related entries use unrelated prefixes, /touch/rn, /rn and /live, so the
     * prefix cannot be read from the constant name.
     */
    String rnFragmentServicePath = "/touch/rn/fragment/service";
    String reactNativeServicePath = "/rn/react_native_service";
    String liveRnContainerServicePath = "/live/get/rn/container/service";
    String liveInteractiveRnServicePath = "/live/interactive/for/rn/service";
    String subjectServicePath = "/subject/subject_service";
    String playbackLocalProgressServicePath = "/gt_live/playback_local_progress_service";
    String payV2ServicePath = "/order/pay_v2_service";
    /**
     * /user2/ is a different prefix from the /user/ used by userServicePath and
     * bindWechatServicePath.
     */
    String userProfileServicePath = "/user2/profile/service";
    /**
     * homefeedAbServicePath and homeAbServicePath differ only by the feed part of the prefix.
     */
    String homefeedAbServicePath = "/homefeed/ab/service";
    String homeAbServicePath = "/home/ab/service";
    String miniprogramServicePath = "/miniprogram/service";
    String podcastAudioServicePath = "/podcast/audio/service";
    String schemeIntentServicePath = "/scheme/intent_service";
    String inspectorServicePath = "/inspector/service";
    String liveBackServicePath = "/gt_live/live_back_service";
    String tabServicePath = "/tab/service";
    String npsServicePath = "/nps/service";
    String offlineServicePath = "/offline/service";
    String orderAppServicePath = "/order/app_service";
    String homeworkServicePath = "/homework/service";
    String playbackServicePath = "/gt_live/playback/service";
    String playLiveServicePath = "/gt_live/play_live/service";
    String spServicePath = "/gt_live/sp/service";
    String playVideoServicePath = "/gt_live/play_video/service";
    String libraryServicePath = "/library/service";
    String launchServicePath = "/launch/service";
    String linkServicePath = "/app/link/service";
    String guideSubjectPath = "/guide/subject";
    String speechAudilServicePath = "/homework/speech_audil/service";
    String fileDeleteServicePath = "/offline/file_delete/service";
    String liveVersionUpdatePath = "/gt_live/live/version/update";
    String placeOrderServicePath = "/place_order/service";
    String studyServicePath = "/study/service";
    /**
     * The value ends in a lower-case pdfAndAudioservice, unlike camel-case neighbors, and must be
     * matched as written.
     */
    String pdfAndAudioServicePath = "/study/pdfAndAudioservice";
    /**
     * orderServicePath, orderAppServicePath and payV2ServicePath share /order/ but are distinct
     * values.
     */
    String orderServicePath = "/order/service";
    String accountServicePath = "/account/service";
    String courserServicePath = "/courser/service";
    String callServicePath = "/call/service";
    String guideServicePath = "/guide/service";
}
