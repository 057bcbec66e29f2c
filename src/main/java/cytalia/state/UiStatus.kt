/*
 * Defines eight singleton screen states; because the class is sealed, a when that covers all eight
 * needs no else branch.
 */
package cytalia.state

sealed class UiStatus {
    object Success : UiStatus()
    object Offline : UiStatus()
    object Error : UiStatus()
    object Empty : UiStatus()
    object Loading : UiStatus()
    object Content : UiStatus()
    object Retry : UiStatus()
    object Idle : UiStatus()
}
