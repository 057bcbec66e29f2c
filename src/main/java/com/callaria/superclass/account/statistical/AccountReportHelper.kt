/*
 * Each report function names an analytics event and hands it, with any extra key-value pairs, to
 * event(). event() stamps every event with the current loginMethod and loginSource and records it
 * through Tracker. Those two fields are shared state: every later event carries whatever values
 * they hold at that moment. reportLog alone bypasses event() and writes a plain log line.
 */
package com.callaria.superclass.account.statistical

import com.callaria.superclass.base.statistical.Tracker

/** The login module's analytics events (recorded through Tracker). */
object AccountReportHelper {
    /** How the current login was started ("password", "wechat", "phone", ...). */
    var loginMethod: String = ""
    var loginSource: String = ""
    var loginEntrance: String = ""

    /**
     * Params are added after the two login fields, so a param with either of those keys would
     * replace its value. Every value goes through toString(): false becomes "false", code 0
     * becomes "0", and a null userId becomes the text "null".
     */
    private fun event(name: String, vararg params: Pair<String, Any?>) {
        val event = Tracker.event(name).withString("loginMethod", loginMethod).withString("loginSource", loginSource)
        params.forEach { (k, v) -> event.withString(k, v.toString()) }
        event.track()
    }

    /**
     * Logs the tag and message at once through Tracker.d; no event is built and the login fields
     * are not attached.
     */
    fun reportLog(tag: String, msg: String) = Tracker.d(tag, msg)
    fun reportClick(page: String, event: String) = event("点击", "page" to page, "event" to event)
    fun reportEvent(name: String) = event(name)
    fun reportPageOpen(page: String, name: String) = event("页面打开", "page" to page, "name" to name)
    fun reportPageShow() = event("页面展示")
    fun reportPageClose() = event("页面关闭")
    fun reportNextClick() = event("点击下一步")
    fun reportSubmitClick() = event("点击提交")
    fun reportCantReceivePasscode() = event("点击收不到验证码")
    fun reportAgreementDialogShow(fromPage: String) = event("协议弹窗展示", "from" to fromPage)
    fun reportAgreementDialogClick(fromPage: String, agreed: Boolean) = event("协议弹窗点击", "from" to fromPage, "agreed" to agreed)
    fun reportPasswordPageShow() = event("密码登录页展示")
    fun reportPasscodePageShow() = event("验证码登录页展示")
    fun reportFillPasscodePageShow() = event("输入验证码页展示")
    fun reportPasswordWechatClick() = event("密码登录页点击微信登录")
    fun reportPasscodeWechatClick() = event("验证码登录页点击微信登录")
    fun reportShanYanLogin() = event("一键登录")
    fun reportShanYanLoginClick() = event("点击一键登录")
    fun reportShanYanBind() = event("一键绑定")
    fun reportBindPhoneNumber() = event("绑定手机号")
    fun reportWechatBindPhoneShow() = event("微信绑定手机号页展示")
    fun reportPasswordLogin(isRegister: Boolean) = event("密码登录成功", "isRegister" to isRegister)
    fun reportWeChatLogin(success: Boolean, isRegister: Boolean) = event("微信登录", "success" to success, "isRegister" to isRegister)
    /**
     * The action string itself becomes the event name, unlike the fixed names of the other
     * reports.
     */
    fun reportUserAction(action: String, userId: String?) = event(action, "userId" to userId)
    fun reportLoginResult(code: Int, userId: String? = null) = event("登录结果", "code" to code, "userId" to userId)
    fun reportGetPasscodeClick() = event("点击获取验证码")
    fun reportPasswordLoginClick() = event("点击密码登录")
    fun reportLoginButton() = event("点击登录按钮")
    fun reportForgetPassword() = event("点击忘记密码")
    fun reportSmsLogin() = event("点击短信登录")
    fun reportLoginProblemClick() = event("点击登录遇到问题")
    fun reportEmergencyEntryShow() = event("应急登录入口曝光")
    fun reportEmergencyLoginConfirm() = event("应急登录确认")
    fun reportEmergencyDialogShow() = event("应急登录弹窗展示")
    fun reportOneKeyLoginShow() = event("一键登录页展示")
    fun reportLoginPageShow() = event("登录页展示")
}
