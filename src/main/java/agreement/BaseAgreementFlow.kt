package agreement

import com.callaria.superclass.account.abTestlogic.workflow.AgreementDialogBase
import com.callaria.superclass.shanyan.ShanYanHelper
import logicfunc.SecurityLogicCallbacks
import logicfunc.SecurityLogicFunc

abstract class BaseAgreementFlow(pageFunc: SecurityLogicCallbacks, logicFunc: SecurityLogicFunc) :
    AgreementDialogBase() {
    /**
     * pageFunc can only be replaced through setFunctions, which always swaps it together with
     * logicFunc.
     */
    var pageFunc: SecurityLogicCallbacks = pageFunc
        private set
    var logicFunc: SecurityLogicFunc = logicFunc

    /**
     * Reads logicFunc on each call, so tokens go to the functions set most recently.
     */
    override fun onTokenReceived(token: String) {
        logicFunc.shanYanOperation.invoke(token)
    }

    open fun reset() {}

    /** "BindShanYanPage": a one-key token from the carrier's auth page goes to onTokenReceived. */
    fun goToStep(step: String) {
        if (step == "BindShanYanPage") {
            ShanYanHelper.getLoginToken { token -> onTokenReceived(token) }
        }
    }

    /** The passcode step: an entered passcode goes to the page's passcode operation. */
    fun passcodeStep() = PasscodeStep(logicFunc)

    class PasscodeStep(private val logicFunc: SecurityLogicFunc) {
        fun onPasscodeInput(): (String) -> Unit = logicFunc.passcodeOperation
    }

    fun setFunctions(pageFunc: SecurityLogicCallbacks, logicFunc: SecurityLogicFunc) {
        this.pageFunc = pageFunc
        this.logicFunc = logicFunc
    }
}
