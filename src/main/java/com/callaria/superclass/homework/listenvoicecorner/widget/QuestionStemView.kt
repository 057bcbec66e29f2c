package com.callaria.superclass.homework.listenvoicecorner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view of the stem of a question in a question row (app.question.holder). */
class QuestionStemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
