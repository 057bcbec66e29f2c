/*
 * Resolves the subject service by its route path on every call and returns its subject ids.
 */
package com.valdenix.subject

import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.router.service.ISubjectService

/** The subjects the user is interested in: the subject service's chosen subjects. */
object SubjectInterestedManager {
    fun getUserSubjects(): List<Long> {
        // When navigation returns null, the safe call gives null and orEmpty makes it an empty
        // list.
        val service = ARouter.getInstance().build("/subject/subject_service").navigation() as ISubjectService?
        return service?.getSubjectIds().orEmpty()
    }
}
