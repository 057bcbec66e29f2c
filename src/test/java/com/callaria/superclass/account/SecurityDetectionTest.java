/*
 * Exercises the send-code countdown, captcha retry, code check and can't-receive tips that
 * ChangePasswordActivity takes from AbstractSecurityDetectionActivity, against DevServer. open
 * builds the activity with the phone, region and change-phone extras and lets a second pass so its
 * startup work settles. The tests then tap the send action on the passcode field or the separate
 * code_resend view, read the issued code from AccountEndpoints, and move the main-looper clock.
 * The await, tap-guard reset and started-for-result helpers come from ForgotPasswordTest.
 */
package com.callaria.superclass.account;

import static com.callaria.superclass.account.ForgotPasswordTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.callaria.superclass.account.passcode.VerificationCodeInputView;
import com.callaria.superclass.common.util.NavigationUtils;
import com.callaria.superclass.devserver.AccountEndpoints;
import com.callaria.superclass.devserver.DevServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** AbstractSecurityDetectionActivity's own jobs, run through ChangePasswordActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityDetectionTest {
    @Before
    public void setUp() throws Exception {
        DevServer.start();
        ForgotPasswordTest.resetTapGuards();
    }

    static ChangePasswordActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("phoneNumber", phone).putExtra("regionCode", "+86").putExtra("canChangePhone", true);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        // The idle second runs the work the activity posts on start before any test taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static TextView sendAction(ChangePasswordActivity activity) {
        // The send button is the action text inside the LoginEditTextView passcode field.
        return ((LoginEditTextView) activity.findViewById(R.id.et_passcode)).getActionTextView();
    }

    @Test
    public void sendCodeCountsDownThenOffersResend() throws Exception {
        ChangePasswordActivity activity = open("13600136001");
        sendAction(activity).performClick();
        await(() -> AccountEndpoints.issuedPasscode("86", "13600136001", "2") != null);
        // Waits first for the server to issue the code, then for the action to turn disabled as
        // the countdown begins.
        await(() -> !sendAction(activity).isEnabled());

        // Both the action and code_resend start at 60 seconds, each with its own text.
        assertEquals(activity.getString(R.string.account_passcode_refetch2, 60), sendAction(activity).getText().toString());
        TextView specialResend = activity.findViewById(R.id.code_resend);
        assertEquals(activity.getString(R.string.account_passcode_refetch4, 60), specialResend.getText().toString());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // After 30 seconds the action shows 30 left.
        assertEquals(activity.getString(R.string.account_passcode_refetch2, 30), sendAction(activity).getText().toString());

        // 31 more seconds, 61 in all, pass the 60-second countdown, so both views are enabled
        // again.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(sendAction(activity).isEnabled());
        assertEquals(activity.getString(R.string.tv_q_resend_passcode), sendAction(activity).getText().toString());
        assertTrue(specialResend.isEnabled());
    }

    @Test
    public void captchaAnswerRetriesTheSend() throws Exception {
        String phone = "13600136002";
        ChangePasswordActivity activity = open(phone);
        List<Object> sent = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value posted is recorded without a
        // started screen.
        activity.accountViewModel.sendPasscodeResultData().observeForever(sent::add);
        activity.accountViewModel.captchaRequestData().observeForever(guid -> {
            // Empty guids are skipped, so clearing the request to "" is not counted as a second
            // ask.
            if (guid != null && !guid.isEmpty()) asked.add(guid);
        });
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            activity.sendPasscode();
            // Each send waits for its own result before the next one, so the server sees them one
            // at a time.
            await(() -> sent.size() >= n);
        }
        // The server asks a captcha of the fourth send; the captcha's answer resends with its token.
        activity.sendPasscode();
        await(() -> sent.size() >= 4);

        // One captcha was asked for, yet four results arrived, and the request ends cleared to "".
        assertEquals(1, asked.size());
        assertEquals(4, sent.size());
        assertEquals("", activity.accountViewModel.captchaRequestData().getValue());
    }

    @Test
    public void specialPasscodeViewChecksTheCodeAndOpensSetPassword() throws Exception {
        String phone = "13600136003";
        ChangePasswordActivity activity = open(phone);
        activity.findViewById(R.id.code_resend).performClick();
        await(() -> AccountEndpoints.issuedPasscode("86", phone, "2") != null);

        VerificationCodeInputView codeView = activity.findViewById(R.id.code_view);
        codeView.setCode(AccountEndpoints.issuedPasscode("86", phone, "2"));
        // The code view is disabled once a full code is set.
        assertFalse(codeView.isEnabled());
        Intent set = ForgotPasswordTest.awaitStartedForResult(activity, SetNewPasswordActivity.class).intent;
        assertEquals(phone, set.getStringExtra("phoneNumber"));
        // The set-password screen is given both the phone and the checked code.
        assertEquals(AccountEndpoints.issuedPasscode("86", phone, "2"), set.getStringExtra("passcode"));
    }

    @Test
    public void cantReceiveCodeShowsTipsWhoseActionsRun() throws Exception {
        ChangePasswordActivity activity = open("13600136004");
        activity.findViewById(R.id.btn_cant_receive_passcode).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordTipsActivity.class.getName(), open.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<ForgetPasswordTipsActivity> controller =
                Robolectric.buildActivity(ForgetPasswordTipsActivity.class, open).create();
        ForgetPasswordTipsActivity tips = controller.get();
        TextView text = tips.findViewById(R.id.tv_forget_password_tips);
        // The local tips show at once; the server's replace them when they come.
        assertEquals(tips.getString(R.string.password_forget_tips, "在线客服", "400-000-0000"), text.getText().toString());
        // The local text has two clickable spans; the server's version adds a third.
        assertEquals(2, ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length);
        controller.start().resume().visible();
        await(() -> text.getText().toString().contains("帮助中心"));

        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        spans[0].onClick(text);
        // The first span opens the customer-service page.
        assertTrue(shadowOf(tips).getNextStartedActivity().getDataString().startsWith(NavigationUtils.CUSTOMER_SERVICE_URL));
        spans[1].onClick(text);
        // The second span asks for confirmation before dialling the number from the tips.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(tips).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        spans[2].onClick(text);
        // The third span, present only in the server's text, opens the help page.
        assertEquals("https://www.app.example/help/passcode", shadowOf(tips).getNextStartedActivity().getDataString());
    }
}
