/*
 * Picks the viewer from the extension of the url's path alone, so a query string or fragment never
 * hides it.
 */
package com.callaria.superclass.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.router.service.IPdfAndAudioService;
import com.callaria.superclass.router.service.IntentService;

import java.util.Locale;

/** A PDF opens in the file browser, an audio file in the book audio player, anything else as a web page; no url opens nothing. */
@Route(path = "/study/pdfAndAudioservice")
public class PdfAndAudioServiceImpl implements IPdfAndAudioService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void openPdfOrAudio(Context context, String url) {
        if (url == null) {
            return;
        }
        String path = Uri.parse(url).getPath();
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".pdf")) {
            ARouter.getInstance().build("/fileBrowse/FileBrowseActivity").withString("url", url).navigation(context);
        } else if (name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".aac") || name.endsWith(".wav")) {
            ARouter.getInstance().build("/study2/bookAudioPlayer").withString("url", url).navigation(context);
        } else {
            ((IntentService) ARouter.getInstance().build("/scheme/intent_service").navigation()).openWebPage(context, url);
        }
    }
}
