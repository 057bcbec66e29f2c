/*
 * Walks the login screens by real touch events on a 360 x 740 dp screen with native graphics, so
 * sizes and positions are really computed. assertUsable recurses over each window to check that
 * every control has a size and fits the window. touch sends a down/up pair at a view's centre
 * through the root, so hit-testing must actually reach the view. opened waits for the next started
 * activity of a class, builds it and checks it too. setUp prepares DevServer, a fake WeChat app,
 * phone permissions and a SIM line before any LoginActivity is built.
 */
package com.callaria.superclass.account;

import static com.callaria.superclass.account.PasscodeLoginTest.currentPage;
import static com.callaria.superclass.account.WeChatApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.devserver.DevServer;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Walks the login screens from the start on a 360 x 740 dp phone by touch: every shown control
 * and text has a size and lies on the screen, and each touch reaches the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class LayoutWalkTest {
    @Before
    public void setUp() throws Exception {
        DevServer.start();
        ForgotPasswordTest.resetTapGuards();
        SignInUser.getInstance().setSessionId(null);
        // shanYanData is static, so it is reset before each activity is built.
        LoginActivity.shanYanData = "";
        WeChatApp.install();
        // Telephony state is set in setUp because each test builds its LoginActivity only
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setLine1Number("+8613500135000");
        shadowOf(tm).setSimOperator("46001");
    }

    /** Every shown clickable view and text has a size and, outside scrolling lists, lies wholly on the screen. */
    private static void assertUsable(View view, Rect screen, boolean scrolled) {
        if (!view.isShown()) {
            return;
        }
        // A view counts as a control if it is clickable or shows non-empty text; plain containers
        // are not checked themselves but are still descended into.
        boolean control = view.isClickable() || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        if (control) {
            // Views without an id are named by toString, so the failure message still points at
            // something.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Both the location and the screen rectangle are window-relative from 0,0: a 100 px
            // wide view at x 300 in a 360 px window ends at 400 and fails.
            assertTrue(name + " is off the screen", scrolled || screen.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
        }
        if (view instanceof ViewGroup) {
            // Inside a ScrollView or list, the off-screen check is dropped for the whole subtree,
            // because rows may lie past the viewport; the size check still applies there.
            boolean scrolling = scrolled || view instanceof ScrollView || view instanceof AbsListView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertUsable(((ViewGroup) view).getChildAt(i), screen, scrolling);
            }
        }
    }

    private static void assertUsable(View root) {
        // Idling first lets pending layout passes finish, so widths and heights are current.
        ShadowLooper.idleMainLooper();
        assertUsable(root, new Rect(0, 0, root.getWidth(), root.getHeight()), false);
    }

    /** A finger's tap at the middle of the view, past the fast-click guard: it acts only if the view is reached. */
    private static void touch(View view) {
        // The guard is called once, then the clock moves 1.1 s ahead, so the real tap that follows
        // is not treated as a fast repeat.
        AccountSwitches.isFastClick();
        ShadowLooper.idleMainLooper(1_100, TimeUnit.MILLISECONDS);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Events enter at the root, so an overlapping view takes the tap, or a view outside its
        // parent misses it. The UP comes 50 ms after the DOWN, making it a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static Activity opened(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The application's queue collects starts from every activity; starts of other classes are
        // consumed and dropped while waiting.
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        assertNotNull(type.getSimpleName() + " not opened from " + from.getClass().getSimpleName(), next[0]);
        // The captured intent builds the activity, which is then checked for layout before being
        // returned.
        Activity screen = Robolectric.buildActivity(type, next[0]).setup().get();
        assertUsable(screen.getWindow().getDecorView());
        return screen;
    }

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        assertEquals("LoginShanYanFragment", currentPage(login));
        assertUsable(root);
        touch(login.findViewById(R.id.layout_agreement_check));
        touch(login.findViewById(R.id.tv_shanyan_login));
        // The latest dialog is the one the tap just opened; if the tap missed, the isShowing check
        // fails.
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth.isShowing());
        assertUsable(auth.getWindow().getDecorView());
        touch(auth.findViewById(R.id.shanyan_iv_close));
        assertFalse(auth.isShowing());
        touch(login.findViewById(R.id.iv_wechat_login));
        assertNotNull(WeChatApp.takeRequest());
        // The fake app's answer completes the auth, after which WechatBindPhoneActivity must open.
        WeChatApp.answerAuth("wechat_state_login", "wx-new-user-7", 0);
        Activity bind = opened(login, WechatBindPhoneActivity.class);
        assertTrue(bind.findViewById(R.id.shanyan_bt_login_gt).isShown());
        // The register tap swaps the bind screen's panels: the login button hides and the next
        // button shows.
        touch(bind.findViewById(R.id.shanyan_bt_register));
        assertFalse(bind.findViewById(R.id.shanyan_bt_login_gt).isShown());
        assertTrue(bind.findViewById(R.id.btn_security_next).isShown());
        assertUsable(bind.getWindow().getDecorView());

        // The walk goes back to the login activity; the bind screen stays built but is not touched
        // again.
        touch(login.findViewById(R.id.tv_passcode_login));
        assertEquals("LoginPasscodeFragment", currentPage(login));
        assertUsable(root);
        touch(login.findViewById(R.id.country_code_text));
        opened(login, com.callaria.superclass.common.choosecountry.ChooseCountryActivity.class);

        touch(login.findViewById(R.id.login_password_text));
        assertEquals("LoginPasswordFragment", currentPage(login));
        assertUsable(root);
        // The phone is typed with setText, since touch only covers taps.
        View phone = login.findViewById(R.id.loginPhoneInputView);
        ((EditText) phone.findViewById(R.id.inputEdit)).setText("13500135000");
        touch(login.findViewById(R.id.loginPasscodeInputView).findViewById(R.id.account_enter_action_tv));
        // The forgot-password action shows a dialog first; its right button is what opens
        // ChangePasswordActivity.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertUsable(agreement.getWindow().getDecorView());
        touch(agreement.findViewById(R.id.common_dialog_right));
        opened(login, ChangePasswordActivity.class);
    }
}
