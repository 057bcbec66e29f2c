/*
 * Tests LoginEditTextView inside ChangePasswordActivity, opened through
 * SecurityDetectionTest.open. pick taps the country code and catches the ChooseCountryActivity
 * started for a result. It builds the chooser, clicks a row in its list and hands the chooser's
 * result back to the screen by hand. The first test shows that the length cap follows the chosen
 * code. The second shows that a saved phone is displayed masked but sent to DevServer in full.
 */
package com.callaria.superclass.account;

import static com.callaria.superclass.account.ForgotPasswordTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.callaria.superclass.common.choosecountry.ChooseCountryActivity;
import com.callaria.superclass.devserver.AccountEndpoints;
import com.callaria.superclass.devserver.DevServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** LoginEditTextView on the security screen: the country picker's code, and the saved phone shown masked. */
@RunWith(RobolectricTestRunner.class)
public class LoginEditTextViewTest {
    @Before
    public void setUp() throws Exception {
        DevServer.start();
        ForgotPasswordTest.resetTapGuards();
    }

    private static void pick(Activity screen, LoginEditTextView field, int row) {
        field.findViewById(R.id.country_code_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseCountryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0x2768, started.requestCode);
        ChooseCountryActivity chooser = Robolectric.buildActivity(ChooseCountryActivity.class, started.intent).setup().get();
        // The chooser's list has no id, so it is taken as the first child of the content view.
        ListView rows = (ListView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // Row 1 must read +852 as its second space-separated word, since the first test picks row
        // 1 and expects that code.
        assertEquals("+852", ((String) rows.getAdapter().getItem(1)).split(" ")[1]);
        // With a null view, performItemClick still fires the list's item listener for that
        // position, which sets the chooser's result.
        rows.performItemClick(null, row, row);
        // Robolectric doesn't deliver results itself, so the chooser's code and intent are passed
        // to the screen by hand.
        shadowOf(screen).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void chosenCountryCodeIsShownAndSetsTheLength() {
        ChangePasswordActivity screen = SecurityDetectionTest.open("");
        LoginEditTextView field = screen.findViewById(R.id.seccurity_detection_phone_et);
        EditText input = field.findViewById(R.id.inputEdit);
        // Under +86, fourteen digits are cut to eleven.
        input.setText("12345678901234");
        assertEquals("12345678901", input.getText().toString());

        pick(screen, field, 1);
        assertEquals("+852", ((TextView) field.findViewById(R.id.country_code_text)).getText().toString());
        assertEquals("+852", screen.getCountryCode());
        input.setText("12345678901234");
        // Under +852, the same fourteen digits stay whole, so the cap depends on the chosen code.
        assertEquals("12345678901234", input.getText().toString());

        pick(screen, field, 0);
        assertEquals("+86", field.getCountryCode());
        // Switching back to +86 trims the text already in the field to eleven again, without
        // retyping.
        assertEquals("12345678901", input.getText().toString());
    }

    @Test
    public void savedPhoneIsShownMaskedAndSentInFull() throws Exception {
        // Saves this phone as the last login with region 86 before the screen opens, so the field
        // starts filled.
        AccountLoginHelper.saveLoginData(org.robolectric.RuntimeEnvironment.getApplication(), "13600136005", "", "86");
        ChangePasswordActivity screen = SecurityDetectionTest.open("13600136005");
        LoginEditTextView field = screen.findViewById(R.id.seccurity_detection_phone_et);
        // The display keeps three digits in front and four at the end, with the middle four
        // masked, while getText returns the full number.
        assertEquals("136****6005", field.getDisplayText());
        assertEquals("13600136005", field.getText());

        ((LoginEditTextView) screen.findViewById(R.id.et_passcode)).getActionTextView().performClick();
        await(() -> AccountEndpoints.issuedPasscode("86", "13600136005", "2") != null);
        assertNotNull(AccountEndpoints.issuedPasscode("86", "13600136005", "2"));
    }
}
