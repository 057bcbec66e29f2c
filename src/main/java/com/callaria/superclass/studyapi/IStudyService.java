/*
 * An ARouter provider interface. StudyServiceImpl implements it by navigating to one activity
 * route per method.
 */
package com.callaria.superclass.studyapi;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The study module's entries (route /study/service). */
public interface IStudyService extends IProvider {
    void playCourse(Context context, String courseNumber, String clazzNumber, String source);

    /**
     * autoPlay and fromDownload may be null. StudyServiceImpl treats null as false and passes
     * flags to the launch intent.
     */
    void openStudyLesson(Context context, String courseNumber, String clazzLessonNumber, String clazzNumber, String source,
                         Boolean autoPlay, Boolean fromDownload, int flags);

    void openCourseStudy(Context context, String courseNumber, String clazzNumber, String source);
}
