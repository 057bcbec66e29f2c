package com.callaria.superclass.account

/** One action of the forget-password tips: its text, what it does ("customerService", "call", "webView") and the page a "webView" opens. */
data class ActionInfo(val content: String, val action: String, val url: String? = null)
