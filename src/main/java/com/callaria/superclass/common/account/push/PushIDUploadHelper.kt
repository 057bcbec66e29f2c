/*
 * Posts the push id with its channel type to updatePushId2. A null or empty uid sends nothing, and
 * typeId is sent as a decimal string.
 */
package com.callaria.superclass.common.account.push

import android.content.Context
import com.callaria.superclass.account.AccountLoginApiService
import com.callaria.superclass.network.retrofit.APIFactory
import com.callaria.superclass.network.retrofit.observer.BaseObserver

/** Tells the account server which push id (and push channel) reaches this user. */
object PushIDUploadHelper {
    @JvmStatic
    fun uploadPushId(context: Context, uid: String?, typeId: Int) {
        if (uid.isNullOrEmpty()) return
        APIFactory.getApiService(AccountLoginApiService::class.java)
            .updatePushId2(mapOf("pushId" to uid, "type" to typeId.toString()))
            .subscribe(BaseObserver())
    }
}
