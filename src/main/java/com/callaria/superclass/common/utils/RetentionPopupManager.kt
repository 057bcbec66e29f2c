/*
 * Process-wide mutable state: values stay until they are set again and are lost with the process.
 */
package com.callaria.superclass.common.utils

import miniprogram.MiniProgramLaunchAction

/** State of the retention popup: the order it is for, whether it has shown, the launch it offers. */
object RetentionPopupManager {
    var orderNumber: String? = null
    var shown: Boolean = false
    var pendingAction: MiniProgramLaunchAction? = null
}
