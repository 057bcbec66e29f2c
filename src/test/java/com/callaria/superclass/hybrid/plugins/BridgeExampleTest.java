/*
 * Walks a page's saveFile call through PageHost. A resumed FragmentActivity hosts a page URL,
 * FilePlugin is loaded, and the call's arguments arrive as a JSON array text just as the bridge
 * delivers them. The returned string is what the page would receive.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** README example: the host loads a plugin, delivers a page's call as the bridge does, prints the page's answer. */
@RunWith(RobolectricTestRunner.class)
public class BridgeExampleTest {
    @Test
    public void pageSavesAFileThroughTheBridge() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageHost host = new PageHost(activity, "https://m.example/course/notes.html");
        host.load(new FilePlugin(host));
        // window.noah.exec("gtfile", "saveFile", [{fileDir, fileName, fileData}], "cb1") on the page:
        String answer = host.call("gtfile", "saveFile",
                "[{\"fileDir\":\"notes\",\"fileName\":\"a.txt\",\"fileData\":\"aGVsbG8=\"}]");
        // Printing the answer shows the full JSON the page would get.
        System.out.println(answer);
        // Two levels are checked: the bridge status OK and the plugin's own code 0.
        assertTrue(answer.contains("\"status\":\"OK\"") && answer.contains("\"code\":0"));
    }
}
