/*
 * Builds the clickable consent text for the login agreement lines. getDefaultGroups and
 * getGroupsWithProtocol return groups only when the app label is "tutu" and return an empty list
 * otherwise. buildProtocolGroups assembles the user-agreement group, led by a carrier protocol
 * when one is given, and adds a guardian group when a child-policy URL exists. buildAgreementText
 * renders each group through buildGroupText and joins them with newlines, while
 * buildDialogAgreementText flattens every group into one sentence with its own separators. Both
 * pass the plain text and one colored child per protocol name to RichTextHelper.buildRichText.
 */
package com.callaria.superclass.account

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.common.util.NavigationUtils

object LoginPrivacyAgreementHelper {

    /**
     * A newline goes only between groups, so there is no trailing newline, and an empty list
     * yields an empty builder.
     */
    fun buildAgreementText(context: Context, groups: List<LoginPrivacyGroup>): SpannableStringBuilder {
        val linkColor = ContextCompat.getColor(context, AccountResources.ColorIds.protocol_link)
        val result = SpannableStringBuilder()
        groups.forEachIndexed { groupIndex, group ->
            if (groupIndex > 0) {
                result.append("\n")
            }
            result.append(buildGroupText(group, linkColor))
        }
        return result
    }

    fun buildDialogAgreementText(context: Context, groups: List<LoginPrivacyGroup>): SpannableStringBuilder {
        // No callback is passed here, so clicking a link with a non-blank URL always goes through
        // NavigationUtils.openUrl.
        return buildDialogAgreementTextFromItems(context, groups.flattenItems())
    }

    private fun buildDialogAgreementTextFromItems(
        context: Context,
        items: List<LoginPrivacyItem>,
        onProtocolClick: ((LoginPrivacyItem) -> Unit)? = null
    ): SpannableStringBuilder {
        // Empty input returns an empty builder without reading the color or calling
        // RichTextHelper.
        if (items.isEmpty()) {
            return SpannableStringBuilder()
        }

        val linkColor = ContextCompat.getColor(context, AccountResources.ColorIds.protocol_link)
        val plainText = StringBuilder()
        val children = mutableListOf<RichTextHelper.RichTextChild>()

        // The dialog text has no prefix; names and separators are simply concatenated, so items A,
        // B, C give "A和B及C" and two items give "A和B".
        items.forEachIndexed { index, item ->
            plainText.append(item.name)
            children.add(
                RichTextHelper.RichTextChild(
                    text = item.name,
                    color = linkColor,
                    onClickFun = {
                        if (item.url.isNotBlank()) {
                            // This is reached only for a non-blank URL; a supplied callback
                            // replaces the default URL navigation.
                            if (onProtocolClick != null) {
                                onProtocolClick.invoke(item)
                            } else {
                                NavigationUtils.openUrl(item.url)
                            }
                        }
                    }
                )
            )

            getItemSeparator(items, index)?.let { separator ->
                plainText.append(separator)
            }
        }

        return RichTextHelper.buildRichText(plainText.toString(), *children.toTypedArray())
    }

    /**
     * An explicit connectTexts entry wins for its position. Otherwise a three-protocol group uses
     * "和" then "及", and any other size uses "、". For example, ["、","和"] with three protocols gives
     * "A、B和C".
     */
    private fun getGroupSeparator(group: LoginPrivacyGroup, index: Int): String {
        if (index < group.connectTexts.size) {
            return group.connectTexts[index]
        }
        return if (group.protocols.size == 3) {
            if (index == 0) "和" else "及"
        } else {
            "、"
        }
    }

    private fun getItemSeparator(items: List<LoginPrivacyItem>, index: Int): String? {
        // The last item gets no separator, so a single item stands alone.
        if (index >= items.lastIndex) {
            return null
        }
        // Only the gap before the last item of a list of three or more uses "及".
        return if (index == items.lastIndex - 1 && items.size >= 3) "及" else "和"
    }

    /**
     * Group order and item order are kept, and items repeated across groups are not merged.
     */
    private fun List<LoginPrivacyGroup>.flattenItems(): List<LoginPrivacyItem> {
        val result = mutableListOf<LoginPrivacyItem>()
        forEach { result.addAll(it.protocols) }
        return result
    }

