/*
 * Maps the login module's view, layout, string, color and drawable resource ids onto named fields
 * grouped in nested objects, so code can reach an id as AccountResources.ViewIds.x instead of
 * through R. Every field is a @JvmField val inside an object, which Kotlin exposes as a static
 * field, so Java reads it directly without a getter or INSTANCE. Each value is copied from R once,
 * when its nested object is first touched, and nothing here changes it afterward. Several names
 * point at the same id, and some names differ from the resource they hold, so check the right-hand
 * side before relying on a field's name.
 */
package com.callaria.superclass.account

/** The login module's resource ids by the names its pages use. */
object AccountResources {
    /**
     * View ids for the login, password, bind-phone, emergency, security and set-password screens.
     * After the first four entries, each field carries its id's own name.
     */
    object ViewIds {
        /**
         * Holds the same id as id.verification_code_input further down, so a view found through
         * either field is the same view.
         */
        @JvmField val verificationCodeInputView = R.id.verification_code_input
        /**
         * loginEditTextView and phone_input both hold R.id.loginPhoneInputView: two names for one
         * view.
         */
        @JvmField val loginEditTextView = R.id.loginPhoneInputView
        @JvmField val phone_input = R.id.loginPhoneInputView
        /**
         * The field is named password_input but holds R.id.loginPasscodeInputView; match this
         * field to a layout by the id, not the name.
         */
        @JvmField val password_input = R.id.loginPasscodeInputView
        @JvmField val iv_default_logo = R.id.iv_default_logo
        @JvmField val iv_valdenix_logo = R.id.iv_valdenix_logo
        @JvmField val group_tutu_login = R.id.group_tutu_login
        @JvmField val group_default_login = R.id.group_default_login
        @JvmField val tv_tutu_passcode_login = R.id.tv_tutu_passcode_login
        @JvmField val tv_tutu_shanyan_login = R.id.tv_tutu_shanyan_login
        /**
         * The login test reads this id from R on the one-key page and expects a masked number such
         * as 137****7000 in it.
         */
        @JvmField val tv_phone_number = R.id.tv_phone_number
        @JvmField val tv_passcode_login = R.id.tv_passcode_login
        /**
         * The login test taps this id on the one-key page to open the carrier auth page.
         */
        @JvmField val tv_shanyan_login = R.id.tv_shanyan_login
        @JvmField val ll_tutu_wechat_login = R.id.ll_tutu_wechat_login
        @JvmField val otherLoginText = R.id.otherLoginText
        @JvmField val switchPhoneText = R.id.switchPhoneText
        /**
         * On the v2 auth page, tapping this id opens a one-button tip dialog whose texts the login
         * test checks after a recreate.
         */
        @JvmField val phoneTipIcon = R.id.phoneTipIcon
        @JvmField val center_ghs_iv = R.id.center_ghs_iv
        /**
         * In the login test both buttons sit on the v2 auth page: this one signs in once the
         * agreement box is checked, and otherLoginButton closes the page and keeps the login
         * activity open.
         */
        @JvmField val oneKeyLoginButton = R.id.oneKeyLoginButton
        @JvmField val otherLoginButton = R.id.otherLoginButton
        @JvmField val action_button = R.id.action_button
        @JvmField val bindPhoneActionText = R.id.bindPhoneActionText
        @JvmField val bindPhoneDivider = R.id.bindPhoneDivider
        @JvmField val bindPhoneMessageText = R.id.bindPhoneMessageText
        @JvmField val bindPhoneSuccessIcon = R.id.bindPhoneSuccessIcon
        @JvmField val bindPhoneTitleText = R.id.bindPhoneTitleText
        @JvmField val bind_phone_icon = R.id.bind_phone_icon
        @JvmField val close_image = R.id.close_image
        @JvmField val emergencyConfirmButton = R.id.emergencyConfirmButton
        @JvmField val emergencyLogoImage = R.id.emergencyLogoImage
        @JvmField val emergencyMessageText = R.id.emergencyMessageText
        @JvmField val emergencyTitleText = R.id.emergencyTitleText
        @JvmField val extra_action = R.id.extra_action
        @JvmField val extra_button = R.id.extra_button
        @JvmField val first_container = R.id.first_container
        @JvmField val first_group = R.id.first_group
        @JvmField val first_layout = R.id.first_layout
        @JvmField val forget_tips_head_bar = R.id.forget_tips_head_bar
        @JvmField val forget_tips_text = R.id.forget_tips_text
        @JvmField val guideline = R.id.guideline
        @JvmField val iconView = R.id.iconView
        @JvmField val icon_image = R.id.icon_image
        @JvmField val image_view_1 = R.id.image_view_1
        @JvmField val image_view_2 = R.id.image_view_2
        @JvmField val image_view_3 = R.id.image_view_3
        @JvmField val label_first = R.id.label_first
        @JvmField val label_second = R.id.label_second
        @JvmField val label_third = R.id.label_third
        @JvmField val loginAgreementBar = R.id.loginAgreementBar
        @JvmField val loginAgreementText = R.id.loginAgreementText
        @JvmField val loginAppleIcon = R.id.loginAppleIcon
        @JvmField val loginBackIcon = R.id.loginBackIcon
        @JvmField val loginBottomBar = R.id.loginBottomBar
        @JvmField val loginCloseIcon = R.id.loginCloseIcon
        @JvmField val loginContentContainer = R.id.loginContentContainer
        @JvmField val loginFragmentContainer = R.id.loginFragmentContainer
        @JvmField val loginLogoImage = R.id.loginLogoImage
        @JvmField val loginTopBar = R.id.loginTopBar
        @JvmField val loginWechatIcon = R.id.loginWechatIcon
        @JvmField val loginWeiboIcon = R.id.loginWeiboIcon
        @JvmField val login_container = R.id.login_container
        @JvmField val login_guideline = R.id.login_guideline
        @JvmField val login_icon = R.id.login_icon
        @JvmField val login_image = R.id.login_image
        @JvmField val login_input_first = R.id.login_input_first
        @JvmField val login_input_second = R.id.login_input_second
        @JvmField val login_option_image = R.id.login_option_image
        @JvmField val login_option_view = R.id.login_option_view
        @JvmField val login_text = R.id.login_text
        @JvmField val login_v2_icon = R.id.login_v2_icon
        @JvmField val login_v2_image = R.id.login_v2_image
        @JvmField val logo_image = R.id.logo_image
        @JvmField val old_login_frame_container = R.id.old_login_frame_container
        @JvmField val old_login_icon_first = R.id.old_login_icon_first
        @JvmField val old_login_icon_fourth = R.id.old_login_icon_fourth
        @JvmField val old_login_icon_second = R.id.old_login_icon_second
        @JvmField val old_login_icon_third = R.id.old_login_icon_third
        @JvmField val old_login_linear_container = R.id.old_login_linear_container
        @JvmField val old_login_title_text = R.id.old_login_title_text
        @JvmField val old_login_top_image = R.id.old_login_top_image
        @JvmField val passcode_label = R.id.passcode_label
        @JvmField val passwordPasscodeInput = R.id.passwordPasscodeInput
        @JvmField val passwordResendText = R.id.passwordResendText
        @JvmField val passwordRightIcon = R.id.passwordRightIcon
        @JvmField val passwordSubtitleText = R.id.passwordSubtitleText
        @JvmField val passwordTitleText = R.id.passwordTitleText
        @JvmField val password_first_button = R.id.password_first_button
        @JvmField val password_first_input = R.id.password_first_input
        @JvmField val password_first_layout = R.id.password_first_layout
        @JvmField val password_first_text = R.id.password_first_text
        @JvmField val password_image_view = R.id.password_image_view
        @JvmField val password_input_first = R.id.password_input_first
        @JvmField val password_input_second = R.id.password_input_second
        @JvmField val password_second_button = R.id.password_second_button
        @JvmField val password_second_input = R.id.password_second_input
        @JvmField val password_second_layout = R.id.password_second_layout
        @JvmField val password_second_text = R.id.password_second_text
        @JvmField val password_third_button = R.id.password_third_button
        @JvmField val password_third_text = R.id.password_third_text
        @JvmField val password_title_text = R.id.password_title_text
        @JvmField val second_container = R.id.second_container
        @JvmField val second_group = R.id.second_group
        @JvmField val second_layout = R.id.second_layout
        @JvmField val security_button_container = R.id.security_button_container
        @JvmField val security_cash_alert = R.id.security_cash_alert
        @JvmField val security_cash_edit = R.id.security_cash_edit
        @JvmField val security_cash_frame = R.id.security_cash_frame
        @JvmField val security_code_edit = R.id.security_code_edit
        @JvmField val security_code_frame = R.id.security_code_frame
        @JvmField val security_confirm_button = R.id.security_confirm_button
        @JvmField val security_content = R.id.security_content
        @JvmField val security_description = R.id.security_description
        @JvmField val security_login_fail_reason = R.id.security_login_fail_reason
        @JvmField val security_red_alert = R.id.security_red_alert
        @JvmField val security_verify_next_button = R.id.security_verify_next_button
        @JvmField val set_password_head_bar = R.id.set_password_head_bar
        @JvmField val set_password_hint = R.id.set_password_hint
        @JvmField val set_password_input = R.id.set_password_input
        @JvmField val set_password_submit = R.id.set_password_submit
        @JvmField val set_password_title = R.id.set_password_title
        @JvmField val start_action = R.id.start_action
        @JvmField val text_view_1 = R.id.text_view_1
        @JvmField val text_view_2 = R.id.text_view_2
        @JvmField val text_view_3 = R.id.text_view_3
        @JvmField val text_view_4 = R.id.text_view_4
        @JvmField val third_layout = R.id.third_layout
        @JvmField val title_text = R.id.title_text
        @JvmField val tutu_image = R.id.tutu_image
        @JvmField val tv_tips = R.id.tv_tips
        @JvmField val tv_title = R.id.tv_title
    }

