/*
 * Lets the web page open a PDF or audio item natively: download() hands the first call argument to
 * a background task, which looks up the PDF/audio service through ARouter and passes it the
 * context and that argument. The callback is never answered, and nothing is started when the
 * hybrid context has no Context.
 */
package com.callaria.superclass.hybrid.plugins;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.utils.NoahThreadUtils;
import com.callaria.superclass.hybrid.HybridContext;
import com.callaria.superclass.router.service.IPdfAndAudioService;

import download.BaseDownloadPlugin;

import java.lang.ref.WeakReference;

public class DownloadPlugin extends BaseDownloadPlugin {
    public static final String TAG = "GTDownloadPlugin";
    public HybridContext context;

    public DownloadPlugin(HybridContext context) {
        this.context = context;
    }


    @Override
    public String getPluginName() {
        return "gtdownload";
    }

    @Override
    public void download(PluginCall pluginData, PluginCallback callback) {
        // Only a weak reference is handed to the queued task, so a pending task does not keep the
        // Context reachable; this null check covers only the moment of dispatch.
        WeakReference<Context> contextWeakReference = new WeakReference(this.context.getContext());
        if (contextWeakReference.get() != null) {
            NoahThreadUtils.execute(new PdfAudioOpener(contextWeakReference, pluginData));
        }
    }

    private class PdfAudioOpener implements Runnable {
        PluginCall call;

        WeakReference<Context> contextRef;

        PdfAudioOpener(WeakReference<Context> contextRef, PluginCall call) {
            this.contextRef = contextRef;
            this.call = call;
        }
        @Override
        public void run() {
            IPdfAndAudioService service = (IPdfAndAudioService) ARouter.getInstance().build("/study/pdfAndAudioservice").navigation(contextRef.get());
            service.openPdfOrAudio(contextRef.get(), call.getString(0));
        }
    }
}
