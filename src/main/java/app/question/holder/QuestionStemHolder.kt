/*
 * Caches a row's question stem view and its answer flag text view, both looked up when built.
 */
package app.question.holder

import android.view.View
import android.widget.TextView
import com.callaria.superclass.homework.R
import com.callaria.superclass.homework.listenvoicecorner.widget.QuestionStemView

class QuestionStemHolder(view: View) {
    var stemView: QuestionStemView = view.findViewById(R.id.question_stem_view)
    var answerFlagView: TextView = view.findViewById(R.id.tv_answer_flag)
}
