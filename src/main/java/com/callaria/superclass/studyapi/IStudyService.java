package com.callaria.superclass.studyapi;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The study module's service, at /study/service. */
public interface IStudyService extends IProvider {
    void playCourse(Context context, String courseNumber, String clazzNumber, String lessonNumber);

    void openStudyLesson(Context context, String courseNumber, String clazzLessonNumber, String clazzNumber,
                         String source, Boolean isTest, Boolean isReplay, int flags);

    void openCourseStudy(Context context, String courseNumber, String clazzNumber, String source);
}
