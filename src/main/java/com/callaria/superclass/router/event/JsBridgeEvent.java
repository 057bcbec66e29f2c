/*
 * An immutable pair set once in the constructor. The JSONObject is held by reference, so changes
 * made to it after posting are visible to receivers.
 */
package com.callaria.superclass.router.event;

import org.json.JSONObject;

/** The answer of a page opened with a callback token, for the page that opened it. */
public class JsBridgeEvent {
    private final String token;
    private final JSONObject result;

    public JsBridgeEvent(String token, JSONObject result) {
        this.token = token;
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public JSONObject getResult() {
        return result;
    }
}
