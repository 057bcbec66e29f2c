package logicfunc

/** What a security-detection page does with a one-key token and with an entered passcode. */
class SecurityLogicFunc(val shanYanOperation: (String) -> Unit, val passcodeOperation: (String) -> Unit)
