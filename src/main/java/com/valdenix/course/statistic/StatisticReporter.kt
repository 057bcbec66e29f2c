/*
 * Sends one search_suggestion_show event per call, converts the numeric type and position to
 * strings, and passes the keyword on even when it is null.
 */
package com.valdenix.course.statistic

import com.callaria.superclass.base.statistical.Tracker

/** The search screens' analytics events. */
object StatisticReporter {
    @JvmStatic
    fun reportSuggestionShow(type: Int, word: String, position: Int, keyword: String?) {
        Tracker.event("search_suggestion_show")
            .withString("type", type.toString())
            .withString("word", word)
            .withString("position", position.toString())
            .withString("keyword", keyword)
            .track()
    }
}
