/*
 * Caches the option item view and answer analysis view of an inflated row layout, so each is
 * looked up once.
 */
package app.question.holder

import android.view.View
import com.callaria.superclass.common.question.widget.QuestionOptionItemView
import com.callaria.superclass.homework.R
import com.callaria.superclass.homework.listenvoicecorner.widget.QuestionAnswerAnalysisView

class AnswerOptionHolder(view: View) {
    var rootView: View = view
    /**
     * The lookup runs when the holder is built, so the layout must already contain this id.
     */
    var optionItemView: QuestionOptionItemView = view.findViewById(R.id.question_option_item_view)
    var analysisView: QuestionAnswerAnalysisView = view.findViewById(R.id.question_answer_analysis_view)
}
