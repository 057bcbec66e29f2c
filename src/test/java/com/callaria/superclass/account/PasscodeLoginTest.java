/*
 * Walks SMS passcode login through LoginActivity against DevServer. The phone page
 * (LoginPasscodeFragment) sends a code, the app switches to the code-entry page
 * (LoginVerificationCodeFragment), and the code read back from AccountEndpoints is typed in.
 * Static helpers find the current page and its views, send a code, type it and tap past the
 * fast-click guard. The tests then move the Robolectric main-looper clock to drive the 60-second
 * resend countdown and the wait before emergency entry. Every test starts signed out.
 */
package com.callaria.superclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.callaria.superclass.account.fragment.LoginPasscodeFragment;
import com.callaria.superclass.account.fragment.LoginVerificationCodeFragment;
import com.callaria.superclass.account.passcode.VerificationCodeInputView;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.storage.CommonPrefHelper;
import com.callaria.superclass.devserver.AccountEndpoints;
import com.callaria.superclass.devserver.DevServer;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** SMS passcode login through LoginActivity, its passcode and code-entry pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLoginTest {
    @Before
    public void setUp() throws Exception {
        DevServer.start();
        SignInUser.getInstance().setSessionId(null);
    }

    /**
     * Polls up to 200 times, sleeping 25 ms and then running due main-looper tasks so that answers
     * arriving on other threads get posted. It gives up silently after about five seconds, which
     * is why each test asserts again afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns the first added fragment of the given type, and fails the test with the type's
     * simple name if there is none.
     */
    static <T extends Fragment> T page(LoginActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String currentPage(LoginActivity activity) {
        return activity.getAbTestWorkflow$superclass_app().getCurrentPage();
    }

    static void typePhone(LoginActivity activity, String phone) {
        View edit = page(activity, LoginPasscodeFragment.class).requireView().findViewById(R.id.passcode_login_phone_edit);
        ((EditText) edit.findViewById(R.id.inputEdit)).setText(phone);
    }

    static View getCodeButton(LoginActivity activity) {
        return page(activity, LoginPasscodeFragment.class).requireView().findViewById(R.id.get_passcode_text);
    }

    static TextView resendLink(LoginActivity activity) {
        return page(activity, LoginVerificationCodeFragment.class).requireView().findViewById(R.id.tv_get_passcode);
    }

    /**
     * A tap more than the fast-click interval after the last one. The guard's last tap is static
     * and the clock restarts with each test, so the guard is first set to this test's clock.
     */
    static void tap(View view) {
        // Calling the guard first records this test's clock as the last tap, so the real tap 600
        // ms later passes it.
        AccountSwitches.isFastClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /** Types the phone, agrees and taps "get code": the server issues a code, the code-entry page shows. */
    static String sendCode(LoginActivity activity, String phone) throws InterruptedException {
        typePhone(activity, phone);
        // A valid phone alone enables the button, before the terms are agreed.
        assertTrue(getCodeButton(activity).isEnabled());
        activity.findViewById(R.id.layout_agreement_check).performClick();
        tap(getCodeButton(activity));
        await(() -> "LoginVerificationCodeFragment".equals(currentPage(activity)) && resendLink(activity).isShown());
        assertEquals("LoginVerificationCodeFragment", currentPage(activity));
        // Reads the code DevServer issued for this phone; the third argument is "3" here, while
        // SecurityDetectionTest reads codes for the password change flow with "2".
        String code = AccountEndpoints.issuedPasscode("86", phone, "3");
        assertNotNull(code);
        return code;
    }

    static void typeCode(LoginActivity activity, String code) {
        ((VerificationCodeInputView) page(activity, LoginVerificationCodeFragment.class).requireView()
                .findViewById(R.id.verification_code_input)).setCode(code);
    }

    static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void codeFromServerSignsIn() throws Exception {
        LoginActivity activity = start();
        assertEquals("LoginPasscodeFragment", currentPage(activity));
        typePhone(activity, "2370013710");
        // A ten-digit number beginning with 2 keeps get-code disabled.
        assertFalse(getCodeButton(activity).isEnabled());

        // Each test uses a different phone, so the code read back is always the one issued in that
        // test.
        String code = sendCode(activity, "13700137101");
        typeCode(activity, code);
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
        assertTrue(CommonPrefHelper.getInstance(activity).getLoginData().contains("13700137101"));
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        LoginActivity activity = start();
        String code = sendCode(activity, "13700137102");
        // Adds one to the code and keeps four digits, so the typed code always differs from the
        // real one: 4821 becomes 4822, and 9999 wraps to 0000.
        typeCode(activity, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void resendWaitsForTheSixtySecondCountdown() throws Exception {
        LoginActivity activity = start();
        String phone = "13700137103";
        sendCode(activity, phone);
        // One second after sending, the countdown text reads 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(resendLink(activity).isEnabled());
        assertEquals(activity.getString(R.string.passcode_countdown, "59"), resendLink(activity).getText().toString());

        // Back on the phone page within the countdown, "get code" for the same phone sends
        // nothing and goes to code entry.
        activity.getAbTestWorkflow$superclass_app().switchPage("LoginPasscodeFragment");
        activity.findViewById(R.id.layout_agreement_check).performClick();
        tap(getCodeButton(activity));
        ShadowLooper.idleMainLooper();
        // Tapping get-code again inside the countdown only shows the already-sent toast and
        // returns to code entry.
        assertEquals(activity.getString(R.string.login_passcode_sent_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("LoginVerificationCodeFragment", currentPage(activity));

        // The remaining 59 seconds complete the 60, after which the link is enabled and reads
        // get-passcode again.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(resendLink(activity).isEnabled());
        assertEquals(activity.getString(R.string.get_passcode), resendLink(activity).getText().toString());

        tap(resendLink(activity));
        // A resend after the countdown starts a new countdown, which disables the link again.
        await(() -> !resendLink(activity).isEnabled());
        assertFalse(resendLink(activity).isEnabled());
    }

    @Test
    public void emergencyEntryAfterTheWaitSignsIn() throws Exception {
        String phone = "13700137105";
        LoginActivity first = start();
        typeCode(first, sendCode(first, phone));
        await(first::isFinishing);
        // The first sign-in leaves an emergency token for this phone, which the second login needs
        // for the emergency entry.
        assertNotNull(EmergencyTokenStorage.INSTANCE.getToken(phone));
        // Signs out again while the token stays, so the second LoginActivity starts a fresh login.
        SignInUser.getInstance().setSessionId(null);

        LoginActivity activity = start();
        sendCode(activity, phone);
        View entry = page(activity, LoginVerificationCodeFragment.class).requireView().findViewById(R.id.tv_emergency_login);
        // After 29 seconds the entry is still hidden; one more second, 30 in all, shows it.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(View.GONE, entry.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());

        tap(entry);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EmergencyLoginDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
    }
}
