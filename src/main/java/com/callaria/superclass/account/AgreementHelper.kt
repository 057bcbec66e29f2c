/*
 * Each opener reads its address from IAppContext.get() at call time and hands it to
 * NavigationUtils.openUrl, so no URL is cached here.
 */
package com.callaria.superclass.account

import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.common.util.NavigationUtils

/** Opens the app's user agreement, privacy policy and children's privacy rules. */
object AgreementHelper {
    @JvmStatic
    fun openUserAgreement() = NavigationUtils.openUrl(IAppContext.get().getUserProtocolUrl())

    @JvmStatic
    fun openPrivacyPolicy() = NavigationUtils.openUrl(IAppContext.get().getUserPrivacyPolicyUrl())

    @JvmStatic
    fun openChildPrivacyPolicy() = NavigationUtils.openUrl(IAppContext.get().getChildPolicyUrl())
}
