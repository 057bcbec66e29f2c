package com.callaria.superclass.account

/** One action of the forget-password tips: its text and what it does ("customerService", "call", "webView"). */
data class ActionInfo(val content: String, val action: String)
