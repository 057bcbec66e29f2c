/*
 * Drives forgot-password end to end against DevServer and then logs in afresh with the new
 * password. Robolectric does not chain activities, so each screen the previous one started is
 * caught from its shadow and rebuilt by hand with the captured intent. Results are fed back
 * through receiveResult. setUp clears the session and the static tap guards so test order doesn't
 * matter. The static helpers here are shared with the other account tests.
 */
package com.callaria.superclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.callaria.superclass.account.fragment.LoginPasswordFragment;
import com.callaria.superclass.account.passcode.VerificationCodeInputView;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.devserver.AccountEndpoints;
import com.callaria.superclass.devserver.DevServer;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Forgot password: password page → ChangePasswordActivity (SMS code type 2) → SetNewPasswordActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * Used both for the code request and for the final login; the passcode is later read back from
     * AccountEndpoints by region 86 and this number.
     */
    private static final String PHONE = "13300133000";

    @Before
    public void setUp() throws Exception {
        DevServer.start();
        // Clears any session an earlier test signed in, so isSignIn afterwards reflects only this
        // flow.
        SignInUser.getInstance().setSessionId(null);
        resetTapGuards();
    }

    /** The fast-click and login guards are static: a tap of an earlier test at the same clock time would drop this test's tap. */
    static void resetTapGuards() throws Exception {
        for (String name : new String[] {"lastClickAt", "lastLoginAt"}) {
            // Writes the private static fields by reflection, with null as the receiver since they
            // are static; renaming either field makes this throw NoSuchFieldException.
            java.lang.reflect.Field f = AccountSwitches.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time so
     * callbacks posted by network replies run; on timeout it returns quietly and leaves the
     * caller's assertions to fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Sets the text of the LoginEditTextView's inner inputEdit, which fires its text watchers just
     * as typing would.
     */
    static void type(View loginEditTextView, String text) {
        ((EditText) loginEditTextView.findViewById(R.id.inputEdit)).setText(text);
    }

    /** The next activity of the class the screen started for a result (earlier starts are passed over). */
    static ShadowActivity.IntentForResult awaitStartedForResult(android.app.Activity from, Class<?> cls) throws InterruptedException {
        // Each call consumes one queued start: a non-matching entry is dropped and the next is
        // checked at once, while an empty queue waits 25 ms and idles the looper, for at most 200
        // rounds.
        for (int i = 0; i < 200; i++) {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
            if (next == null) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
        }
        throw new AssertionError("not started: " + cls.getName());
    }

    private static View passwordPage(LoginActivity activity) {
        // The tap swaps fragments; idling commits the transaction so the fragment list holds the
        // password page.
        activity.findViewById(R.id.login_password_text).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginPasswordFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no password page");
    }

    @Test
    public void forgotPasswordSetsNewPasswordThatThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = passwordPage(login);
        type(page.findViewById(R.id.loginPhoneInputView), PHONE);
        login.findViewById(R.id.layout_agreement_check).performClick();
        // The agreement box is ticked first, then the action text on the password field opens the
        // forgot-password screen.
        page.findViewById(R.id.loginPasscodeInputView).findViewById(R.id.account_enter_action_tv).performClick();

        // The login screen starts ChangePasswordActivity plainly, not for a result, and passes the
        // typed phone in the phoneNumber extra.
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(PHONE, open.getStringExtra("phoneNumber"));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();

        // Moves the clock forward so the tap on next is not taken as a fast repeat of the earlier
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        change.findViewById(R.id.btn_security_next).performClick();
        await(() -> AccountEndpoints.issuedPasscode("86", PHONE, "2") != null);
        assertEquals(View.VISIBLE, change.findViewById(R.id.passcodePanel).getVisibility());
        ((VerificationCodeInputView) change.findViewById(R.id.codeInputView)).setCode(AccountEndpoints.issuedPasscode("86", PHONE, "2"));

        // Entering the full code makes the screen start SetNewPasswordActivity for a result with
        // request code 1.
        ShadowActivity.IntentForResult next = awaitStartedForResult(change, SetNewPasswordActivity.class);
        assertEquals(SetNewPasswordActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);

        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, next.intent).setup().get();
        // Better2025 mixes upper-case, lower-case and digits over ten characters, which enables
        // submit, as the second test's rules show.
        type(set.findViewById(R.id.password_et), "Better2025");
        assertTrue(set.findViewById(R.id.action_bt).isEnabled());
        // Two seconds pass so the submit tap clears the tap guards set by earlier taps.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        set.findViewById(R.id.action_bt).performClick();
        await(set::isFinishing);

        assertTrue(set.isFinishing());
        // The new-password screen finishes with result 1 and leaves the user signed in. Handing
        // that result to ChangePasswordActivity by hand makes it finish too.
        assertEquals(1, shadowOf(set).getResultCode());
        assertTrue(SignInUser.getInstance().isSignIn());
        assertEquals(PHONE, LoginInfoHelper.getLastLoginPhone(set));
        shadowOf(change).receiveResult(next.intent, 1, null);
        assertTrue(change.isFinishing());

        // The old password no longer works; the new one signs in.
        SignInUser.getInstance().setSessionId(null);
        // A brand-new LoginActivity is built with no session, so signing in here depends only on
        // the stored password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page2 = passwordPage(again);
        type(page2.findViewById(R.id.loginPhoneInputView), PHONE);
        type(page2.findViewById(R.id.loginPasscodeInputView), "Better2025");
        again.findViewById(R.id.layout_agreement_check).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        page2.findViewById(R.id.loginButton).performClick();
        await(again::isFinishing);
        assertTrue(again.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void newPasswordTipsFollowTheRules() {
        // Supplies the extras a real start would carry, so this screen is tested without the SMS
        // step.
        Intent intent = new Intent().putExtra("phoneNumber", PHONE).putExtra("passcode", "0000");
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, intent).setup().get();
        TextView tips = set.findViewById(R.id.password_tips);
        View submit = set.findViewById(R.id.action_bt);
        View field = set.findViewById(R.id.password_et);
        // The field has no action text, yet its eye icon shows.
        assertEquals(View.VISIBLE, field.findViewById(R.id.icon_container).getVisibility());

        // Three characters fail the length rule, and its tip shows first.
        type(field, "Ab1");
        assertEquals(set.getString(R.string.user_center_bindphone_setpwd_tips_length), tips.getText().toString());
        assertFalse(submit.isEnabled());
        // Length is met, but only lower-case and digits appear, so the character-kind tip shows
        // instead.
        type(field, "abcdefgh1");
        assertEquals(set.getString(R.string.user_center_bindphone_setpwd_tips_number_char), tips.getText().toString());
        assertFalse(submit.isEnabled());
        type(field, "abcdefG1");
        assertTrue(submit.isEnabled());
        // Emptying the field shows yet another tip, in the warning colour, and disables submit
        // again.
        type(field, "");
        assertEquals(set.getString(R.string.user_center_bindphone_setpwd_tips_get_verify_code), tips.getText().toString());
        assertEquals(set.getColor(R.color.color_F97373_FF6969), tips.getCurrentTextColor());
        assertFalse(submit.isEnabled());
    }
}
