/*
 * Declares a Retrofit service whose single suspend call POSTs a string map as the request body and
 * returns a nullable wrapped result.
 */
package com.callaria.superclass.materials.model

import com.callaria.superclass.materials.bean.StudyBatchDownloadData
import com.callaria.superclass.network.retrofit.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation, so callers must run the call inside a coroutine.
 */
interface MaterialApiService {

    // 获取批量下载文件信息
    @POST("/pan/getAllPanByParentNumber")
    suspend fun getBatchDownloadFiles(@Body params: Map<String, String>):
            Result<StudyBatchDownloadData>?
}
