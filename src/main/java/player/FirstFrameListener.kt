/*
 * Callback for a first frame; the report method defaults to a no-op.
 */
package player

interface FirstFrameListener {

    fun onFirstFrame()

    fun onFirstFrameReport(params: Map<String,String>?) {

    }
}
