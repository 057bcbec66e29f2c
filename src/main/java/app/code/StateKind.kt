/*
 * Sealed set of four singleton kinds, each carrying a fixed integer code.
 */
package app.code

sealed class StateKind(val code: Int) {
    object CodeOne : StateKind(1)
    object CodeZero : StateKind(0)
    object CodeTwo : StateKind(2)
    object CodeFour : StateKind(4)
}
