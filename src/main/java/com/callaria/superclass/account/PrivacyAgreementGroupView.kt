/*
 * Draws one checkbox row per LoginPrivacyGroup into the given LinearLayout and keeps each group's
 * selected flag in step with its icon. Rows are built once at construction, and iconViews keeps
 * the icons in group order so index i of groups matches index i of iconViews. onGroupClick flips
 * one group, redraws the icons, calls onSelectionVisualChanged, then reports the all-selected
 * state to onAllSelectedChanged. When that callback returns true, a flag is raised that
 * consumeSelectionChanged reads once and then clears.
 */
package com.callaria.superclass.account

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class PrivacyAgreementGroupView(
    private val context: Context,
    private val container: LinearLayout,
    private val groups: List<LoginPrivacyGroup>,
    private val onAllSelectedChanged: (Boolean) -> Boolean,
    private val onSelectionVisualChanged: ((PrivacyAgreementGroupView) -> Unit)? = null,
) {
    /**
     * Same order as groups; applyIconDrawables pairs icons with groups by index and skips any
     * index that has no icon.
     */
    private val iconViews = arrayListOf<ImageView>()
    /**
     * Set only when onAllSelectedChanged returns true, and cleared by consumeSelectionChanged.
     */
    private var selectionChanged = false

    init {
        rebuildRows()
    }

    companion object {
        /**
         * Marks the rows this class creates so removeGroupRows can tell them apart from the
         * container's other children.
         */
        const val ROW_TAG = "login_privacy_group_row"

        @JvmStatic
        fun onGroupClick(
            group: LoginPrivacyGroup,
            groupView: PrivacyAgreementGroupView,
            view: View,
        ) {
            group.selected = !group.selected
            groupView.applyIconDrawables()
            groupView.onSelectionVisualChanged?.invoke(groupView)
            // The callback's return value decides whether the change is recorded: it receives true
            // when the last unchecked group has just been checked, and it can return false to
            // leave the flag unset.
            if (groupView.onAllSelectedChanged(groupView.allGroupsSelected())) {
                groupView.selectionChanged = true
            }
        }
    }

    fun updateIcons() {
        applyIconDrawables()
    }

    fun consumeSelectionChanged(): Boolean {
        // Returns the flag and resets it, so a second call with no new tap gives false.
        return selectionChanged.also { selectionChanged = false }
    }

    fun selectAll(selected: Boolean) {
        // Changes every group but fires neither callback and leaves selectionChanged untouched.
        groups.forEach { group -> group.selected = selected }
        applyIconDrawables()
    }

    private fun rebuildRows() {
        removeGroupRows()
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.START
        (container.layoutParams as? LinearLayout.LayoutParams)?.width = LinearLayout.LayoutParams.MATCH_PARENT
        groups.forEachIndexed { index, group ->
            container.addView(createGroupRow(index, group))
        }
    }

    private fun removeGroupRows() {
        // Walks backwards so that removing a child does not shift the indexes still to be visited;
        // children that are not rows are hidden instead of removed.
        for (index in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(index)
            if (child.tag == ROW_TAG) {
                container.removeViewAt(index)
            } else {
                LoginPrivacyAgreementHelper.hideView(child)
            }
        }
        // The old icons belonged to the removed rows, and createGroupRow appends the new ones in
        // group order.
        iconViews.clear()
    }

    private fun createGroupRow(index: Int, group: LoginPrivacyGroup): LinearLayout {
        val row = LinearLayout(context).apply {
            tag = ROW_TAG
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.TOP
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // The first row gets no top padding, and each later row gets 6 dp.
            if (index > 0) {
                setPadding(0, context.dpToPx(6), 0, 0)
            }
        }
        val icon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(context.dpToPx(12), context.dpToPx(12)).apply {
                topMargin = context.dpToPx(3)
                rightMargin = context.dpToPx(8)
            }
            setImageDrawable(ContextCompat.getDrawable(context, iconResFor(group.selected)))
        }
        iconViews.add(icon)
        val content = TextView(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            text = LoginPrivacyAgreementHelper.buildGroupText(
                group,
                ContextCompat.getColor(context, AccountResources.ColorIds.privacy_link),
            )
            setTextSize(12f)
            setTextColor(Color.parseColor("#8C90A2"))
            gravity = Gravity.START
            setLineSpacing(0f, 1.3f)
            // Makes the clickable spans in the group text respond to taps, and the transparent
            // highlight hides the pressed background on links.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        // One listener serves both the row and its icon, so a tap on either toggles the same
        // group.
        val clickListener = ChangePhoneClickListener(group, this@PrivacyAgreementGroupView)
        row.setOnClickListener(clickListener)
        icon.setOnClickListener(clickListener)
        row.addView(icon)
        row.addView(content)
        return row
    }

    private fun allGroupsSelected(): Boolean =
        groups.isNotEmpty() && groups.all { it.selected }

    private fun applyIconDrawables() {
        groups.forEachIndexed { index, group ->
            iconViews.getOrNull(index)?.setImageDrawable(
                ContextCompat.getDrawable(context, iconResFor(group.selected)),
            )
        }
    }

    private fun iconResFor(selected: Boolean): Int {
        return if (selected) {
            AccountResources.AccountResourceDrawable.checkbox_selected
        } else {
            AccountResources.AccountResourceDrawable.checkbox_unselected
        }
    }
}

/**
 * Rounds to the nearest pixel; for example, 6 dp at density 2.75 gives 16.5 + 0.5 = 17.
 */
private fun Context.dpToPx(value: Int): Int =
    (value * resources.displayMetrics.density + 0.5f).toInt()
