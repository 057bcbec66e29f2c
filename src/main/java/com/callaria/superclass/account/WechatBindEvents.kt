package com.callaria.superclass.account

/** Posted when a WeChat account got its phone bound (and signed in). */
class BindWeChatSuccessEvent

/** Posted to close the WeChat bind-phone pages. */
class WechatBindPhoneDestroyEvent
