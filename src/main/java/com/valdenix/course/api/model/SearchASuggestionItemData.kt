package com.valdenix.course.api.model

/** One group of search suggestions: its title, its word type and its words. */
class SearchASuggestionItemData(
    val title: String = "",
    val searchWordType: Int = 0,
    val suggestionSearchWords: List<SuggestionWord> = emptyList(),
)

/** A suggested word, plain and with the typed keyword marked up in HTML. */
class SuggestionWord(
    val suggestionWord: String = "",
    val htmlSuggestionWord: String = "",
)
