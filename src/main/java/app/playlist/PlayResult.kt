/*
 * Outcomes of a play request: idle, loading, empty, or failure with code and message.
 */
package app.playlist

sealed class PlayResult {
    object Idle : PlayResult()
    object Loading : PlayResult()
    object Empty : PlayResult()
    class Failure(val code: Int, val msg: String) : PlayResult()
}
