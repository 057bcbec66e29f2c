/*
 * Mutable row state, created blank (empty strings, zero, false) and then filled in field by field.
 */
package com.valdenix.course.data

/** One row of the search-suggestion list. */
class AssociationUIState {
    var title: String = ""
    var type: Int = 0
    var detailHtml: String = ""
    var detailNormal: String = ""
    /** Whether the row shows its group's title. */
    var displayType: Boolean = false
}
