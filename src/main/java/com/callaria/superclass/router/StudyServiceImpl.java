/*
 * Implements IStudyService for ARouter under /study/service. Each method builds a route to one
 * activity, copies its string arguments into extras under the same names, and navigates from the
 * given context. playCourse opens the video page, and openCourseStudy opens the section list.
 * openStudyLesson opens a single section with autoplay, download and intent flags. init does
 * nothing, so no call order is required.
 */
package com.callaria.superclass.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.studyapi.IStudyService;

/** The study module's screens by their routes. */
@Route(path = "/study/service")
public class StudyServiceImpl implements IStudyService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void playCourse(Context context, String courseNumber, String clazzNumber, String source) {
        ARouter.getInstance().build("/study/VideoPageActivity").withString("courseNumber", courseNumber)
                .withString("clazzNumber", clazzNumber).withString("source", source).navigation(context);
    }

    @Override
    public void openStudyLesson(Context context, String courseNumber, String clazzLessonNumber, String clazzNumber,
                                String source, Boolean autoPlay, Boolean fromDownload, int flags) {
        // Boolean.TRUE.equals turns a null autoPlay or fromDownload into false instead of failing
        // on unboxing. flags go onto the launch intent unchanged.
        ARouter.getInstance().build("/bought_courser/CourseSectionDetailActivity")
                .withString("courseNumber", courseNumber).withString("clazzLessonNumber", clazzLessonNumber)
                .withString("clazzNumber", clazzNumber).withString("source", source)
                .withBoolean("autoPlay", Boolean.TRUE.equals(autoPlay))
                .withBoolean("fromDownload", Boolean.TRUE.equals(fromDownload))
                .withFlags(flags).navigation(context);
    }

    @Override
    public void openCourseStudy(Context context, String courseNumber, String clazzNumber, String source) {
        ARouter.getInstance().build("/bought_courser/CourseSectionListActivity").withString("courseNumber", courseNumber)
                .withString("clazzNumber", clazzNumber).withString("source", source).navigation(context);
    }
}
