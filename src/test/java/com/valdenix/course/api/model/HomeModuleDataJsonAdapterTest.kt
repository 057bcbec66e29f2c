/*
 * Checks the Moshi adapter for HomeModuleData: a round trip through JSON, defaults for absent
 * keys, and the error for an explicit null. Even with KotlinJsonAdapterFactory installed, the
 * adapter must be the class's GeneratedJsonAdapter. Several JSON keys differ from the property
 * names, such as isEdu, channelList and recommendVOList, and the assertions read them back under
 * the property names.
 */
package com.valdenix.course.api.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeModuleDataJsonAdapterTest {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(HomeModuleData::class.java)

    @Test
    fun homeJson_roundTripsThroughTheHandWrittenAdapter() {
        assertTrue(adapter.toString(), adapter.toString().startsWith("GeneratedJsonAdapter(HomeModuleData)"))
        val written = adapter.toJson(HomeModuleData())
        // Starting from the serialised defaults and replacing values in place keeps every key
        // exactly as the adapter writes it, so only the changed values matter.
        val json = written.replace("\"sectionTitle\":\"\"", "\"sectionTitle\":\"好课推荐\"")
            .replace("\"total\":0", "\"total\":12")
            .replace("\"isEdu\":false", "\"isEdu\":true")
            .replace("\"channelList\":[]", "\"channelList\":[{}]")
            .replace("\"courseList\":[]", "\"courseList\":[{\"title\":\"数学思维\",\"price\":99,\"teacherNames\":[\"王老师\"]}]")
        val data = adapter.fromJson(json)!!
        assertEquals("好课推荐", data.sectionTitle)
        assertEquals(12, data.total)
        // isEdu is read into eduRockGroup and channelList into homePageTabList, where one empty
        // object yields one tab.
        assertTrue(data.eduRockGroup)
        assertEquals(1, data.homePageTabList.size)
        assertEquals("数学思维", data.courseList[0].title)
        val out = adapter.toJson(data)
        // Writing, reading and writing again gives identical text, so no field is lost or renamed
        // in either direction.
        assertEquals(out, adapter.toJson(adapter.fromJson(out)))
        assertTrue(out, out.contains("\"isEdu\":true") && out.contains("\"title\":\"数学思维\""))
    }

    @Test
    fun missingKeys_takeTheDeclaredDefaults() {
        // The unknown key is skipped, and recommendVOList fills recommendList.
        val data = adapter.fromJson("{\"recommendVOList\":[{}],\"hasMore\":true,\"unknown\":1}")!!
        assertEquals(1, data.recommendList.size)
        assertTrue(data.hasMore)
        assertEquals("", data.sectionTitle)
        assertEquals(0, data.courseList.size)
    }

    @Test
    fun explicitNull_isRejectedWithPropertyAndKey() {
        try {
            adapter.fromJson("{\"isTeenagerTimeLimit\":null}")
            fail()
        } catch (e: JsonDataException) {
            // The message must name both the property and its JSON key, which differ here.
            assertTrue(e.message, e.message!!.contains("isTeenager") && e.message!!.contains("isTeenagerTimeLimit"))
        }
    }
}