    /**
     * Layout ids. Names mix camelCase and snake_case; a camelCase field spells its file name in
     * camel form, for example activityLogin holds R.layout.activity_login.
     */
    object LayoutIds {
        @JvmField val fragment_login_shan_yan = R.layout.fragment_login_shan_yan
        @JvmField val account_activity_login_v2 = R.layout.account_activity_login_v2
        @JvmField val accountDialogEmergencyLogin = R.layout.account_dialog_emergency_login
        @JvmField val activityAccountPassword = R.layout.activity_account_password
        @JvmField val activityBindPhoneSuccess = R.layout.activity_bind_phone_success
        @JvmField val activityLogin = R.layout.activity_login
        @JvmField val activity_old_login = R.layout.activity_old_login
        @JvmField val activity_password_forget_tips = R.layout.activity_password_forget_tips
        @JvmField val activity_security_detection = R.layout.activity_security_detection
        @JvmField val activity_set_password = R.layout.activity_set_password
        @JvmField val fragment_ali_shanyan_login = R.layout.fragment_ali_shanyan_login
        @JvmField val fragment_ali_shanyan_login_4_tutu = R.layout.fragment_ali_shanyan_login_4_tutu
        @JvmField val fragment_ali_shanyan_login_v2 = R.layout.fragment_ali_shanyan_login_v2
        @JvmField val fragment_ali_shanyan_wechat_bind_phone = R.layout.fragment_ali_shanyan_wechat_bind_phone
        @JvmField val fragment_ali_shanyan_wechat_bind_phone_4_tutu = R.layout.fragment_ali_shanyan_wechat_bind_phone_4_tutu
        @JvmField val fragment_old_passcode_login = R.layout.fragment_old_passcode_login
        @JvmField val fragment_old_password_login = R.layout.fragment_old_password_login
        @JvmField val fragment_passcode_login = R.layout.fragment_passcode_login
        @JvmField val fragment_password_login = R.layout.fragment_password_login
        @JvmField val fragment_shanyan_login = R.layout.fragment_shanyan_login
    }

