/*
 * Retrofit interface for the tracing exercise's two suspend calls. Both return a nullable Result
 * wrapper; TracingArtwork and ImmersiveTracingRepository accept only code 0 as success.
 */
package com.callaria.superclass.immersive.tracing

import com.callaria.superclass.network.retrofit.Result
import com.valdenix.hanzi.tracing.StrokeData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server calls of the tracing exercise: a character's strokes, and the artwork upload. */
interface TracingApiService {
    @GET("/hanzi/strokes")
    suspend fun getStrokeData(@Query("character") character: String): Result<StrokeData>?

    /** Body: fileName and content (base64); data: the file's url. */
    @POST("/upload/image")
    suspend fun uploadImage(@Body params: Map<String, String>): Result<Map<String, String>>?
}
