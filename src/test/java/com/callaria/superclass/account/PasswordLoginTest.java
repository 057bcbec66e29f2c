/*
 * Signs in with a password through LoginActivity and its LoginPasswordFragment against DevServer,
 * checking the finish, the saved login data and the SignInEvents posted on EventBus. setUp
 * registers the test as a subscriber and builds the activity, and tearDown unregisters it. That
 * leaves loginWith only to switch to the password page, type, agree, move the clock and tap login.
 */
package com.callaria.superclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.storage.CommonPrefHelper;
import com.callaria.superclass.devserver.DevServer;
import com.callaria.superclass.router.event.SignInEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Password login through LoginActivity and LoginPasswordFragment against the app's server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    /**
     * Filled by onSignIn as EventBus delivers events; each test gets a new instance, so the list
     * starts empty.
     */
    private final List<SignInEvent> signInEvents = new ArrayList<>();
    private ActivityController<LoginActivity> controller;

    @Subscribe
    public void onSignIn(SignInEvent event) {
        signInEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        DevServer.start();
        SignInUser.getInstance().setSessionId(null);
        // Registered before the activity is built, so events posted during its setup are caught
        // too.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Unregistering stops the bus from delivering to this test instance after the test ends.
        EventBus.getDefault().unregister(this);
    }

    private LoginActivity loginWith(String phone, String password, long typingMs) {
        LoginActivity activity = controller.get();
        // The password page is reached from the text link on the default page.
        activity.findViewById(R.id.login_password_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("LoginPasswordFragment", activity.getAbTestWorkflow$superclass_app().getCurrentPage());
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.callaria.superclass.account.fragment.LoginPasswordFragment) {
                page = f;
            }
        }
        // The last matching fragment found is the one the test types into.
        View pageView = page.requireView();
        assertTrue(page.isVisible());
        ((EditText) pageView.findViewById(R.id.loginPhoneInputView).findViewById(R.id.inputEdit)).setText(phone);
        ((EditText) pageView.findViewById(R.id.loginPasscodeInputView).findViewById(R.id.inputEdit)).setText(password);
        activity.findViewById(R.id.layout_agreement_check).performClick();
        // Each test taps login at its own clock time: the login guard (static, as the test
        // classes are shared) drops taps within a second of the last one.
        ShadowLooper.idleMainLooper(typingMs, java.util.concurrent.TimeUnit.MILLISECONDS);
        View login = pageView.findViewById(R.id.loginButton);
        assertTrue(login.isEnabled());
        login.performClick();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void knownPasswordSignsInAndFinishes() throws Exception {
        LoginActivity activity = loginWith("13800138000", "Passw0rd!", 1_500);
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
        assertTrue(CommonPrefHelper.getInstance(activity).getLoginData().contains("13800138000"));
        // Two events are expected: the first has type 1, and the second carries the signed-in
        // phone.
        await(() -> signInEvents.size() >= 2);
        assertEquals(1, signInEvents.get(0).getType());
        assertEquals("13800138000", signInEvents.get(1).getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        // This test taps at 4 000 ms against the other test's 1 500, so the two taps stay more
        // than a second apart on the shared guard.
        LoginActivity activity = loginWith("13800138000", "wrong-pass", 4_000);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        // Only the start of the server's message is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码错误"));
        assertFalse(activity.isFinishing());
        assertFalse(SignInUser.getInstance().isSignIn());
    }
}
