/*
 * Checks that the error plugin forwards a numeric page error code to the container's handler as a
 * message with the code in arg1, and sends nothing for a non-numeric code. In both cases the
 * bridge call gets no answer line.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorPluginTest extends PluginTestBase {
    @Test
    public void pageErrorCodeReachesTheContainer() {
        host.load(new ErrorPlugin(host));
        assertNull(host.call("gterror", "handleError", "[\"404\"]"));
        assertEquals(13, host.messages.get(0).what);
        assertEquals(404, host.messages.get(0).arg1);
    }

    @Test
    public void nonNumericCodeIsDroppedWithoutBreakingTheCall() {
        host.load(new ErrorPlugin(host));
        assertNull(host.call("gterror", "handleError", "[\"timeout\"]"));
        assertTrue(host.messages.isEmpty());
    }
}
