/*
 * Fetches a character's strokes through TracingApiService. A null result, a nonzero code, missing
 * data or an empty stroke list all give null, so callers get either usable strokes or nothing.
 */
package com.callaria.superclass.immersive.ui.component.tracing

import com.callaria.superclass.immersive.tracing.TracingApiService
import com.callaria.superclass.network.retrofit.APIFactory
import com.valdenix.hanzi.tracing.StrokeData

/** Where the tracing exercise gets each character's strokes. */
object ImmersiveTracingRepository {
    /** The character's strokes, or null when the server has none for it. */
    suspend fun fetchStrokeData(character: String): StrokeData? {
        val result = APIFactory.getApiService(TracingApiService::class.java).getStrokeData(character)
        return if (result?.code == 0) result.data?.takeIf { it.strokes.isNotEmpty() } else null
    }
}
