package statistics

import report.LoginStatisticsReporter as StayReporter

/** The stay-duration report under the name the password page uses. */
object LoginStatisticsReporter {
    @JvmStatic
    fun report(duration: String, page: String) = StayReporter.reportStayDuration(duration, page)
}
