/*
 * Checks the WeChat plugin's copy, bind and follow actions. The copied number lands on the
 * clipboard, and binding without the app installed shows a toast. Following a teacher fetches a
 * tip from the local dev server and shows it in a FollowWeChatDialog, or shows a toast when the
 * server has none for the id.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.callaria.superclass.common.followwechat.FollowWeChatDialog;
import com.callaria.superclass.devserver.DevServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatPluginTest extends PluginTestBase {
    @Test
    public void copyNumberAndBindWithoutWeChat() {
        host.load(new WechatPlugin(host));
        host.call("gtwechat", "copyWeChatNumber", "[\"{\\\"wxNumber\\\":\\\"teacher_li\\\"}\"]");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number is copied as the plain text of the clip's first item.
        assertEquals("teacher_li", cm.getPrimaryClip().getItemAt(0).getText().toString());

        host.call("gtwechat", "bindWeChat", "[\"{\\\"wxAppKey\\\":\\\"wx1\\\",\\\"callback\\\":\\\"onBind\\\"}\"]");
        assertEquals("未安装微信，请先安装微信再进行绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followTeacherShowsTheServersTipOrItsError() throws Exception {
        DevServer.start();
        host.load(new WechatPlugin(host));
        host.call("gtwechat", "followTeacher", "[\"{\\\"counselor_id\\\":\\\"3001\\\"}\"]");
        // The dialog appears only after the server answers off the main thread, so the looper is
        // pumped until it is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FollowWeChatDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message text ends with the counselor id that was sent.
        assertEquals("添加老师微信：superclass_teacher_3001", shadowOf(dialog).getMessage().toString());

        host.call("gtwechat", "followTeacher", "[\"{\\\"counselor_id\\\":\\\"9\\\"}\"]");
        waitFor(() -> "未找到老师微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未找到老师微信", ShadowToast.getTextOfLatestToast());
    }
}
