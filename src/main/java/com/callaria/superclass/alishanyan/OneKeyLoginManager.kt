/*
 * Coordinates a login page round with the carrier one-key auth page. onLoginPageOpened resets the
 * success flag and, when the launcher supplied no data, asks the carrier SDK for the masked
 * number. openAuthPage builds one layout config, keeps it in authPageConfig and waits for a token.
 * closeAuthPage is the single teardown path every exit goes through, so at most one config is
 * held.
 */
package com.callaria.superclass.alishanyan

import android.app.Activity
import android.content.Context
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.rock.RockToggleName
import com.callaria.superclass.base.rock.RockUtils
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.common.LoginStateHolder
import com.callaria.superclass.shanyan.ShanYanHelper
import com.callaria.superclass.shanyan.ShanYanLoginHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The one-key login's state across its pages: whether this login page round already signed in,
 * the SIM's masked number for the login page, and the carrier auth page (its config) while open.
 */
object OneKeyLoginManager {
    /**
     * Exposed to Java as a plain static field; reset to false at the start of every login page
     * round.
     */
    @JvmField
    val atomicIsLoginSuccess = AtomicBoolean(false)

    /** The config of the auth page now open, or null. */
    private var authPageConfig: OneKeyLoginXmlConfig? = null

    /**
     * A new login page round starts. Without one-key data from the launcher, the SIM's masked
     * number and carrier terms become the page's one-key data (none without a number).
     */
    @JvmStatic
    fun onLoginPageOpened() {
        atomicIsLoginSuccess.set(false)
        if (LoginActivity.shanYanData.isNotEmpty()) return
        // The result arrives later through the listener, so the login page may already show
        // without this data. On failure shanYanData stays as it was, and optString turns a missing
        // field into an empty string.
        ShanYanHelper.init(IAppContext.application).getLoginMaskPhone(5000, object : TokenResultListener {
            override fun onTokenSuccess(json: String) {
                val info = JSONObject(json)
                LoginActivity.shanYanData = JSONObject().put("number", info.optString("number"))
                    .put("protocolName", info.optString("protocolName")).put("protocolUrl", info.optString("protocolUrl")).toString()
            }

            override fun onTokenFailed(json: String) {}
        })
    }

    /** Whether the carrier auth page (and its config) is open. */
    @JvmStatic
    fun isAuthPageOpen(): Boolean = authPageConfig?.let { EventBus.getDefault().isRegistered(it) } == true

    /**
     * Opens the carrier auth page over context, laid out by the config the remote toggle names
     * (OneKeyLoginOption "page": "v1", "v2", else the half page); its token goes to onToken.
     */
    @JvmStatic
    fun openAuthPage(context: Context, onToken: (String) -> Unit) {
        // Any page still open is torn down first, so at most one config is ever held. Example: a
        // "v2" param builds OneKeyLoginXmlConfigV2, and a param never received (null) builds the
        // half page.
        closeAuthPage()
        val authHelper = ShanYanHelper.init(context)
        val loginType = LoginStateHolder.getInstance().getLoginType()
        val config = when (RockUtils.getParam(RockToggleName.OneKeyLoginOption, "page")) {
            "v1" -> OneKeyLoginXmlConfigV1(context, authHelper, loginType, LoginActivity.wechatCode)
            "v2" -> OneKeyLoginXmlConfigV2(context, authHelper, loginType, LoginActivity.wechatCode)
            else -> OneKeyLoginXmlConfig(context, authHelper, loginType, LoginActivity.wechatCode)
        }
        // "Other ways" goes back to the login page under the auth page.
        config.otherLoginAction = { closeAuthPage() }
        config.configAuthPage()
        authPageConfig = config
        // A failed token request and a received token both close the page first; on success the
        // token goes to onToken only after the page is gone.
        ShanYanHelper.getLoginToken({ closeAuthPage() }) { token ->
            closeAuthPage()
            onToken(token)
        }
    }

    /** Closes the auth page and releases its config. */
    @JvmStatic
    fun closeAuthPage() {
        val config = authPageConfig ?: return
        // The field is cleared before quitting, so a nested call from a page callback stops at the
        // null check and the teardown runs once.
        authPageConfig = null
        config.authHelper.quitLoginPage()
        config.release()
    }

    /** Logs in with a carrier token from the auth page. */
    @JvmStatic
    fun loginWithToken(context: Context, token: String) {
        // A context that is not an activity falls back to the activity in front; with neither, the
        // token is dropped without logging in.
        val activity = context as? Activity ?: Env.getCurrentActivity() ?: return
        ShanYanLoginHelper.login(activity, token)
    }
}
