/*
 * Checks how the login page handles captcha (code 130) and risk (code 51) answers. Most tests
 * drive LoginActivity against DevServer and read AccountLoginViewModel state through the
 * activity's ViewModelProvider. PasscodeLoginTest's helpers start the activity and send codes.
 * passwordLogin switches to the password page once and then types and submits. The last two tests
 * skip the server and feed hand-written JSON, parsed into Result by Gson, straight into
 * WeChatLoginObserver.onNext.
 */
package com.callaria.superclass.account;

import static com.callaria.superclass.account.PasscodeLoginTest.await;
import static com.callaria.superclass.account.PasscodeLoginTest.page;
import static com.callaria.superclass.account.PasscodeLoginTest.resendLink;
import static com.callaria.superclass.account.PasscodeLoginTest.sendCode;
import static com.callaria.superclass.account.PasscodeLoginTest.start;
import static com.callaria.superclass.account.PasscodeLoginTest.tap;
import static com.callaria.superclass.account.PasscodeLoginTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProviders;
import com.callaria.superclass.account.fragment.LoginPasswordFragment;
import com.callaria.superclass.account.passcode.AccountPasscodeActivity;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.devserver.DevServer;
import com.callaria.superclass.network.retrofit.Result;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Image captcha (server code 130) and risky accounts (code 51) on the login page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginCaptchaRiskTest {
    @Before
    public void setUp() throws Exception {
        DevServer.start();
        SignInUser.getInstance().setSessionId(null);
    }

    private static AccountLoginViewModel viewModel(LoginActivity activity) {
        // Scoped to the activity, so this is the same instance the login page's fragments use.
        return ViewModelProviders.of(activity).get(AccountLoginViewModel.class);
    }

    /** On the password page: types the account, agrees and taps login (past the login guard). */
    private static void passwordLogin(LoginActivity activity, String phone, String password) {
        // The tab switch and agreement tap happen only when another page is showing, so repeated
        // calls don't tap the agreement box again.
        if (!"LoginPasswordFragment".equals(PasscodeLoginTest.currentPage(activity))) {
            activity.findViewById(R.id.login_password_text).performClick();
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.layout_agreement_check).performClick();
        }
        View pageView = page(activity, LoginPasswordFragment.class).requireView();
        ((EditText) pageView.findViewById(R.id.loginPhoneInputView).findViewById(R.id.inputEdit)).setText(phone);
        ((EditText) pageView.findViewById(R.id.loginPasscodeInputView).findViewById(R.id.inputEdit)).setText(password);
        // The guard records an attempt, then the clock moves 1.1 s on, so the real login tap is
        // not refused as too soon.
        AccountSwitches.isLoginGuarded();
        ShadowLooper.idleMainLooper(1_100, TimeUnit.MILLISECONDS);
        pageView.findViewById(R.id.loginButton).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> Result<T> answer(String json) {
        // The raw Result.class drops the type argument, so the cast to Result<T> is unchecked and
        // T is whatever the caller assigns.
        return new Gson().fromJson(json, Result.class);
    }

    @Test
    public void captchaAnswerRetriesThePasscodeSend() throws Exception {
        LoginActivity activity = start();
        String phone = "13700137104";
        sendCode(activity, phone);
        // The stand-in asks a captcha from the fourth code for one phone within ten minutes.
        for (int send = 2; send <= 4; send++) {
            // Each resend waits 60 s of clock time so the countdown ends and the link re-enables;
            // the await then confirms a new countdown started.
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            assertTrue(resendLink(activity).isEnabled());
            tap(resendLink(activity));
            await(() -> !resendLink(activity).isEnabled());
        }

        // The fourth send was answered 130; the send retried with the captcha answer restarted the countdown.
        assertEquals(Integer.valueOf(3), viewModel(activity).getCaptchaScene().getValue());
        assertFalse(resendLink(activity).isEnabled());
        assertNotEquals("请完成图形验证", ShadowToast.getTextOfLatestToast());
        typeCode(activity, com.callaria.superclass.devserver.AccountEndpoints.issuedPasscode("86", phone, "3"));
        await(activity::isFinishing);
        assertTrue(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void captchaAnswerRetriesThePasswordLogin() throws Exception {
        LoginActivity activity = start();
        // The stand-in asks a captcha after three wrong passwords for an account.
        for (int i = 0; i < 3; i++) {
            // Resetting toasts makes each await wait for this attempt's refusal, not an earlier
            // one.
            ShadowToast.reset();
            passwordLogin(activity, "13800138000", "wrong-pass");
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        // The fourth attempt meets the captcha and, once answered, signs in with the right
        // password.
        passwordLogin(activity, "13800138000", "Passw0rd!");
        await(activity::isFinishing);

        assertEquals(Integer.valueOf(0), viewModel(activity).getCaptchaScene().getValue());
        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void riskyAccountContinuesFromTheDialog() throws Exception {
        LoginActivity activity = start();
        passwordLogin(activity, "13900139000", "Risk1234!");
        // The risky account gets a dialog instead of a sign-in, while the view model holds a
        // temporary sid.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(viewModel(activity).getTmpLoginInfo().getValue().tmpSid.length() > 0);

        // The right button carries on with the held login.
        dialog.findViewById(R.id.common_dialog_right).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void wrongPasswordAfterCancellingTheRiskDialogIsRefused() throws Exception {
        LoginActivity activity = start();
        passwordLogin(activity, "13900139000", "Risk1234!");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The left button cancels, dropping the held login.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_left).performClick();

        ShadowToast.reset();
        // This attempt must be judged on its own and refused, not completed through the cancelled
        // risk login.
        passwordLogin(activity, "13900139000", "Wrong-9");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码错误"));
        assertFalse(activity.isFinishing());
        assertFalse(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void wechatRiskWithoutHeldLoginOpensPasscodeCheckForTheRiskPhone() {
        LoginActivity activity = start();
        AccountLoginViewModel vm = viewModel(activity);
        // Scene 3 is set by hand, and the observer gets an empty second argument, so no held login
        // exists.
        vm.getLoginScene().setValue(3);
        new WeChatLoginObserver(vm, "").onNext(answer(
                "{\"code\":51,\"msg\":\"risk\",\"data\":{\"riskInfo\":{\"requiredLoginMethod\":3,\"mobile\":\"13700137000\",\"regionCode\":\"852\"}}}"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountPasscodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13700137000", started.getStringExtra("phone"));
        assertEquals("852", started.getStringExtra("countryCode"));
        // The tip masks the phone to its first three and last two digits: 13700137000 becomes
        // 137****00.
        assertEquals(activity.getString(R.string.account_passcode_risk_tips, "137****00"), started.getStringExtra("tips"));
    }

    @Test
    public void wechatCaptchaAnswerLeavesNoStaleRetryScene() {
        AccountLoginViewModel vm = new AccountLoginViewModel();
        // A scene is seeded so the test can show that a 130 answer clears it to null while keeping
        // the captcha guid.
        vm.getCaptchaScene().setValue(0);
        new WeChatLoginObserver(vm, "").onNext(answer("{\"code\":130,\"msg\":\"请完成图形验证\",\"data\":{\"captchaGuid\":\"g-3\"}}"));
        assertNull(vm.getCaptchaScene().getValue());
        assertEquals("g-3", vm.getCaptchaGuid().getValue());
    }
}
