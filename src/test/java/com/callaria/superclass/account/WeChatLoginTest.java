/*
 * Runs WeChat login end to end against DevServer, with WeChatApp playing WeChat. setUp clears
 * session and login state, installs the fake WeChat and subscribes to EventBus, so binding events
 * collect in bound. Each login test taps WeChat on LoginActivity and answers the auth request. It
 * then either waits for the login screen to finish or picks up the bind screen the server's answer
 * opened and binds a phone by SMS code or one-key. Every activity built through open is paused,
 * stopped and destroyed in tearDown.
 */
package com.callaria.superclass.account;

import static com.callaria.superclass.account.WeChatApp.await;
import static com.callaria.superclass.account.WeChatApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.account.passcode.VerificationCodeInputView;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.storage.CommonPrefHelper;
import com.callaria.superclass.common.LoginStateHolder;
import com.callaria.superclass.devserver.AccountEndpoints;
import com.callaria.superclass.devserver.DevServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** WeChat login through the WeChat SDK (WeChat played by WeChatApp) and the phone binding after it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * Tests expect exactly one event per completed binding. The list is new for each test
     * instance, so counts never carry over.
     */
    private final List<BindWeChatSuccessEvent> bound = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * EventBus delivers only while this instance is registered, from setUp to tearDown.
     */
    @Subscribe
    public void onBound(BindWeChatSuccessEvent event) {
        bound.add(event);
    }

    @Before
    public void setUp() throws Exception {
        DevServer.start();
        // A null session, empty one-key data and login type 0 give every test the same signed-out
        // start.
        SignInUser.getInstance().setSessionId(null);
        LoginActivity.shanYanData = "";
        LoginStateHolder.getInstance().setLoginType(0);
        // Must precede any WeChat tap, otherwise the SDK finds no WeChat to send the request to.
        WeChatApp.install();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Destroyed as the system would, so no listener of this test's screens outlives it.
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Records the controller before setup so tearDown can destroy the activity, then returns it
     * resumed.
     */
    private <T extends Activity> T open(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** Taps WeChat on the login page: the auth request goes to WeChat through the SDK. */
    private LoginActivity tapWeChat(long clockMs) {
        LoginActivity activity = open(Robolectric.buildActivity(LoginActivity.class));
        // The agreement must be ticked before the WeChat tap counts. Idling afterwards advances
        // the main looper's fake clock by clockMs and runs anything posted before then.
        activity.findViewById(R.id.layout_agreement_check).performClick();
        ShadowLooper.idleMainLooper(clockMs, TimeUnit.MILLISECONDS);
        View wechat = activity.findViewById(R.id.iv_wechat_login);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        wechat.performClick();
        // The state extra is compared with the one answerAuth echoes back, so both sides use
        // "wechat_state_login".
        Intent request = WeChatApp.takeRequest();
        assertEquals("wechat_state_login", request.getStringExtra("_wxapi_sendauth_req_state"));
        return activity;
    }

    /** The bind screen the 140 answer opened. */
    private Activity openedBindScreen(Class<? extends Activity> type) throws InterruptedException {
        // A one-element array lets the lambda keep the found intent. Each poll consumes one
        // started intent and keeps it only when its component class is the wanted bind screen.
        Intent[] opened = new Intent[1];
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        // The activity is built from the captured intent, so it receives the extras the server's
        // answer put there.
        return open(Robolectric.buildActivity(type, opened[0]));
    }

    /** Types the phone, asks for the code (type 11) and enters what the server sent. */
    private void bindBySms(Activity bind, String phone, long clockMs) {
        ((EditText) bind.findViewById(R.id.seccurity_detection_phone_et).findViewById(R.id.inputEdit)).setText(phone);
        // Lets text watchers run, with clockMs of fake time passing, before the next button is
        // pressed.
        ShadowLooper.idleMainLooper(clockMs, TimeUnit.MILLISECONDS);
        bind.findViewById(R.id.btn_security_next).performClick();
        String[] code = new String[1];
        try {
            // Polls DevServer for the passcode it issued to country code 86, this phone and type
            // "11". The assignment inside the lambda keeps the code once it is non-null.
            await(() -> (code[0] = AccountEndpoints.issuedPasscode("86", phone, "11")) != null);
        } catch (InterruptedException e) {
            // This helper declares no checked exceptions, so an interrupt becomes a test failure.
            throw new AssertionError(e);
        }
        ((VerificationCodeInputView) bind.findViewById(R.id.code_view)).setCode(code[0]);
    }

    @Test
    public void boundWeChatUserSignsIn() throws Exception {
        LoginActivity activity = tapWeChat(21_000);
        // The assertions rely on DevServer knowing this code as an account already bound to
        // 13800138000, so sign-in completes without a bind screen.
        WeChatApp.answerAuth("wechat_state_login", "wx-demo-student", 0);
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
        assertTrue(CommonPrefHelper.getInstance(activity).getLoginData().contains("13800138000"));
    }

    @Test
    public void cancelledWeChatAuthStaysSignedOut() throws Exception {
        LoginActivity activity = tapWeChat(23_000);
        // A cancel carries no code. A single idle suffices because no server round trip is
        // expected.
        WeChatApp.answerAuth("wechat_state_login", null, -2);
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertFalse(SignInUser.getInstance().isSignIn());
    }

    @Test
    public void newWeChatUserBindsPhoneBySmsCode() throws Exception {
        tapWeChat(25_000);
        // This code is unknown to DevServer as a bound account, so the answer opens
        // WechatBindPhoneActivity instead of signing in.
        WeChatApp.answerAuth("wechat_state_login", "wx-new-user-1", 0);
        Activity bind = openedBindScreen(WechatBindPhoneActivity.class);
        bindBySms(bind, "13600136000", 2_000);
        await(bind::isFinishing);

        assertTrue(bind.isFinishing());
        assertEquals(1, bound.size());
        assertTrue(SignInUser.getInstance().isSignIn());
        assertTrue(CommonPrefHelper.getInstance(bind).getLoginData().contains("13600136000"));
    }

    @Test
    public void newWeChatUserBindsTheSimNumberByOneKey() throws Exception {
        // One-key binding reads the SIM's number, so the phone-state permissions and a line-1
        // number are set before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setLine1Number("+8613500135000");
        shadowOf(tm).setSimOperator("46001");
        tapWeChat(27_000);
        WeChatApp.answerAuth("wechat_state_login", "wx-new-user-2", 0);
        Activity bind = openedBindScreen(WechatBindPhoneActivity.class);
        bind.findViewById(R.id.shanyan_layout_select_agreement).performClick();
        ShadowLooper.idleMainLooper(2_000, TimeUnit.MILLISECONDS);
        bind.findViewById(R.id.shanyan_bt_login_gt).performClick();
        // The one-key tap opens an authorisation dialog. Its agreement checkbox must be ticked
        // before its button with that label is pressed.
        Dialog auth = ShadowDialog.getLatestDialog();
        find(auth.getWindow().getDecorView(), CheckBox.class, null).performClick();
        find(auth.getWindow().getDecorView(), Button.class, "本机号码一键登录").performClick();
        await(bind::isFinishing);

        assertTrue(bind.isFinishing());
        assertEquals(1, bound.size());
        // The stored login data holds the number without its country prefix: "+8613500135000" is
        // checked as "13500135000".
        assertTrue(CommonPrefHelper.getInstance(bind).getLoginData().contains("13500135000"));
    }

    @Test
    public void bindScreenV2BindsPhoneBySmsCode() throws Exception {
        // The V2 bind screen is opened directly by its ARouter path, with a wechatCode extra, so
        // no WeChat request or answer is involved.
        ARouter.getInstance().build("/account/WechatBindPhoneV2Activity").withString("wechatCode", "wx-new-user-3")
                .navigation(RuntimeEnvironment.getApplication());
        Activity bind = openedBindScreen(WechatBindPhoneV2Activity.class);
        bindBySms(bind, "13400134000", 29_000);
        await(bind::isFinishing);

        assertTrue(bind.isFinishing());
        assertEquals(1, bound.size());
        assertTrue(CommonPrefHelper.getInstance(bind).getLoginData().contains("13400134000"));
    }
}
