/*
 * Sealed hierarchy of router intercept cases, so a `when` over them can be exhaustive; only the
 * first case carries data.
 */
package com.callaria.superclass.router.service

sealed class RouterIntercept {

    data class ShowNoCourseIntercept(
        val data: CheckCourseData,
        val triggerSource: String,
        val utmCampaign: String = ""
    ) : RouterIntercept()

    object SingletonInterceptA : RouterIntercept()

    object SingletonInterceptB : RouterIntercept()

    object SingletonInterceptC : RouterIntercept()

    object SingletonInterceptE : RouterIntercept()

    object SingletonInterceptF : RouterIntercept()
}
