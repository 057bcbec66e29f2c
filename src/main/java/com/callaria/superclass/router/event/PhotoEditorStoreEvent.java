/*
 * An immutable event carrying a JSON string as is; nothing here parses or checks it.
 */
package com.callaria.superclass.router.event;

public class PhotoEditorStoreEvent {
    private final String json;

    public PhotoEditorStoreEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
