/*
 * An immutable event. source is read through its getter, while the photos only leave through
 * toJSONObject.
 */
package com.callaria.superclass.router.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The photo editor closed: which flow opened it (source) and the photos it kept. */
public class PhotoEditorCloseEvent {
    private final int source;
    private final List<String> photos;

    public PhotoEditorCloseEvent(int source, List<String> photos) {
        this.source = source;
        this.photos = photos;
    }

    public int getSource() {
        return source;
    }

    /**
     * Builds an object with a single "photos" array from the list; source is not included. The
     * checked JSONException is rethrown as IllegalStateException, so callers need no try block.
     */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject().put("photos", new JSONArray(photos));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
