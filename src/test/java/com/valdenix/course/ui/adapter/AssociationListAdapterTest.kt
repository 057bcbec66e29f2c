/*
 * Checks AssociationListAdapter, which flattens suggestion groups into one row per word. A group's
 * title is shown on its first row and made invisible on its later rows, and a group with no words
 * adds no rows. setSuggestions ignores null, keeping the previous rows and keyword, while an empty
 * list clears them.
 */
package com.valdenix.course.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.valdenix.course.api.model.SearchASuggestionItemData
import com.valdenix.course.api.model.SuggestionWord
import com.valdenix.course.ui.view.NewAssociationItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssociationListAdapterTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun groups() = listOf(
        SearchASuggestionItemData("课程", 1, listOf(
            SuggestionWord("数学思维课", "<em>数学</em>思维课"), SuggestionWord("数学竞赛", "<em>数学</em>竞赛"))),
        SearchASuggestionItemData("老师", 2, emptyList()),
        SearchASuggestionItemData("资料", 3, listOf(SuggestionWord("数学试卷", "<em>数学</em>试卷"))),
    )

    @Test
    fun suggestions_renderOneRowPerWordWithTheGroupTitleOnItsFirstRow() {
        val adapter = AssociationListAdapter(context)
        adapter.setSuggestions(groups(), "数学")
        // Groups with 2, 0 and 1 words give 3 rows, and the empty group leaves no row.
        assertEquals(3, adapter.count)
        val parent = FrameLayout(context)
        // Passing null as the convert view makes each getView call build its own row.
        val rows = (0 until adapter.count).map { adapter.getView(it, null, parent) as NewAssociationItemView }
        assertEquals(listOf("数学思维课", "数学竞赛", "数学试卷"), rows.map { it.detailView.text.toString() })
        assertEquals(listOf("课程", "课程", "资料"), rows.map { it.titleView.text.toString() })
        // Later rows use INVISIBLE rather than GONE, so the title still takes up its space.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), rows.map { it.titleView.visibility })
    }

    @Test
    fun nullSuggestions_keepTheRows_emptyClearsThem() {
        val adapter = AssociationListAdapter(context)
        adapter.setSuggestions(groups(), "数学")
        adapter.setSuggestions(null, "x")
        assertEquals(3, adapter.count)
        // The keyword passed with null is dropped as well.
        assertEquals("数学", adapter.keyword)
        adapter.setSuggestions(emptyList(), "x")
        assertEquals(0, adapter.count)
    }
}
