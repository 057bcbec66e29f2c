package com.callaria.superclass.common.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view of an answer option of a question in a question row (app.question.holder). */
class QuestionOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
