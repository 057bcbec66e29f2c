package com.callaria.superclass.account

/** The login module's resource ids by the names its pages use. */
object AccountResources {
    object ViewIds {
        @JvmField val verificationCodeInputView = R.id.verification_code_input
        @JvmField val loginEditTextView = R.id.loginPhoneInputView
        @JvmField val phone_input = R.id.loginPhoneInputView
        @JvmField val password_input = R.id.loginPasscodeInputView
        @JvmField val iv_default_logo = R.id.iv_default_logo
        @JvmField val iv_valdenix_logo = R.id.iv_valdenix_logo
        @JvmField val group_tutu_login = R.id.group_tutu_login
        @JvmField val group_default_login = R.id.group_default_login
        @JvmField val tv_tutu_passcode_login = R.id.tv_tutu_passcode_login
        @JvmField val tv_tutu_shanyan_login = R.id.tv_tutu_shanyan_login
        @JvmField val tv_phone_number = R.id.tv_phone_number
        @JvmField val tv_passcode_login = R.id.tv_passcode_login
        @JvmField val tv_shanyan_login = R.id.tv_shanyan_login
        @JvmField val ll_tutu_wechat_login = R.id.ll_tutu_wechat_login
        @JvmField val otherLoginText = R.id.otherLoginText
        @JvmField val switchPhoneText = R.id.switchPhoneText
        @JvmField val phoneTipIcon = R.id.phoneTipIcon
        @JvmField val center_ghs_iv = R.id.center_ghs_iv
        @JvmField val oneKeyLoginButton = R.id.oneKeyLoginButton
        @JvmField val otherLoginButton = R.id.otherLoginButton
    }

    object LayoutIds {
        @JvmField val fragment_login_shan_yan = R.layout.fragment_login_shan_yan
        @JvmField val account_activity_login_v2 = R.layout.account_activity_login_v2
    }

    object StringIds {
        @JvmField val app_name = R.string.app_name
        @JvmField val appName = R.string.app_name
        @JvmField val login_agreement_info1 = R.string.login_agreement_info1
        @JvmField val login_agreement_info2 = R.string.login_agreement_info2
        @JvmField val login_agreement_info3 = R.string.login_agreement_info3
        @JvmField val login_agreement_info4 = R.string.login_agreement_info4
        @JvmField val login_agreement_content = R.string.login_agreement_content
        @JvmField val login_shanyan_test_number = R.string.login_shanyan_test_number
        @JvmField val login_shanyan_button = R.string.login_shan_yan_button
        @JvmField val userProtocolTitle = R.string.one_key_login_privacy_one
        @JvmField val privacyPolicyTitle = R.string.one_key_login_privacy_two
        @JvmField val childPolicyTitle = R.string.one_key_login_privacy_three
    }

    object ColorIds {
        @JvmField val protocol_link = R.color.protocol_link
        @JvmField val privacy_link = R.color.privacy_link
        @JvmField val login_agreement_highlight = R.color.login_agreement_highlight
        @JvmField val numberColor = R.color.numberColor
    }

    object AccountResourceDrawable {
        @JvmField val checkbox_selected = R.drawable.ic_agreement_checked
        @JvmField val checkbox_unselected = R.drawable.ic_agreement_unchecked
        @JvmField val loginButtonBackground = R.drawable.one_key_login_btn_bg
        @JvmField val privacyUnchecked = R.drawable.privacy_checkbox_unchecked
        @JvmField val privacyChecked = R.drawable.privacy_checkbox_checked
    }

    object id {
        @JvmField val tv_phone_tip = R.id.tv_phone_tip
        @JvmField val verification_code_input = R.id.verification_code_input
        @JvmField val tv_get_passcode = R.id.tv_get_passcode
        @JvmField val tv_emergency_login = R.id.tv_emergency_login
        @JvmField val tv_login_problem = R.id.tv_login_problem
    }

    object string {
        @JvmField val passcode_sent_tip = R.string.passcode_sent_tip
        @JvmField val passcode_countdown = R.string.passcode_countdown
        @JvmField val get_passcode = R.string.get_passcode
    }

    object color {
        @JvmField val get_passcode_enabled = R.color.get_passcode_enabled
    }
}
