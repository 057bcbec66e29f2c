/*
 * Checks the UtmWhitelistSession singleton: how Moshi reads HighUtmChannelData, and how setting
 * and clearing channel data changes the resolved flag, the whitelist check and the comma-joined
 * campaign string. The session is shared process state, so setUp clears it before every test. The
 * resolved mark survives that clearing, so a test can't count on the session being unresolved once
 * an earlier test has set data.
 */
package com.callaria.superclass.router.service

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtmWhitelistSessionTest {
    @Before
    fun setUp() {
        UtmWhitelistSession.clearChannelData()
    }

    @Test
    fun moshiReadsChannelDataWithTheHandWrittenAdapter() {
        val adapter = Moshi.Builder().build().adapter(HighUtmChannelData::class.java)
        // Comparing the adapter's name, up to .nullSafe(), ties the test to the
        // GeneratedJsonAdapter Moshi loads for the class rather than one it builds itself.
        assertEquals("GeneratedJsonAdapter(HighUtmChannelData)", adapter.toString().substringBefore(".nullSafe()"))
        // The unknown key "x" is skipped, and the blank campaign is kept when parsing.
        val data = adapter.fromJson("""{"highConfidenceUtmChannel":true,"utmCampaigns":["a"," ","b"],"x":1}""")!!
        assertEquals(HighUtmChannelData(true, listOf("a", " ", "b")), data)
        // A missing utmCampaigns key takes the constructor's default, so the result equals the
        // one-argument HighUtmChannelData.
        assertEquals(HighUtmChannelData(true), adapter.fromJson("""{"highConfidenceUtmChannel":true}"""))
    }

    @Test
    fun setChannelData_marksResolvedEvenForNull() {
        UtmWhitelistSession.setChannelData(null)
        assertTrue(UtmWhitelistSession.isResolved())
        assertFalse(UtmWhitelistSession.isWhitelisted())
    }

    @Test
    fun whitelistString_dropsBlankEntries() {
        UtmWhitelistSession.setChannelData(HighUtmChannelData(true, listOf("a", " ", "b")))
        assertTrue(UtmWhitelistSession.isWhitelisted())
        // Blank entries are left out only when joining: the three campaigns give "a,b".
        assertEquals("a,b", UtmWhitelistSession.getWhitelistString())
    }

    @Test
    fun clearChannelData_keepsTheResolvedMark() {
        UtmWhitelistSession.setChannelData(HighUtmChannelData(false, listOf("a")))
        UtmWhitelistSession.clearChannelData()
        assertNull(UtmWhitelistSession.getChannelData())
        assertEquals("", UtmWhitelistSession.getWhitelistString())
        assertFalse(UtmWhitelistSession.isUnresolved())
    }
}
