/*
 * Turns the TRTC switch response into an LPSwitchTRTCResult for the room in matchRoomId. It logs
 * the raw errNo, message and data, then, if data is a JSON array, walks it for the first object
 * whose room_id equals matchRoomId and parses that object. In every other case it returns a
 * default with roomId set to matchRoomId and isTRTC false. LPWebServer$8 logs failures under the
 * same requestSwitchTRTC prefix.
 */
package com.zenberix.livecore.network;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenberix.livecore.launch.LPSwitchTRTCResult;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPFileLog;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

public class LPWebServer$9 implements LoginClickListener<LPShortResult, LPSwitchTRTCResult> {
    public final LPWebServer webServer;
    public final String matchRoomId;

    public LPWebServer$9(LPWebServer server, String matchRoomId) {
        this.webServer = server;
        this.matchRoomId = matchRoomId;
    }

    @Override
    public LPSwitchTRTCResult apply(@NonNull LPShortResult result) throws Exception {
        String dataDescription;
        // Describing data as its class's simple name plus its text, such as JsonArray=[...], shows
        // the payload's JSON type in the log.
        if (result.data == null) {
            dataDescription = "null";
        } else {
            dataDescription = result.data.getClass().getSimpleName() + "=" + result.data;
        }

        int errNo = result.errNo;
        String message = result.message;
        LPFileLog.d(LPWebServer.class, "requestSwitchTRTC raw response: code=" + errNo + ", msg=" + message + ", data=" + dataDescription);
        // Returned unless an item of the array matches the requested room
        LPSwitchTRTCResult defaultResult = new LPSwitchTRTCResult();
        defaultResult.roomId = this.matchRoomId;
        defaultResult.isTRTC = false;
        // null data, a JsonObject or a primitive all take this fallback.
        if (!(result.data instanceof JsonArray)) {
            LPFileLog.d(LPWebServer.class, "requestSwitchTRTC fallback: data is not JsonArray, using is_trtc=false");
            return defaultResult;
        }

        JsonArray array = (JsonArray)result.data;

        for(int i = 0; i < array.size(); ++i) {
            JsonElement element = array.get(i);
            if (element != null && element.isJsonObject()) {
                JsonObject arrayElement = element.getAsJsonObject();
                // element is reused here for the room_id value; a missing key or JSON null skips
                // the item.
                element = arrayElement.get("room_id");
                if (element != null && !element.isJsonNull()) {
                    String roomId;
                    // A numeric room_id such as 123 reads as "123" through getAsString, so it
                    // still matches a matchRoomId of "123"; objects or arrays compare by their
                    // JSON text.
                    if (element.isJsonPrimitive()) {
                        roomId = element.getAsString();
                    } else {
                        roomId = element.toString();
                    }

                    // An empty or null matchRoomId never matches, so such a request always ends
                    // with the default result; only the first matching item is used and later
                    // duplicates are ignored.
                    if (!TextUtils.isEmpty(this.matchRoomId) && this.matchRoomId.equals(roomId)) {
                        LPSwitchTRTCResult parsed = LPJsonUtils.parseJsonObject(arrayElement, LPSwitchTRTCResult.class);
                        if (parsed != null) {
                            LPFileLog.d(LPWebServer.class, "requestSwitchTRTC matched roomId=" + roomId + ", is_trtc=" + parsed.isTRTC);
                            return parsed;
                        }

                        // If the matched item cannot be parsed, the scan stops and the default is
                        // returned rather than trying later items.
                        LPFileLog.d(LPWebServer.class, "requestSwitchTRTC parsed=null for roomId=" + roomId + ", item=" + arrayElement);
                        return defaultResult;
                    }
                }
            }
        }

        LPFileLog.d(LPWebServer.class, "requestSwitchTRTC fallback: no item matched matchRoomId=" + this.matchRoomId + ", array=" + array);
        return defaultResult;
    }
}
