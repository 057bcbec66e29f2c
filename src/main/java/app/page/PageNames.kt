/*
 * Holds compile-time string keys naming app pages, inlined wherever used.
 */
package app.page

object PageNames {
    const val PAGE_HOME = "home"
    const val PAGE_VIDEO_DETAIL = "video_detail"
    /**
     * Popup key extends the video detail key with a suffix.
     */
    const val PAGE_VIDEO_DETAIL_SPECIFICATION_POPUP =
        "video_detail_specification_popup"
    const val PAGE_SEARCH = "search"
    const val PAGE_RECOMMEND_TEMPLATE = "recommendTemplate"
}
