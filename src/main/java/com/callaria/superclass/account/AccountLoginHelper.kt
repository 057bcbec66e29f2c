/*
 * Finishes a sign-in by saving credentials and profile, updating the shared SignInUser session,
 * uploading the push id when one is stored, closing the dialog and adding the account, then
 * starting two profile fetches. When the main fetch calls back, postSignInEvents broadcasts
 * sign-in and data-reload events on the default EventBus and may open the discover page; only then
 * does the caller's finishCallback run. The helper keeps no state of its own, and LoginStateHolder
 * carries the login type and the pending-discover flag between calls.
 */
package com.callaria.superclass.account

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bjhl.xg.push.BJPushManager
import com.callaria.superclass.account.logic.AddAccountManager
import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.base.storage.CommonPrefHelper
import com.callaria.superclass.base.utils.BuglyUtil
import com.callaria.superclass.base.utils.PackageUtils
import com.callaria.superclass.common.LoginStateHolder
import com.callaria.superclass.common.account.AuthManager
import com.callaria.superclass.common.account.LoginData
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.common.account.UserProfileManager
import com.callaria.superclass.common.account.push.PushIDUploadHelper
import com.callaria.superclass.router.event.LoadDataEvent
import com.callaria.superclass.router.event.SignInEvent
import com.callaria.superclass.router.service.IntentService
import com.callaria.superclass.ui.dialog.DialogHelper
import com.callaria.superclass.ui.toast.ToastManager
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

object AccountLoginHelper {

    @JvmStatic
    fun refreshUserProfile(
        context: Context,
        finishCallback: (() -> Unit)? = null,
    ) {
        // The profile passed to this callback is ignored; postSignInEvents rereads it from
        // UserProfileManager, so the events carry whatever the manager holds when the callback
        // fires.
        UserProfileManager.getInstance().fetchUserProfile(context, 2) { _ ->
            postSignInEvents(context)
            // Runs after the events have been posted and the discover page has been handled.
            finishCallback?.invoke()
        }
    }

    @JvmStatic
    fun refreshExtraProfile(context: Context) {
        UserProfileManager.getInstance().fetchExtraProfile(context)
    }

    @JvmStatic
    fun saveLoginData(context: Context, phoneNumber: String, password: String, regionCode: String?) {
        CommonPrefHelper.getInstance(context).setLoginData(
            Gson().toJson(LoginData(phoneNumber, password, regionCode))
        )
    }

    @JvmStatic
    fun loginWithWeChat(context: Context) {
        // Returns before LoginStateHolder is touched, so the login type stays unchanged when
        // WeChat is not installed.
        if (!PackageUtils.isWechatInstalled(context)) {
            ToastManager.getInstance().showToast(context, "未安装微信，请先安装微信再进行绑定")
            return
        }
        LoginStateHolder.getInstance().setLoginType(2)
        AuthManager.authByWeChat(context, "wechat_state_login")
    }

    @JvmStatic
    fun completeLogin(
        context: Context,
        userProfile: UserProfile,
        phoneNumber: String,
        password: String,
        finishCallback: (() -> Unit)? = null,
    ) {
        // Posted before any of the state below is written.
        EventBus.getDefault().post(SignInEvent(1))
        val regionCode = userProfile.regionCode
        val loginData = LoginData(phoneNumber, password, regionCode)
        EmergencyTokenStorage.saveForProfile(userProfile, phoneNumber)
        val loginDataJson = Gson().toJson(loginData)
        CommonPrefHelper.getInstance(context).setLoginData(loginDataJson)
        // The profile must be stored here before refreshUserProfile runs, because postSignInEvents
        // reads the phone number back from the manager.
        UserProfileManager.getInstance().updateUserProfile(userProfile)
        val session = SignInUser.getInstance()
        session.setSessionId(userProfile.session_id)
        session.userName = userProfile.name
        // Reads the userId from the same SignInUser instance that was just updated.
        BuglyUtil.setUserId(context, SignInUser.getInstance().userId)
        val type = BJPushManager.getInstance().getCurrentType(context)
        val uid = CommonPrefHelper.getInstance(context).pushInfoUid
        // Uploads only when a push uid is stored, together with the id of the current push type.
        if (!uid.isNullOrEmpty()) {
            PushIDUploadHelper.uploadPushId(context, CommonPrefHelper.getInstance(context).pushInfoUid, type.id)
        }
        DialogHelper.getInstance(context).dismiss()
        AddAccountManager.addAccount(userProfile)
        // Both fetches start without waiting on each other, so finishCallback depends only on the
        // main profile fetch.
        refreshExtraProfile(context)
        refreshUserProfile(context, finishCallback)
    }

    private fun postSignInEvents(context: Context) {
        val signInEvent = SignInEvent()
        val userProfileManager = UserProfileManager.getInstance()
        val profile = userProfileManager.getUserProfile()
        signInEvent.setPhone(profile.mobile)
        EventBus.getDefault().post(signInEvent)
        EventBus.getDefault().post(LoadDataEvent())
        showDiscoverPage(context)
    }

    private fun showDiscoverPage(context: Context) {
        // Does nothing unless the context is a live Activity and a discover open is pending; the
        // flag is cleared only after navigation, so a skipped open stays pending for a later
        // sign-in.
        if (context is Activity && !context.isFinishing && LoginStateHolder.getInstance().isOpenDiscoverPending()) {
            // ARouter resolves the service by path, and the result is cast straight to
            // IntentService.
            val intentService = ARouter.getInstance()
                .build("/scheme/intent_service")
                .navigation()
            (intentService as IntentService).openPageIntent(context, "discover", 0)
            LoginStateHolder.getInstance().setOpenDiscoverPending(false)
        }
    }
}
