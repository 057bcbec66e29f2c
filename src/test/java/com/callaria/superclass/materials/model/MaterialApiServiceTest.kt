/*
 * Calls the batch download listing through the service that APIFactory builds, with the dev server
 * started before each test. It checks the listed file paths in order and their total size.
 */
package com.callaria.superclass.materials.model

import com.callaria.superclass.devserver.DevServer
import com.callaria.superclass.network.retrofit.APIFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaterialApiServiceTest {
    private lateinit var api: MaterialApiService

    @Before
    fun setUp() {
        DevServer.start()
        api = APIFactory.getApiService(MaterialApiService::class.java)
    }

    @Test
    fun listsEveryFileUnderTheFolder() = runBlocking {
        val result = api.getBatchDownloadFiles(mapOf("parentNumber" to "100"))!!
        assertEquals(0, result.code)
        val data = result.data
        assertEquals(
            listOf("Unit 1/Lesson 1 reading.pdf", "Unit 1/Lesson 1 audio.mp3", "Unit 2/Lesson 2 words.pdf", "Handbook.pdf"),
            data.files!!.map { it.path }
        )
        // The total must equal the sum of the four files: 204800 + 1048576 + 102400 + 512000 =
        // 1867776.
        assertEquals(204800L + 1048576L + 102400L + 512000L, data.totalSize)
    }
}
