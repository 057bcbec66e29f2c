package com.callaria.superclass.common.account

/** WeChat's authorisation answer as the app posts it on EventBus: the request's state and the code. */
class BindWeChatEvent(val state: String?, val code: String?, val isBindResult: Boolean)
