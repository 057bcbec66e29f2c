/*
 * Holds url and playId, plus page, which defaults to "default".
 */
package mivivio

data class MiviVioConfig(
        val url: String,
        val page: String = "default",
        val playId: String,
)
