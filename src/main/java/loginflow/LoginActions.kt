package loginflow

/** The login page's actions the workflow runs: send a passcode, log in with it. */
class LoginActions(val sendPasscode: () -> Unit, val loginByPasscode: () -> Unit)
