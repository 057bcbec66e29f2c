/*
 * Relays each upload result map to the page through the plugin's pendingCallback as an OK result;
 * a null map sends nothing.
 */
package com.callaria.superclass.hybrid.plugins;

import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.router.service.CameraAlbumService;

import java.util.HashMap;

import org.json.JSONObject;

class CameraUploadCallback implements CameraAlbumService.UploadListener {
    private final StudyBridgePlugin plugin;

    public CameraUploadCallback(StudyBridgePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onUploadResult(HashMap<String, Object> hashMap) {
        if (hashMap != null) {
            JSONObject jsonObject = new JSONObject(hashMap);
            PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObject);
            // A true keepCallback entry keeps the page callback open, so further results for the
            // same call can follow.
            if (hashMap.get("keepCallback") != null && (boolean) hashMap.get("keepCallback")) {
                result.setKeepCallback(true);
            }
            plugin.pendingCallback.sendPluginResult(result);
        }
    }
}
