package com.callaria.superclass.common.share.manager.platform.model

/** What a share sends: a title, a description and the shared object (e.g. a ShareWebPageObject). */
class ShareMessage(
    var title: String? = null,
    var description: String? = null,
    var shareObject: Any? = null
)
