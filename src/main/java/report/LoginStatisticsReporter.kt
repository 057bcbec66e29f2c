package report

import com.callaria.superclass.base.statistical.Tracker

/** Reports how long a login page stayed visible. */
object LoginStatisticsReporter {
    @JvmStatic
    fun reportStayDuration(duration: String, page: String) {
        Tracker.event("登录页停留时长").withString("page", page).withString("duration", duration).track()
    }
}
