package rock

/** One remote toggle's state. */
class ToggleSwitch(private val allowed: Boolean) {
    fun isAllowed(): Boolean = allowed
}
