/*
 * Checks on the plain JVM that asking TencentManager for its instance before init fails with an
 * IllegalStateException carrying this exact message.
 */
package share

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** On the plain JVM: no Application has run, so TencentManager was never initialised. */
class TencentManagerTest {

    @Test
    fun getTencentBeforeInitFails() {
        val e = assertThrows(IllegalStateException::class.java) { TencentManager.getTencent() }
        assertEquals("TencentManager is not initialized. Call init(context) first.", e.message)
    }
}
