/*
 * String paths for provider entry points, most in the form /module/provider and, as interface
 * constants, inlined as literals into each reader. commonManufacturerPath, videoPlayerPath and
 * browsingRestrictionPath break that pattern, with their own second segment instead of provider.
 */
package app.route;

/**
 *
 * IProvider 集合路由
 * 例如: String xxxPath = "/xxx/provider"
 */
public interface ProviderRoutes {

    String orderProviderPath = "/order/provider";
    String messageProviderPath = "/message/provider";
    String courserProviderPath = "/courser/provider";
    String cartProviderPath = "/cart/provider";
    String boughtCourserProviderPath = "/bought_courser/provider";
    String offlineProviderPath = "/offline/provider";
    String homeworkProviderPath = "/homework/provider";
    String gtLiveProviderPath = "/gt_live/provider";
    String webProviderPath = "/web/provider";
    String liveModuleProviderPath = "/live_module/provider";
    String studyModuleProviderPath = "/study_module/provider";
    String commentBizProviderPath = "/comment_biz/provider";
    String courseBizProviderPath = "/course_biz/provider";
    String notificationProviderPath = "/notification/provider";
    String commonManufacturerPath = "/common/manufacturer";
    String videoPlayerPath = "/videoplayer/player";
    String browsingRestrictionPath = "/course/browsing_restriction";
    String shortVideoProviderPath = "/short_video/provider";
}
