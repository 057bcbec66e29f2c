/*
 * Gives web pages Bluetooth Low Energy access through BleBridge, under the plugin name
 * gtbluetooth. Each page call reads its arguments from the call's first JSON object and hands them
 * to the shared BleBridge.INSTANCE. It wraps the page callback in a PluginResultCallback: true for
 * one-shot calls, and false for the scan, state, connect and notify streams. handleResult turns
 * each answer into an OK or ERROR result. The constructor initializes the bridge with the host's
 * context, and onDestroy clears the bridge's callbacks.
 */
package com.callaria.superclass.hybrid.plugins;

import androidx.fragment.app.FragmentActivity;

import com.callaria.noah.plugin.Plugin;
import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.noah.plugin.PluginResult;
import com.callaria.superclass.bluetooth.BleBridge;
import com.callaria.superclass.hybrid.HybridContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge plugin "gtbluetooth": the page's access to BleBridge. Each BleBridge answer (JSON with
 * "code", 0 on success) goes to the page as the call's result; streams (scan, connection state,
 * notifications) keep the callback open.
 */
public class BluetoothPlugin extends Plugin {
    /**
     * The constructor calls getContext() on this at once, so a null host throws
     * NullPointerException there.
     */
    public HybridContext context;

    public BluetoothPlugin(HybridContext context) {
        this.context = context;
        BleBridge.INSTANCE.initialize(context.getContext());
    }

    @Override
    public String getPluginName() {
        return "gtbluetooth";
    }

    /** Sends one BleBridge answer to the page; autoClose ends the callback, otherwise it stays open. */
    static void handleResult(boolean autoClose, PluginCallback callback, String data) {
        PluginResult result;
        try {
            JSONObject json = new JSONObject(data);
            // A parsed answer is OK only when "code" is 0. optInt also gives 0 for a missing code,
            // so an answer of {} counts as success.
            result = new PluginResult(json.optInt("code") == 0 ? PluginResult.Status.OK : PluginResult.Status.ERROR, json);
        } catch (JSONException e) {
            // Text that is not a JSON object goes to the page unparsed, as an ERROR.
            result = new PluginResult(PluginResult.Status.ERROR, data);
        }
        // keepCallback is the inverse of autoClose: with false, the page's callback stays open for
        // later answers to the same call.
        result.setKeepCallback(!autoClose);
        callback.sendPluginResult(result);
    }

    /**
     * When the first argument comes back null, an empty object stands in, so the opt* reads below
     * yield their defaults instead of failing.
     */
    private static JSONObject args(PluginCall call) {
        JSONObject json = call.getJSONObject(0);
        return json == null ? new JSONObject() : json;
    }

    public void enableBluetooth(PluginCall call, PluginCallback callback) {
        // The host activity must be a FragmentActivity; any other activity makes this cast throw
        // ClassCastException.
        BleBridge.INSTANCE.enableBluetooth((FragmentActivity) context.getActivity(), new PluginResultCallback(true, callback));
    }

    public void startScan(PluginCall call, PluginCallback callback) {
        JSONObject json = args(call);
        JSONArray filters = json.optJSONArray("filters");
        List<String> names = new ArrayList<>();
        // A missing "filters" array leaves names empty. Each element is read as a string, so ["A",
        // 3] gives "A" and "3".
        for (int i = 0; filters != null && i < filters.length(); i++) {
            names.add(filters.optString(i));
        }
        // A missing "time" is passed as 0.
        BleBridge.INSTANCE.startScan(json.optInt("time"), names, new PluginResultCallback(false, callback));
    }

    public void stopScan(PluginCall call, PluginCallback callback) {
        BleBridge.INSTANCE.stopScan(new PluginResultCallback(true, callback));
    }

    public void setStateCallback(PluginCall call, PluginCallback callback) {
        BleBridge.INSTANCE.setStateCallback(new PluginResultCallback(false, callback));
    }

    public void connect(PluginCall call, PluginCallback callback) {
        BleBridge.INSTANCE.connect(args(call).optString("deviceAddress"), new PluginResultCallback(false, callback));
    }

    public void disconnect(PluginCall call, PluginCallback callback) {
        BleBridge.INSTANCE.disconnect(new PluginResultCallback(true, callback));
    }

    public void isConnected(PluginCall call, PluginCallback callback) {
        // isConnected answers at once, so its string goes straight through handleResult and the
        // callback closes.
        handleResult(true, callback, BleBridge.INSTANCE.isConnected(args(call).optString("deviceAddress")));
    }

    public void readRssi(PluginCall call, PluginCallback callback) {
        BleBridge.INSTANCE.readRssi(args(call).optString("deviceAddress"), new PluginResultCallback(true, callback));
    }

    public void enableNotify(PluginCall call, PluginCallback callback) {
        JSONObject json = args(call);
        BleBridge.INSTANCE.enableNotify(json.optString("deviceAddress"), json.optString("serviceUuid"),
                json.optString("characteristicUuid"), new PluginResultCallback(false, callback));
    }

    /** "data" is Base64 of a bracketed number list, e.g. "[1, 0x2A]". */
    public void writeCharacteristic(PluginCall call, PluginCallback callback) {
        JSONObject json = args(call);
        // The page's Base64 "data" becomes bytes through BleBridge.decodeBase64Bytes before the
        // write.
        BleBridge.INSTANCE.writeCharacteristic(json.optString("deviceAddress"), json.optString("serviceUuid"),
                json.optString("characteristicUuid"), BleBridge.INSTANCE.decodeBase64Bytes(json.optString("data")),
                new PluginResultCallback(true, callback));
    }

    public void configureWifi(PluginCall call, PluginCallback callback) {
        JSONObject json = args(call);
        BleBridge.INSTANCE.configureWifi(json.optString("ssid"), json.optString("password"),
                json.optString("security"), new PluginResultCallback(true, callback));
    }

    @Override
    public void onDestroy() {
        BleBridge.INSTANCE.clearCallbacks();
    }
}
