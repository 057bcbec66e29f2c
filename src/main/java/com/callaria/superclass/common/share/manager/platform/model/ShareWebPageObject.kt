package com.callaria.superclass.common.share.manager.platform.model

/** A shared web page: its address and the address of its thumbnail image. */
class ShareWebPageObject(
    var webPageUrl: String? = null,
    var thumb: String? = null
)
