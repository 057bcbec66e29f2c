/*
 * Six singleton states carry distinct codes 1 to 6, in declaration order.
 */
package app.state

/** 状态取值及其整数编码 */
sealed class Status(val code: Int) {

    object Idle : Status(1)

    object Active : Status(2)

    object Paused : Status(3)

    object Stopped : Status(4)

    object Failed : Status(5)

    object Pending : Status(6)
}
