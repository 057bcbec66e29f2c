/*
 * Concrete agreement flow built on BaseAgreementFlow. The bind-step name from onUserNameInput goes
 * to goToStep, which fetches a one-key login token and hands it to logicFunc.shanYanOperation.
 * showAgreementDialog builds a CommonDialog with a bold title and the given agreement text, and
 * forwards Ok and Cancel presses to the optional callbacks. reset asks the page callbacks to clear
 * state and then refresh.
 */
package agreement

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import com.callaria.superclass.account.R
import com.callaria.superclass.ui.dialog.CommonDialog
import logicfunc.SecurityLogicCallbacks
import logicfunc.SecurityLogicFunc

class AgreementDialogFlow(pageFunc: SecurityLogicCallbacks, logicFunc: SecurityLogicFunc) :
    BaseAgreementFlow(pageFunc, logicFunc) {

    override fun onUserNameInput(name: String) {
        // Only "BindShanYanPage" (the one-key bind step) is acted on; every other name is ignored.
        when (name) {
            "BindShanYanPage" -> {
                // goToStep checks the name again, so only this exact string starts the token
                // fetch.
                goToStep(name)
            }
        }
    }

    override fun showAgreementDialog(
        ctx: Context,
        agreementText: SpannableStringBuilder,
        okClick: (() -> Unit)?,
        cancelClick: (() -> Unit)?
    ) {
        CommonDialog(ctx, R.style.AgreementDialog).apply {
            val titleText = ctx.getString(R.string.agreement_dialog_title)
            val title = SpannableString(titleText).apply {
                // The bold span runs from 0 to the title's length, so it covers the whole title.
                setSpan(StyleSpan(Typeface.BOLD), 0, titleText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            setTitle(title)
            setContent(agreementText)
            setLeftButtonText(R.string.agreement_dialog_left_button)
            setRightButtonText(R.string.agreement_dialog_right_button)
            setClickListener { type ->
                when (type) {
                    // When a callback is null, that press does nothing here.
                    CommonDialog.CommonDialogClickType.Ok -> okClick?.invoke()
                    CommonDialog.CommonDialogClickType.Cancel -> cancelClick?.invoke()
                    else -> { /* Ignore other cases */ }
                }
            }
            show()
            // Makes the links inside the agreement text clickable
            contentTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun reset() {
        pageFunc.clearState.invoke()
        pageFunc.refreshPage.invoke()
    }
}
