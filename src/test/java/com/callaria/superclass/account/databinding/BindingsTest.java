/*
 * Checks that a generated view binding's bind() throws when a required view is absent from the
 * tree, and that the message carries that view's id. An empty FrameLayout fails on
 * security_content. An inflated layout binds the same objects findViewById returns. Once frameCode
 * is detached from that tree, the failure names security_code_frame instead.
 */
package com.callaria.superclass.account.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.callaria.superclass.account.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A binding's bind() needs every view it binds and names the first one missing. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The fail() inside the try throws AssertionError, which the NullPointerException catch does
     * not swallow, so a bind that succeeds still fails the test. The expected prefix is fixed to
     * the com.callaria.superclass package, not this test's package.
     */
    private static void assertMissing(Runnable bind, String id) {
        try {
            bind.run();
            fail("bound without " + id);
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.callaria.superclass:id/" + id, e.getMessage());
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        assertMissing(() -> ActivitySecurityDetectionBinding.bind(new FrameLayout(context)), "security_content");

        ActivitySecurityDetectionBinding binding = ActivitySecurityDetectionBinding.inflate(LayoutInflater.from(context));
        assertSame(binding.getRoot().findViewById(R.id.security_code_frame), binding.frameCode);
        assertSame(binding.getRoot().findViewById(R.id.security_login_fail_reason), binding.tvLoginFailReason);
        // Detaching frameCode from its parent makes security_code_frame the view bind() must
        // report when it runs over the same root again.
        View lastLookedUp = binding.frameCode;
        ((ViewGroup) lastLookedUp.getParent()).removeView(lastLookedUp);
        assertMissing(() -> ActivitySecurityDetectionBinding.bind(binding.getRoot()), "security_code_frame");
    }
}
