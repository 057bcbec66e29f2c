/*
 * Feeds hand-built server answers straight into PasswordLoginObserver and SendPasscodeObserver,
 * then checks what they leave on a fresh AccountLoginViewModel: the captcha scene and guid, the
 * held temporary login and risk info, or a toast. Each test builds its own view model in setUp, so
 * LiveData values from one test never reach another. The answers are parsed from JSON text by
 * answer, so no request is ever made.
 */
package com.callaria.superclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callaria.superclass.network.retrofit.Result;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The failure branches of the login and send-passcode observers, fed with server answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginObserversTest {
    private AccountLoginViewModel vm;

    @Before
    public void setUp() {
        vm = new AccountLoginViewModel();
    }

    /**
     * The cast is unchecked because Gson is given the raw Result class, so the caller's T is never
     * checked against the parsed data.
     */
    @SuppressWarnings("unchecked")
    private static <T> Result<T> answer(String json) {
        return new Gson().fromJson(json, Result.class);
    }

    @Test
    public void passwordCaptchaAnswerAsksCaptchaForPasswordScene() {
        new PasswordLoginObserver(vm, "13800138000", "x").onNext(answer("{\"code\":130,\"msg\":\"请完成图形验证\",\"data\":{\"captchaGuid\":\"g-1\"}}"));
        // The two observers tag a captcha request with different scenes: 0 here, and 3 for the
        // send-passcode observer below.
        assertEquals(Integer.valueOf(0), vm.getCaptchaScene().getValue());
        assertEquals("g-1", vm.getCaptchaGuid().getValue());
        // A captcha answer is handled by asking for a captcha rather than showing the server's
        // message, so no toast is expected.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordRiskAnswerKeepsHeldLoginAndRisk() {
        new PasswordLoginObserver(vm, "13900139000", "x").onNext(answer(
                "{\"code\":51,\"msg\":\"risk\",\"data\":{\"tmpLoginInfo\":{\"tmpSid\":\"t-9\"},"
                        + "\"riskInfo\":{\"requiredLoginMethod\":3,\"mobile\":\"13900139000\",\"regionCode\":\"86\"}}}"));
        assertEquals("t-9", vm.getTmpLoginInfo().getValue().tmpSid);
        assertEquals(3, vm.getRiskInfo().getValue().requiredLoginMethod);
        assertEquals("13900139000", vm.getRiskInfo().getValue().mobile);
    }

    @Test
    public void requestWithoutAnswerShowsItsErrorMessage() {
        // With no server answer at all, the exception's own message is what the user sees.
        new PasswordLoginObserver(vm, "13800138000", "x").onError(new java.io.IOException("connection refused"));
        assertEquals("connection refused", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendPasscodeCaptchaAnswerAsksCaptchaForSendScene() {
        // A one-element array is used because the anonymous callback can only capture an
        // effectively final local.
        final boolean[] failed = {false};
        new SendPasscodeObserver(vm, "13800138000", new AccountLoginViewModel.AccountLoginViewModelCallback() {
            @Override public void onSuccess() { }
            @Override public void onFailure() { failed[0] = true; }
        }).onNext(answer("{\"code\":130,\"msg\":\"请完成图形验证\",\"data\":{\"captchaGuid\":\"g-2\"}}"));
        // The captcha answer still counts as a failed send for the caller's callback.
        assertTrue(failed[0]);
        assertEquals(Integer.valueOf(3), vm.getCaptchaScene().getValue());
        assertEquals("g-2", vm.getCaptchaGuid().getValue());
    }
}
