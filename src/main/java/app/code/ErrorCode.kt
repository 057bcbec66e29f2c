/*
 * Sealed set of six error singletons, each exposing a distinct integer code from 1 to 6.
 */
package app.code

sealed class ErrorCode(val code: Int) {

    object ErrorOne : ErrorCode(1)

    object ErrorTwo : ErrorCode(2)

    object ErrorThree : ErrorCode(3)

    object ErrorFour : ErrorCode(4)

    object ErrorFive : ErrorCode(5)

    object ErrorSix : ErrorCode(6)

}
