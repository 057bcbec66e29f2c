package loginflow

/** The login page's pages the workflow shows. */
class LoginPages(
    val showShanyan: () -> Unit,
    val showPassword: () -> Unit,
    val showPasscode: () -> Unit,
    val showFillPasscode: () -> Unit,
)
