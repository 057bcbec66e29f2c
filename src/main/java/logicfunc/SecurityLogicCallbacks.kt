package logicfunc

/** A security-detection page's view steps: clear its state, refresh (show) its page. */
class SecurityLogicCallbacks(val clearState: () -> Unit, val refreshPage: () -> Unit)
