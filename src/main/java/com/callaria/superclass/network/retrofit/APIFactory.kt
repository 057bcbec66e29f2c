/*
 * Builds Retrofit service proxies over one shared OkHttp client, which adds the session header and
 * passes every response through EmergencyTokenHeader. getApiService caches the Retrofit instance
 * under a lock and rebuilds it whenever NetworkConfig's base URL changes. Its Gson converter wraps
 * the shared GsonFactory Gson with FailurePayload. As a result, a Result whose code is non-zero
 * gets an untyped data field, and only a success binds data to the declared type.
 */
package com.callaria.superclass.network.retrofit

import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.network.retrofit.okhttp.NetworkConfig
import com.callaria.superclass.network.rx.impl.GsonFactory
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the Retrofit services of the app's server (base URL from NetworkConfig). */
class APIFactory {
    companion object {
        /**
         * Holds the cached instance and the base URL it was built with; both are read and written
         * only inside the synchronized getApiService.
         */
        private var retrofit: Retrofit? = null
        private var retrofitBaseUrl: String? = null

        /**
         * Built once on first use and shared by every Retrofit instance, even after a base URL
         * change.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    // The signed-in user's session goes with every request.
                    val sessionId = SignInUser.getInstance().sessionId
                    // A null or empty session id sends the request unchanged. Otherwise header()
                    // replaces any X-Session-Id the request already had.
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
            // If the property moves to another server between calls, retrofitBaseUrl differs and a
            // new Retrofit is built. Services created earlier keep the old base URL.
            if (retrofit == null || retrofitBaseUrl != baseUrl) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson().newBuilder().registerTypeAdapterFactory(FailurePayload).create()))
                    .build()
                retrofitBaseUrl = baseUrl
            }
            // create makes a new proxy on every call, so a caller wanting one instance must keep
            // it.
            return retrofit!!.create(service)
        }

        /**
         * A failure answer's payload is read untyped (a Gson LinkedTreeMap, as the observers read
         * ApiException.getData()); a success answer's as the service declares it.
         */
        private object FailurePayload : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // Returning null leaves every type other than Result, nested data types included,
                // to Gson's usual adapters.
                if (type.rawType != Result::class.java) return null
                // getDelegateAdapter skips this factory, so neither delegate recurses back here.
                // typed reads data as the declared T, while untyped reads the raw Result, whose
                // data becomes a map or list and whose numbers become Double.
                val typed = gson.getDelegateAdapter(this, type)
                val untyped = gson.getDelegateAdapter(this, TypeToken.get(Result::class.java))
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T) = typed.write(out, value)

                    @Suppress("UNCHECKED_CAST")
                    override fun read(reader: JsonReader): T {
                        // The body is read once into a tree so that code can be checked before
                        // choosing which adapter converts it.
                        val tree = gson.getAdapter(JsonElement::class.java).read(reader)
                        val code = (tree as? JsonObject)?.get("code")
                        // An absent code, a JSON null or a non-primitive counts as success. For
                        // example, {"code":1001,"data":{"a":1}} goes untyped and gives data a map
                        // holding a=1.0.
                        val failed = code != null && code.isJsonPrimitive && code.asInt != 0
                        return if (failed) untyped.fromJsonTree(tree) as T else typed.fromJsonTree(tree)
                    }
                }
            }
        }
    }
}
