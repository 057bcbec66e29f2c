/*
 * Tests CoursePlugin through PluginTestBase's host and activity, with RouteProbesKt.lastLanding
 * recording the most recent navigation. The comment dialog is tracked by the plugin and dismissed
 * by onDestroy. lessonTest routes to login or to the lesson depending on whether a session id is
 * set. The sign popup appears only after a DevServer round trip, so that test waits for it with
 * waitFor.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.provider.Settings;

import com.callaria.superclass.base.session.SignInUser;
import com.callaria.superclass.common.comment.CommentInfo;
import com.callaria.superclass.common.share.ShareCourseCardActivity;
import com.callaria.superclass.devserver.DevServer;
import com.callaria.superclass.router.Landing;
import com.callaria.superclass.router.RouteProbesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoursePluginTest extends PluginTestBase {
    @Test
    public void commentDialogShareCardAndItsCleanUp() {
        // The plugin is kept in a variable because onDestroy is called on it at the end.
        CoursePlugin plugin = new CoursePlugin(host);
        host.load(plugin);
        host.call("gtcourse", "comment", "[{\"type\":1,\"clazzNumber\":\"c1\",\"lessonid\":\"l1\"}]");
        // The comment call shows a CommentInfo dialog whose lessonId comes from the lessonid
        // argument.
        CommentInfo dialog = (CommentInfo) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("l1", dialog.lessonId);

        // Setting a session id makes SignInUser count as signed in for the rest of the test.
        SignInUser.getInstance().setSessionId("session-1");
        host.call("gtcourse", "shareCourseCard", "[{\"title\":\"好课\"}]");
        Landing card = RouteProbesKt.lastLanding();
        // The argument object travels unchanged, as JSON text, in the card screen's
        // EXTRA_SHARE_INFO extra.
        assertEquals("{\"title\":\"好课\"}", card.getExtras().getString(ShareCourseCardActivity.EXTRA_SHARE_INFO));

        // onDestroy must dismiss the dialog the plugin opened.
        plugin.onDestroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lessonTestSendsSignedOutUsersToSignInAndOthersToTheLesson() {
        host.load(new CoursePlugin(host));
        host.call("gtcourse", "lessonTest", "[{\"course_id\":\"k1\",\"clazzLessonNumber\":\"n1\"}]");
        // With no session id, lessonTest lands on the login route; the identical call after
        // sign-in lands on the lesson route.
        assertEquals("/account/LoginActivity", RouteProbesKt.lastLanding().getPath());

        SignInUser.getInstance().setSessionId("session-1");
        host.call("gtcourse", "lessonTest", "[{\"course_id\":\"k1\",\"clazzLessonNumber\":\"n1\"}]");
        assertEquals("/bought_courser/CourseSectionDetailActivity", RouteProbesKt.lastLanding().getPath());
    }

    @Test
    public void signPopupShowsWhenTheServerAllowsIt() throws Exception {
        DevServer.start();
        // Gives the device a fixed ANDROID_ID before the popup request is made.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        host.load(new CoursePlugin(host));
        host.call("gtcourse", "showSignPopup", "[]");
        // The popup follows an asynchronous server answer, so the test polls until the latest
        // dialog is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
