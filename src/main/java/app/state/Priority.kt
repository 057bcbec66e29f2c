/*
 * Codes rank Low 1, Normal 2, High 3, Urgent 4, which differs from declaration order.
 */
package app.state

/** 优先级取值及其整数编码 */
sealed class Priority(val code: Int) {

    object Normal : Priority(2)

    object Low : Priority(1)

    object High : Priority(3)

    object Urgent : Priority(4)
}
