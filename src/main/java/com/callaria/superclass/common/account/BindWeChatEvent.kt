package com.callaria.superclass.common.account

/** WeChat's answer to an authorization request: the state sent, whether it was granted, the code. */
class BindWeChatEvent(val state: String?, val isBindResult: Boolean, val code: String)
