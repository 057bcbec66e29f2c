/*
 * Receives player events as an integer code plus a Bundle of details.
 */
package player

import android.os.Bundle

interface PlayerEventListener {
    fun onEvent(eventCode: Int, bundle: Bundle)
}
