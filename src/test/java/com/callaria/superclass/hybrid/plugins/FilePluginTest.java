/*
 * Drives the gtfile plugin through the host's call(), passing a JSON array as the argument string,
 * and checks the JSON reply along with the effects on disk and on started activities. The first
 * test saves a file and then checks existence for a saved and an unsaved name. It then opens the
 * file and expects a chooser wrapping a content-scheme ACTION_VIEW intent. The second test sends
 * malformed saveFile inputs and expects a different reply code for each.
 */
package com.callaria.superclass.hybrid.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.callaria.superclass.base.storage.FilePathManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilePluginTest extends PluginTestBase {
    /**
     * Replies are JSON strings and are checked by substring, so the order and spacing of fields
     * matter.
     */
    private String save(String args) {
        return host.call("gtfile", "saveFile", args);
    }

    @Test
    public void savedFileExistsAndOpens() throws Exception {
        host.load(new FilePlugin(host));
        assertTrue(save("[{\"fileDir\":\"docs\",\"fileName\":\"a.txt\",\"fileData\":\"aGVsbG8=\"}]").contains("\"code\":0"));
        assertEquals("hello", new String(Files.readAllBytes(new File(FilePathManager.getWebFileSavePath(), "docs/a.txt").toPath())));

        String exist = host.call("gtfile", "checkFilesExist",
                "[{\"fileNames\":[{\"fileDir\":\"docs\",\"fileName\":\"a.txt\"},{\"fileDir\":\"docs\",\"fileName\":\"b.txt\"}]}]");
        // The reply is passed as the assertion message so a mismatch shows the whole JSON. A name
        // that was never saved must come back with isExist false, not be left out.
        assertTrue(exist, exist.contains("[{\"fileDir\":\"docs\",\"fileName\":\"a.txt\",\"isExist\":true},{\"fileDir\":\"docs\",\"fileName\":\"b.txt\",\"isExist\":false}]"));

        // FileProvider keeps the folders it saw first, and each test has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        host.call("gtfile", "openFile", "[{\"fileDir\":\"docs\",\"fileName\":\"a.txt\"}]");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The content scheme together with this path suffix shows the saved file under web_files
        // is exposed through the provider rather than as a raw file path.
        assertTrue(view.getData().getPath().endsWith("web_files/docs/a.txt"));
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void saveFileErrorReplies() throws Exception {
        host.load(new FilePlugin(host));
        // Each case fixes a reply code: an empty array gives 5, a missing fileData gives 1, an
        // empty fileName gives 4 and a fileDir of ".." gives 3.
        assertTrue(save("[]").contains("\"code\":5"));
        assertTrue(save("[{\"fileName\":\"a.txt\"}]").contains("\"code\":1"));
        assertTrue(save("[{\"fileName\":\"\",\"fileData\":\"aGk=\"}]").contains("\"code\":4"));
        assertTrue(save("[{\"fileDir\":\"..\",\"fileName\":\"x.txt\",\"fileData\":\"aGk=\"}]").contains("\"code\":3"));
        // A plain file named blocked occupies the spot where the fileDir folder would go, so the
        // folder cannot be created and saveFile must answer 2.
        new File(FilePathManager.getWebFileSavePath(), "blocked").createNewFile();
        assertTrue(save("[{\"fileDir\":\"blocked\",\"fileName\":\"x.txt\",\"fileData\":\"aGk=\"}]").contains("\"code\":2"));
    }
}
