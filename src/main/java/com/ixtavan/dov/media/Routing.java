/*
 * OnRoutingChangedListener adds nothing to Android's listener; it only gives the player a type of
 * its own.
 */
package com.ixtavan.dov.media;

import android.media.AudioRouting;

/** Audio routing of the player; the listener is Android's own. */
public interface Routing {
    interface OnRoutingChangedListener extends AudioRouting.OnRoutingChangedListener {
    }
}