    private fun isTutuApp(): Boolean {
        // The label comparison is exact; any other label makes both public group builders return
        // empty lists.
        return IAppContext.get().getAppLabel() == "tutu"
    }

    private fun buildProtocolGroups(context: Context, carrierItem: LoginPrivacyItem?): List<LoginPrivacyGroup> {
        val appName = context.getString(AccountResources.StringIds.app_name)
        val protocolItems = mutableListOf<LoginPrivacyItem>()
        if (carrierItem != null) {
            protocolItems.add(carrierItem)
        }
        protocolItems.add(LoginPrivacyItem("《${appName}用户协议》", IAppContext.get().getUserProtocolUrl()))
        protocolItems.add(LoginPrivacyItem("《${appName}隐私政策》", IAppContext.get().getUserPrivacyPolicyUrl()))

        // The connector count is one less than the item count: two items need one connector and
        // three need two.
        val connectTextValues = if (carrierItem == null) {
            listOf("和")
        } else {
            listOf("、", "和")
        }

        val groups = mutableListOf(
            LoginPrivacyGroup(
                prefixText = "我已阅读并同意 ",
                protocols = protocolItems,
                connectTexts = connectTextValues
            )
        )

        // The guardian line is added only for a non-blank URL; it has one protocol and therefore
        // no separator.
        val childPolicyUrl = IAppContext.get().getChildPolicyUrl()
        if (childPolicyUrl.isNotBlank()) {
            groups.add(
                LoginPrivacyGroup(
                    prefixText = "监护人已阅读并同意 ",
                    protocols = listOf(
                        LoginPrivacyItem("《儿童隐私保护声明》", childPolicyUrl)
                    )
                )
            )
        }

        return groups
    }

    fun buildGroupText(
        group: LoginPrivacyGroup,
        textColor: Int,
        onProtocolClick: ((LoginPrivacyItem) -> Unit)? = null
    ): SpannableStringBuilder {
        // Unlike the dialog text, each group starts with its prefixText.
        val plainText = StringBuilder(group.prefixText)
        val children = mutableListOf<RichTextHelper.RichTextChild>()

        group.protocols.forEachIndexed { index, item ->
            plainText.append(item.name)
            children.add(
                RichTextHelper.RichTextChild(
                    text = item.name,
                    color = textColor,
                    onClickFun = {
                        if (item.url.isNotBlank()) {
                            if (onProtocolClick != null) {
                                onProtocolClick.invoke(item)
                            } else {
                                NavigationUtils.openUrl(item.url)
                            }
                        }
                    }
                )
            )

            // Separators go only between protocols and are chosen by the position of the protocol
            // before them.
            if (index != group.protocols.lastIndex) {
                plainText.append(getGroupSeparator(group, index))
            }
        }

        return RichTextHelper.buildRichText(plainText.toString(), *children.toTypedArray())
    }

    /**
     * Null is ignored. Besides hiding the view, this clears clickability, focusability and the
     * click listener, so the view no longer handles clicks or focus.
     */
    fun hideView(view: View?) {
        if (view == null) return
        view.visibility = View.GONE
        view.isClickable = false
        view.isFocusable = false
        view.setOnClickListener(null)
    }

    fun getDefaultGroups(context: Context): List<LoginPrivacyGroup> {
        return if (isTutuApp()) {
            buildProtocolGroups(context, null)
        } else {
            emptyList()
        }
    }

    fun getGroupsWithProtocol(context: Context, protocolName: String, protocolUrl: String): List<LoginPrivacyGroup> {
        return if (isTutuApp()) {
            // The carrier item is dropped unless both its name and URL are non-blank, which leaves
            // only the two default protocols.
            val carrierItem = if (protocolName.isNotBlank() && protocolUrl.isNotBlank()) {
                LoginPrivacyItem("《${protocolName}》", protocolUrl)
            } else {
                null
            }
            buildProtocolGroups(context, carrierItem)
        } else {
            emptyList()
        }
    }
}
