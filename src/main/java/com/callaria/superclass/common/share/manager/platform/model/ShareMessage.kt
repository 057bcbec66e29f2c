package com.callaria.superclass.common.share.manager.platform.model

/** One thing to share: its title, description and the shared object (image, mini program, web page). */
class ShareMessage(
    var title: String? = null,
    var description: String? = null,
    var shareObject: Any? = null
)
