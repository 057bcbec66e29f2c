/*
 * Turns the album upload service's result map into a JSON plugin result and sends it through the
 * plugin's shared callback, the one stored by the latest page request that set it. A null map
 * sends nothing.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.router.service.CameraAlbumService;

import java.util.HashMap;

import org.json.JSONObject;

class AlbumUploadCallback implements CameraAlbumService.UploadListener {
    final StudyHybridPlugin plugin;

    AlbumUploadCallback(StudyHybridPlugin studyHybridPlugin) {
        this.plugin = studyHybridPlugin;
    }

    @Override // com.callaria.superclass.router.service.CameraAlbumService.UploadListener
    public void onUploadResult(HashMap<String, Object> hashMap) {
        if (hashMap != null) {
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, new JSONObject(hashMap));
            // The result stays open for more results only when keepCallback is Boolean true; a
            // non-Boolean value makes the cast throw.
            if (hashMap.get("keepCallback") != null && ((Boolean) hashMap.get("keepCallback")).booleanValue()) {
                pluginResult.setKeepCallback(true);
            }
            this.plugin.callback.sendPluginResult(pluginResult);
        }
    }
}
