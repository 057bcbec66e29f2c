package agreement

import com.callaria.superclass.account.abTestlogic.workflow.AgreementDialogBase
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
        logicFunc.onTokenReceived.invoke(token)
    }

    open fun reset() {}

    fun setFunctions(pageFunc: SecurityLogicCallbacks, logicFunc: SecurityLogicFunc) {
        this.pageFunc = pageFunc
        this.logicFunc = logicFunc
    }
}
