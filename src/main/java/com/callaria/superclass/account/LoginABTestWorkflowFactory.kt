/*
 * One shared instance builds the login page's LoginABTestWorkflow and the security pages'
 * AgreementDialogFlow; the latest login workflow is held until release clears it, while agreement
 * flows are made fresh on each call and not held.
 */
package com.callaria.superclass.account

import agreement.AgreementDialogFlow
import agreement.BaseAgreementFlow
import com.callaria.superclass.account.abTestlogic.workflow.login.LoginABTestWorkflow
import logicfunc.SecurityLogicCallbacks
import logicfunc.SecurityLogicFunc
import loginflow.LoginActions
import loginflow.LoginPages

/** Makes the login page's workflow (one at a time) and the security pages' agreement flow. */
class LoginABTestWorkflowFactory private constructor() {
    /**
     * Only written, by createWorkflow and release; each new workflow replaces the one before.
     */
    private var loginWorkflow: LoginABTestWorkflow? = null

    fun createWorkflow(actions: LoginActions, pages: LoginPages, loginByShanYan: (String) -> Unit, startCountdown: () -> Unit): LoginABTestWorkflow =
        LoginABTestWorkflow(actions, pages, loginByShanYan, startCountdown).also { loginWorkflow = it }

    fun createWorkflow(callbacks: SecurityLogicCallbacks, logicFunc: SecurityLogicFunc): BaseAgreementFlow =
        AgreementDialogFlow(callbacks, logicFunc)

    fun release() {
        loginWorkflow = null
    }

    companion object {
        private val instance = LoginABTestWorkflowFactory()

        @JvmStatic
        fun getInstance(): LoginABTestWorkflowFactory = instance
    }
}
