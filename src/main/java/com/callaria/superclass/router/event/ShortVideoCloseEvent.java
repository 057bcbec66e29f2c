/*
 * An immutable event whose two values are exposed only as a JSON object.
 */
package com.callaria.superclass.router.event;

import org.json.JSONException;
import org.json.JSONObject;

/** The short-video screen closed: where the user stopped. */
public class ShortVideoCloseEvent {
    private final String momentNumber;
    private final int position;

    public ShortVideoCloseEvent(String momentNumber, int position) {
        this.momentNumber = momentNumber;
        this.position = position;
    }

    /**
     * Produces the momentNumber and position keys. org.json removes the momentNumber key when its
     * value is null, and a JSONException is rethrown unchecked.
     */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject().put("momentNumber", momentNumber).put("position", position);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
