/*
 * Robolectric tests for the carrier one-key login, run against the dev server with a simulated SIM
 * that setUp grants permissions for and configures. openAuthPage takes a freshly set-up
 * LoginActivity from the one-key page to the carrier auth dialog, advancing the main looper to a
 * clock time that differs per test. Each test then taps controls on that dialog and checks whether
 * it closed, whether the activity is finishing and whether a session exists. The auth page variant
 * is chosen by writing a preference before the activity is built. The last test skips the UI and
 * checks that a BindWeChatEvent still signs in after one of two configs is released.
 */
package com.callaria.superclass.account;

import static com.callaria.superclass.account.WeChatApp.await;
import static com.callaria.superclass.account.WeChatApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.callaria.superclass.account.fragment.LoginShanYanFragment;
import com.callaria.superclass.alishanyan.OneKeyLoginManager;
import com.callaria.superclass.alishanyan.OneKeyLoginXmlConfig;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.base.storage.CommonPrefHelper;
import com.callaria.superclass.common.account.BindWeChatEvent;
import com.callaria.superclass.devserver.DevServer;
import com.callaria.superclass.shanyan.ShanYanHelper;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Carrier one-key login: the one-key page, the carrier auth page its config lays out, and its click codes. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    @Before
    public void setUp() throws Exception {
        // Static state such as the session and shanYanData persists between tests, so it is reset
        // here before each test.
        DevServer.start();
        SignInUser.getInstance().setSessionId(null);
        LoginActivity.shanYanData = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The tests expect this line number to appear as 137****7000 on the one-key page (first
        // three digits, four stars, last four) and as 13700137000 in the saved login data.
        shadowOf(tm).setLine1Number("+8613700137000");
        shadowOf(tm).setSimOperator("46000");
    }

    /** The launcher with a SIM opens on the one-key page; the login tap opens the auth page. */
    private Dialog openAuthPage(LoginActivity activity, long clockMs) {
        assertEquals("LoginShanYanFragment", activity.getAbTestWorkflow$superclass_app().getCurrentPage());
        Fragment page = null;
        // Keeps the last LoginShanYanFragment found; if there is none, page stays null and the
        // next line fails the test with a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginShanYanFragment) {
                page = f;
            }
        }
        assertTrue(page.isVisible());
        assertEquals("137****7000", ((TextView) page.requireView().findViewById(R.id.tv_phone_number)).getText().toString());
        activity.findViewById(R.id.layout_agreement_check).performClick();
        // The login guard (static) drops taps within a second of the last one: each test taps at its own time.
        ShadowLooper.idleMainLooper(clockMs, TimeUnit.MILLISECONDS);
        page.requireView().findViewById(R.id.tv_shanyan_login).performClick();
        // The auth page shows as a plain Dialog, so the most recently shown dialog is taken to be
        // it.
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth.isShowing());
        // isAuthPageOpen is static manager state, checked alongside the dialog so both must agree.
        assertTrue(OneKeyLoginManager.isAuthPageOpen());
        return auth;
    }

    @Test
    public void oneKeyPageLogsInWithTheCarrierToken() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 11,000 ms here; the other tests use 13,000 through 21,000 in steps of 2,000, so every
        // tap is at least two seconds from any other.
        Dialog auth = openAuthPage(activity, 11_000);
        View root = auth.getWindow().getDecorView();

        // 700002 with the box unchecked: no token.
        find(root, Button.class, "本机号码一键登录").performClick();
        // A dialog still showing means the tap was refused rather than acted on.
        assertTrue(auth.isShowing());
        // 700003 checks the box; then login gives the token.
        find(root, CheckBox.class, null).performClick();
        find(root, Button.class, "本机号码一键登录").performClick();
        // A successful login finishes the activity, so the test waits on isFinishing.
        await(activity::isFinishing);

        assertFalse(auth.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(SignInUser.getInstance().isSignIn());
        // The saved login data holds the SIM's number, which ties the sign-in to the carrier
        // token.
        assertTrue(CommonPrefHelper.getInstance(activity).getLoginData().contains("13700137000"));
    }

    @Test
    public void checkboxCodeGatesTheAuthPagesWeChatLogin() throws Exception {
        WeChatApp.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog auth = openAuthPage(activity, 13_000);
        View root = auth.getWindow().getDecorView();

        // With the box unchecked, this tap shows a toast and sends no request.
        root.findViewById(R.id.quick_layout).performClick();
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(WeChatApp.takeRequest());

        find(root, CheckBox.class, null).performClick();
        root.findViewById(R.id.quick_layout).performClick();
        assertNotNull(WeChatApp.takeRequest());
        // Answers the pending request. The sign-in that follows stores 13800138000, not the SIM's
        // 13700137000, so the account comes from this answer.
        WeChatApp.answerAuth("wechat_state_login", "wx-demo-student", 0);
        await(() -> SignInUser.getInstance().isSignIn());

        assertTrue(SignInUser.getInstance().isSignIn());
        assertTrue(CommonPrefHelper.getInstance(activity).getLoginData().contains("13800138000"));
    }

    @Test
    public void backButtonCodeClosesTheAuthPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog auth = openAuthPage(activity, 15_000);

        // On the default page, back closes only the auth page: the activity stays open and no one
        // is signed in, unlike v1 below.
        find(auth.getWindow().getDecorView(), Button.class, "返回").performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(auth.isShowing());
        assertFalse(OneKeyLoginManager.isAuthPageOpen());
        assertFalse(activity.isFinishing());
        assertFalse(SignInUser.getInstance().isSignIn());
    }

    private static void authPageVariant(String page) {
        // commit writes synchronously, so the value is in place before the activity built next
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("rock_toggles", 0).edit().putString("OneKeyLoginOption.page", page).commit();
    }

    @Test
    public void variantV2OtherWaysReturnsToTheLoginPage() throws Exception {
        authPageVariant("v2");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        Dialog auth = openAuthPage(activity, 17_000);
        // Looked up while the auth page is open, and clicked after that page has closed.
        View phoneTip = auth.getWindow().getDecorView().findViewById(R.id.phoneTipIcon);

        auth.getWindow().getDecorView().findViewById(R.id.otherLoginButton).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(auth.isShowing());
        assertFalse(OneKeyLoginManager.isAuthPageOpen());
        assertFalse(activity.isFinishing());

        // The phone tip dialog keeps its texts when the login page is recreated.
        phoneTip.performClick();
        // recreate destroys the activity and builds a new one; the dialog fragment returns from
        // saved state under the tag that AlertDialog.show uses, and its texts must return with it.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        DialogFragment tip = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("AlertDialog");
        View tipRoot = tip.requireDialog().getWindow().getDecorView();
        assertNotNull(find(tipRoot, TextView.class, "如果您已购买课程，请确保登录号码与下单时的手机号保持一致，否则将无法正常上课。"));
        assertNotNull(find(tipRoot, Button.class, "我知道了"));
    }

    @Test
    public void variantV2OwnLoginButtonSignsInOnTheOpenPage() throws Exception {
        authPageVariant("v2");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = openAuthPage(activity, 21_000).getWindow().getDecorView();

        find(root, CheckBox.class, null).performClick();
        root.findViewById(R.id.oneKeyLoginButton).performClick();
        await(() -> SignInUser.getInstance().isSignIn());

        assertTrue(SignInUser.getInstance().isSignIn());
        // Every dialog shown in the test, the auth page included, must be closed after the in-page
        // login.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void variantV1BackLeavesTheLogin() throws Exception {
        authPageVariant("v1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog auth = openAuthPage(activity, 19_000);

        // In v1 this back control also finishes the login activity, whereas the default page's
        // back button leaves it open.
        auth.getWindow().getDecorView().findViewById(R.id.one_key_login_back).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(auth.isShowing());
        assertFalse(OneKeyLoginManager.isAuthPageOpen());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginEventsReachTheConfigLeftAfterTheFirstOneReleases() throws Exception {
        // A bare FragmentActivity hosts two configs built directly, with no login page involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OneKeyLoginXmlConfig first = new OneKeyLoginXmlConfig(host, ShanYanHelper.init(host), 0, "", null);
        OneKeyLoginXmlConfig second = new OneKeyLoginXmlConfig(host, ShanYanHelper.init(host), 0, "", null);
        // Releasing the first config must leave the second able to act: the event posted next is
        // expected to sign in through the config still held.
        first.release();

        EventBus.getDefault().post(new BindWeChatEvent("wechat_state_login", true, "wx-demo-student"));
        await(() -> SignInUser.getInstance().isSignIn());

        assertTrue(SignInUser.getInstance().isSignIn());
        // Released only after the sign-in has been observed, so the config stays in place for the
        // whole event.
        second.release();
    }
}
