/*
 * Checks that the download plugin routes a downloaded PDF link and MP3 link to their viewer
 * screens, and that a null link routes nowhere. Routing is seen through ARouter's log lines, not
 * through started activities, so each check scans the captured log for the route path in brackets.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.router.service.IPdfAndAudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadPluginTest extends PluginTestBase {
    /**
     * Matching the bracketed form means a path such as /a does not match a log line for [/a/b]. It
     * relies on PluginTestBase clearing ShadowLog before each test.
     */
    private static boolean routed(String path) {
        return ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("[" + path + "]"));
    }

    @Test
    public void pdfAndAudioOpenInTheirViewers() throws Exception {
        host.load(new DownloadPlugin(host));
        host.call("gtdownload", "download", "[\"https://f.example/book.pdf\"]");
        host.call("gtdownload", "download", "[\"https://f.example/unit1.mp3\"]");
        // Routing can finish after the call returns, so the looper is pumped until both paths
        // appear or the wait runs out.
        waitFor(() -> routed("/fileBrowse/FileBrowseActivity") && routed("/study2/bookAudioPlayer"));
        assertTrue(routed("/fileBrowse/FileBrowseActivity"));
        assertTrue(routed("/study2/bookAudioPlayer"));
    }

    @Test
    public void noUrlOpensNothing() {
        IPdfAndAudioService service = (IPdfAndAudioService) ARouter.getInstance().build("/study/pdfAndAudioservice").navigation(activity);
        service.openPdfOrAudio(activity, null);
        assertFalse(routed("/web/NoahWebViewV2Activity"));
    }
}
