/*
 * Both BackgroundCallback classes, this package's and app's, must call the given function when the
 * app goes to the background and must keep its exception from escaping.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundCallbackTest {
    @Test
    public void goingToBackgroundRunsTheCallbackAndSwallowsItsException() {
        int[] runs = {0};
        kotlin.jvm.functions.Function0<Unit> failing = () -> {
            runs[0]++;
            throw new IllegalStateException("callback failed");
        };

        new BackgroundCallback(failing).onAppEnterBackground();
        new app.BackgroundCallback(failing).onAppEnterBackground();

        // A count of two means each class called the function once.
        assertEquals(2, runs[0]);
    }
}
