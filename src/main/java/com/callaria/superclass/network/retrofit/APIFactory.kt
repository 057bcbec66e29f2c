package com.callaria.superclass.network.retrofit

import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.network.retrofit.okhttp.NetworkConfig
import com.callaria.superclass.network.rx.impl.GsonFactory
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the Retrofit services of the app's server (base URL from NetworkConfig). */
class APIFactory {
    companion object {
        private var retrofit: Retrofit? = null
        private var retrofitBaseUrl: String? = null

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    // The signed-in user's session goes with every request.
                    val sessionId = SignInUser.getInstance().sessionId
                    val request = if (sessionId.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header("X-Session-Id", sessionId).build()
                    chain.proceed(request)
                }
                .addInterceptor(EmergencyTokenHeader)
                .build()
        }

        @JvmStatic
        @Synchronized
        fun <T> getApiService(service: Class<T>): T {
            val baseUrl = NetworkConfig.getInstance().baseUrl
            if (retrofit == null || retrofitBaseUrl != baseUrl) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
                    .build()
                retrofitBaseUrl = baseUrl
            }
            return retrofit!!.create(service)
        }

    }
}
