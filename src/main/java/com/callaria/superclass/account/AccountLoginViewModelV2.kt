/*
 * Logs in with a WeChat code from the one-key auth page and broadcasts each step as a LoginEvent
 * on loginEvent. handleWeChatCode first emits Loading, then LoginSuccess on success, or
 * SwitchLogin or Failure followed by Idle on failure. One instance serves the whole process,
 * created by getInstance.
 */
package com.callaria.superclass.account

import android.app.Application
import com.callaria.superclass.common.account.UserProfile
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.exception.ApiException
import com.callaria.superclass.network.retrofit.observer.BaseObserver
import com.callaria.superclass.network.rx.impl.GsonFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The one-key auth page's logins (app-wide): a WeChat code from that page is logged in with, and
 * the outcome goes out as a LoginEvent.
 */
class AccountLoginViewModelV2 private constructor(private val application: Application) {
    sealed class LoginEvent {
        class LoginSuccess(val userProfile: UserProfile, val extra: String) : LoginEvent()
        /** The login needs the full login page (e.g. a WeChat account without a phone): loginData goes with it. */
        class SwitchLogin(val loginData: String) : LoginEvent()
        object Loading : LoginEvent()
        object Idle : LoginEvent()
        class Failure(val message: String) : LoginEvent()
    }

    /**
     * No replay: collectors see only events emitted while they collect, and an event emitted with
     * no collector is lost. Up to 8 events wait for a slow collector; past that, tryEmit returns
     * false and the event is dropped.
     */
    private val events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 8)
    val loginEvent: SharedFlow<LoginEvent> get() = events

    fun handleWeChatCode(code: String) {
        events.tryEmit(LoginEvent.Loading)
        APIFactory.getApiService(AccountLoginApiService::class.java)
            .loginWithWechat(hashMapOf<String, Any>("code" to code))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserProfile>() {
                override fun onSuccess(data: UserProfile) {
                    events.tryEmit(LoginEvent.LoginSuccess(data, ""))
                }

                override fun onFailure(e: Throwable, msg: String, code: Int): Boolean {
                    // For code 140, the exception's data goes out as JSON for the full login page;
                    // if the error is not an ApiException, the data is null and Gson writes the
                    // text null.
                    if (code == 140) {
                        val data = (e as? ApiException)?.data
                        events.tryEmit(LoginEvent.SwitchLogin(GsonFactory.getGson().toJson(data)))
                    } else {
                        events.tryEmit(LoginEvent.Failure(msg))
                    }
                    // Idle follows only a failure; a success leaves LoginSuccess as the last
                    // event.
                    events.tryEmit(LoginEvent.Idle)
                    return false
                }
            })
    }

    companion object {
        @Volatile
        private var instance: AccountLoginViewModelV2? = null

        /**
         * Double-checked locking on the volatile instance; the application passed on the first
         * call is kept, and later arguments are ignored.
         */
        @JvmStatic
        fun getInstance(application: Application): AccountLoginViewModelV2 =
            instance ?: synchronized(this) { instance ?: AccountLoginViewModelV2(application).also { instance = it } }
    }
}