    /**
     * String ids. app_name and appName are both R.string.app_name.
     */
    object StringIds {
        @JvmField val app_name = R.string.app_name
        @JvmField val appName = R.string.app_name
        @JvmField val login_agreement_info1 = R.string.login_agreement_info1
        @JvmField val login_agreement_info2 = R.string.login_agreement_info2
        @JvmField val login_agreement_info3 = R.string.login_agreement_info3
        @JvmField val login_agreement_info4 = R.string.login_agreement_info4
        @JvmField val login_agreement_content = R.string.login_agreement_content
        @JvmField val login_shanyan_test_number = R.string.login_shanyan_test_number
        /**
         * The field is login_shanyan_button but the resource is login_shan_yan_button, so search
         * the string resources by the right-hand name.
         */
        @JvmField val login_shanyan_button = R.string.login_shan_yan_button
        /**
         * one, two and three map to the user protocol, privacy policy and child policy titles in
         * that order; swapping two right-hand sides swaps which text each title shows.
         */
        @JvmField val userProtocolTitle = R.string.one_key_login_privacy_one
        @JvmField val privacyPolicyTitle = R.string.one_key_login_privacy_two
        @JvmField val childPolicyTitle = R.string.one_key_login_privacy_three
    }

    /**
     * Color ids; every field carries its resource's own name.
     */
    object ColorIds {
        @JvmField val protocol_link = R.color.protocol_link
        @JvmField val privacy_link = R.color.privacy_link
        @JvmField val login_agreement_highlight = R.color.login_agreement_highlight
        @JvmField val numberColor = R.color.numberColor
    }

