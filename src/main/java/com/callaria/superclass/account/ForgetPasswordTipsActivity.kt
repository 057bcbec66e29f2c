/*
 * Shows password-recovery help text in which the customer-service name and phone number are
 * clickable links. onCreate sets the layout, tracks the page and styles the status bar. It then
 * wires the view model before initViews fills the text from local string resources. When the view
 * model delivers tips, onTipsChanged rebuilds the same TextView from that content and its action
 * list, replacing the local text. On both paths, clicking a linked phrase runs
 * RichTextHelper.handleServiceAction.
 */
package com.callaria.superclass.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.callaria.superclass.common.pagetracker.PageTracker
import com.callaria.superclass.ui.base.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

/** This activity displays text information about forgetting password. */
class ForgetPasswordTipsActivity : BaseActivity() {

    /**
     * Scoped to this activity through ViewModelProviders, so it holds the tips LiveData observed
     * in initViewModel.
     */
    private lateinit var accountPasswordViewModel: AccountPasswordViewModel

    private lateinit var immersionBar: ImmersionBar

    companion object {
        /**
         * Rebuilds the tips text from view-model data. The movement method has to be set, or the
         * clickable spans in the text will not respond to taps.
         */
        @JvmStatic
        fun onTipsChanged(activity: ForgetPasswordTipsActivity, data: ForgetPasswordTipsData) {
                val tvContent = activity.findViewById<TextView>(R.id.tv_forget_password_tips)
                tvContent.movementMethod = LinkMovementMethod.getInstance()

                val content = activity.getRichText(data.content, data.actionList)
                tvContent.text = content
        }

        /** Starts this activity. */
        fun start(activity: Activity) {
            val intent = Intent(activity, ForgetPasswordTipsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Creates one coloured child per action, matched by index, and passes them all to
     * buildRichText. An empty list returns the content with no links, and a null url is passed on
     * as an empty string.
     */
    private fun getRichText(content: String, actionList: Array<ActionInfo>): SpannableStringBuilder {
        val richTextChildList = Array(actionList.size) { i ->
            RichTextHelper.RichTextChild(
                actionList[i].content,
                Color.parseColor("#FF3741")
            ) {
                RichTextHelper.handleServiceAction(
                    actionList[i].content,
                    actionList[i].action,
                    this,
                    actionList[i].url ?: ""
                )
            }
        }
        return RichTextHelper.buildRichText(
            content,
            *richTextChildList
        )
    }

    private fun initViewModel() {
        accountPasswordViewModel = ViewModelProviders.of(this)
            .get(AccountPasswordViewModel::class.java)
        // With this lifecycle owner, data is delivered only after the activity starts, so
        // initViews sets its text first and any delivered tips overwrite it.
        accountPasswordViewModel.getForgetPasswordTipsLiveData()
            .observe(this, ForgetPasswordTipsObserver(this))
        accountPasswordViewModel.requestForgetPasswordTips()
    }

    /** Initializes views. */
    private fun initViews() {
        val customerService = getString(R.string.online_customer_service)
        val customerServicePhoneNum = getString(R.string.online_customer_service_phone)
        val contentFormat = getString(R.string.password_forget_tips)
        // The format needs two placeholders, filled in order with the service name and then the
        // phone number.
        val content = String.format(contentFormat, customerService, customerServicePhoneNum)

        val richTextChildList = arrayOf(
            RichTextHelper.RichTextChild(
                customerService,
                Color.parseColor("#FF3741")
            ) {
                RichTextHelper.handleServiceAction(
                    customerService,
                    CUSTOMER_SERVICE,
                    this
                )
            },
            RichTextHelper.RichTextChild(
                customerServicePhoneNum,
                Color.parseColor("#FF3741")
            ) {
                RichTextHelper.handleServiceAction(
                    customerServicePhoneNum,
                    CALL,
                    this
                )
            }
        )

        val tvContent = findViewById<TextView>(R.id.tv_forget_password_tips)
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = RichTextHelper.buildRichText(
            content,
            *richTextChildList
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password_tips)

        // Records this page view under a fixed label.
        PageTracker.track(this, "\u65e0\u6cd5\u63a5\u53d7\u9a8c\u8bc1\u7801")

        // Sets a white status bar with dark font, and fitsSystemWindows keeps the layout out from
        // under it.
        immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor("#FFFFFF")
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        initViewModel()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
