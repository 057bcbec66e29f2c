/*
 * ARouter provider contract: an implementation receives a WeChat binding result event, which may
 * be null, and reports business info through a string callback.
 */
package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.callaria.superclass.common.account.BindWeChatEvent

interface BindWeChatService: IProvider {
    /**
     * Empty default, so implementers need no setup.
     */
    override fun init(context: Context?) {}

    /**
     * 接收到绑定微信绑定成功或失败结果
     * @param event 绑定结果参数
     * @param isBindResultCallback 返回业务方业务信息， 业务方做结果页的展示
     */
    fun receivedBindWeChat(event: BindWeChatEvent?, isBindResultCallback: (String) -> Unit)
}