    /**
     * Drawable ids for two separate checked/unchecked box pairs and the login button background.
     * checkbox_selected and checkbox_unselected hold the ic_agreement_* images, which are distinct
     * resources from privacyChecked and privacyUnchecked.
     */
    object AccountResourceDrawable {
        @JvmField val checkbox_selected = R.drawable.ic_agreement_checked
        @JvmField val checkbox_unselected = R.drawable.ic_agreement_unchecked
        @JvmField val loginButtonBackground = R.drawable.one_key_login_btn_bg
        @JvmField val privacyUnchecked = R.drawable.privacy_checkbox_unchecked
        @JvmField val privacyChecked = R.drawable.privacy_checkbox_checked
    }

    /**
     * The lowercase objects id, string, color and layout share R's nested class names, so a
     * reference such as AccountResources.id.tv_phone_tip has the same shape as R.id.tv_phone_tip.
     * Every right-hand side is qualified by R, so R.id here still means the R class's ids.
     */
    object id {
        @JvmField val tv_phone_tip = R.id.tv_phone_tip
        @JvmField val login_edit_input = R.id.login_edit_input
        @JvmField val login_edit_bottom_layout = R.id.login_edit_bottom_layout
        @JvmField val verification_code_input = R.id.verification_code_input
        @JvmField val tv_get_passcode = R.id.tv_get_passcode
        @JvmField val tv_emergency_login = R.id.tv_emergency_login
        @JvmField val tv_login_problem = R.id.tv_login_problem
        @JvmField val login_edit_clear = R.id.login_edit_clear
        @JvmField val login_edit_container = R.id.login_edit_container
        @JvmField val login_edit_divider = R.id.login_edit_divider
        @JvmField val login_edit_icon = R.id.login_edit_icon
        @JvmField val login_edit_label = R.id.login_edit_label
        @JvmField val login_edit_separator = R.id.login_edit_separator
        @JvmField val login_edit_subtitle = R.id.login_edit_subtitle
        @JvmField val login_float_content = R.id.login_float_content
        @JvmField val login_float_icon = R.id.login_float_icon
        @JvmField val login_float_message = R.id.login_float_message
        @JvmField val login_float_title = R.id.login_float_title
        @JvmField val logoff_hint_text = R.id.logoff_hint_text
        @JvmField val logoff_hint_title = R.id.logoff_hint_title
        @JvmField val logoff_reason_check = R.id.logoff_reason_check
        @JvmField val logoff_reason_content = R.id.logoff_reason_content
        @JvmField val logoff_reason_input = R.id.logoff_reason_input
        @JvmField val logoff_reason_text = R.id.logoff_reason_text
    }

    /**
     * Strings for the passcode request: the sent tip, the countdown and the get-passcode label.
     */
    object string {
        @JvmField val passcode_sent_tip = R.string.passcode_sent_tip
        @JvmField val passcode_countdown = R.string.passcode_countdown
        @JvmField val get_passcode = R.string.get_passcode
    }

    object color {
        @JvmField val get_passcode_enabled = R.color.get_passcode_enabled
    }

    /**
     * Layouts for reusable item views. The id object above holds ids with the matching
     * login_edit_, login_float_, logoff_hint_ and logoff_reason_ prefixes.
     */
    object layout {
        @JvmField val view_login_edit_text = R.layout.view_login_edit_text
        @JvmField val view_login_float_layout = R.layout.view_login_float_layout
        @JvmField val view_logoff_hint_item = R.layout.view_logoff_hint_item
        @JvmField val view_logoff_reason_item = R.layout.view_logoff_reason_item
    }
}
