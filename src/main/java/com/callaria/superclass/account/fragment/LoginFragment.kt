/*
 * Base of the login pages; the view model and workflow are looked up from the host LoginActivity
 * on every access, so they throw outside an attached LoginActivity. Grouped agreement rows
 * register with the activity when bound and unregister in onDestroyView, which lets the activity
 * keep every live group view in step through syncPrivacyAgreementBinders.
 */
package com.callaria.superclass.account.fragment

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.callaria.superclass.account.AccountLoginViewModel
import com.callaria.superclass.account.LoginActivity
import com.callaria.superclass.account.LoginPrivacyGroup
import com.callaria.superclass.account.PrivacyAgreementGroupView
import com.callaria.superclass.account.abTestlogic.workflow.login.LoginABTestWorkflow

/**
 * A page of LoginActivity: shares the activity's view model and workflow, and may show the
 * activity's grouped agreement rows in its own agreement layout.
 */
open class LoginFragment : Fragment() {
    /**
     * Scoped to the activity, so every page reads and writes the same agreementChecked.
     */
    val accountViewModel: AccountLoginViewModel
        get() = ViewModelProviders.of(requireActivity()).get(AccountLoginViewModel::class.java)

    val workflow: LoginABTestWorkflow
        get() = (requireActivity() as LoginActivity).abTestWorkflow

    var startTimeMillis: Long = 0L

    private var groupBinder: PrivacyAgreementGroupView? = null

    open fun getCountryCode(): String = ""

    open fun getAgreementText(title: String = ""): SpannableStringBuilder =
        (requireActivity() as LoginActivity).getAgreementText(title)

    open fun getLoginAgreementLayout(): View? = null

    open fun getLoginProblemLayout(): View? = null

    fun isGroupedAgreementLayout(): Boolean = groupBinder != null

    fun syncGroupedAgreementSelected(checked: Boolean) {
        // Checking selects every row; unchecking only redraws the icons from their current state.
        groupBinder?.let { binder -> if (checked) binder.selectAll(true) else binder.updateIcons() }
    }

    /** Shows the grouped agreement rows in container when the page has groups; true if it did. */
    fun bindGroupedAgreementIfNeeded(container: LinearLayout, groups: List<LoginPrivacyGroup>): Boolean {
        // No groups: the page keeps its own agreement layout and nothing is registered.
        if (groups.isEmpty()) return false
        val activity = requireActivity() as LoginActivity
        // The callback allows checking always, and unchecking only while agreementChecked is true,
        // writing the new value; unchecking while already unchecked returns false and writes
        // nothing.
        groupBinder = PrivacyAgreementGroupView(requireContext(), container, groups, { checked ->
            if (checked || accountViewModel.agreementChecked.value == true) {
                accountViewModel.agreementChecked.value = checked
                true
            } else {
                false
            }
        }, { changed -> activity.syncPrivacyAgreementBinders(changed) }).also { activity.registerPrivacyAgreementBinder(it) }
        return true
    }

    override fun onDestroyView() {
        // The as? cast leaves the binder unregistered when the host is gone or not a
        // LoginActivity; the field is cleared either way.
        groupBinder?.let { (activity as? LoginActivity)?.unregisterPrivacyAgreementBinder(it) }
        groupBinder = null
        super.onDestroyView()
    }
}
