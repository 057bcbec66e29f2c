package com.callaria.superclass.homeworkapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The homework module's service, at /homework/service. */
public interface IHomeworkService extends IProvider {
    void submitHomework(Context context, String clazzLessonId);

    void showPopup(Activity activity, boolean force);

    void openExam(Activity activity, String examNumber, String source, String clazzNumber, int examStatus,
                  boolean fromNative, int requestCode, int skipPosition);

    void openHomeworkAnalysis(Activity activity, String lectureId, String source, String questionId,
                              boolean onlyWrong, int index);

    void openStageExam(Context context, String examNumber, String examType, String clazzNumber, boolean fromNative);

    Dialog showRecordAudioDialog(Context context, int maxRecordDuration);
}
