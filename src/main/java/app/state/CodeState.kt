/*
 * A sealed set of singleton states, each carrying a fixed integer code.
 */
package app.state

sealed class CodeState(val code: Int) {
    object None : CodeState(0)

    object First : CodeState(1)

    object Second : CodeState(2)
    object Fourth : CodeState(4)
}
