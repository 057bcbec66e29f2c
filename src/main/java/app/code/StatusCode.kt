/*
 * Four sealed status singletons carrying integer codes 1 through 4.
 */
package app.code

sealed class StatusCode(val code: Int) {

    object StatusOne : StatusCode(1)

    object StatusTwo : StatusCode(2)

    object StatusThree : StatusCode(3)

    object StatusFour : StatusCode(4)

}
