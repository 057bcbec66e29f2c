/*
 * Declares the homework module's entry points as an ARouter IProvider, so other modules can look
 * the service up by route and call it without depending on the module. It covers submitting a
 * class lesson's homework, a popup, exams and stage exams, homework analysis, and a record-audio
 * dialog that is handed back to the caller.
 */
package com.callaria.superclass.homeworkapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The homework module's entries (route /homework/service). */
public interface IHomeworkService extends IProvider {
    void submitHomework(Context context, String clazzLessonId);

    void showPopup(Activity activity, boolean force);

    void openExam(Activity activity, String examNumber, String lessonNumber, String clazzNumber, int examStatus,
                  boolean fromReport, int questionIndex, int skipPosition);

    void openHomeworkAnalysis(Activity activity, String lectureId, String clazzNumber, String examNumber,
                              boolean onlyWrong, int index);

    void openStageExam(Context context, String examNumber, String examType, String clazzNumber, boolean fromReport);

    Dialog showRecordAudioDialog(Context context, int maxRecordDuration);

}
