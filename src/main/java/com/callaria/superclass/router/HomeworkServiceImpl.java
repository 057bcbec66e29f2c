/*
 * An ARouter service that turns homework calls into route navigations with extras, a sign-in popup
 * and a recording dialog. Each navigation passes every argument as an extra under its parameter's
 * own name and keeps no state. The recording dialog ties SpeechAudioService to its lifetime:
 * recording starts once it shows and stops on its button or on cancel.
 */
package com.callaria.superclass.router;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.R;
import com.callaria.superclass.homeworkapi.IHomeworkService;
import com.callaria.superclass.router.service.SpeechAudioService;

/** The homework module's screens by their routes, its sign-in popup and its recording dialog. */
@Route(path = "/homework/service")
public class HomeworkServiceImpl implements IHomeworkService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void submitHomework(Context context, String clazzLessonId) {
        ARouter.getInstance().build("/newExercise/ExerciseSubmitNewActivity").withString("clazzLessonId", clazzLessonId)
                .navigation(context);
    }

    @Override
    public void showPopup(Activity activity, boolean force) {
        // With force true the popup ignores back press and outside touch and closes only through
        // OK.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.router_sign_popup_title)
                .setMessage(R.string.router_sign_popup_message)
                .setCancelable(!force)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void openExam(Activity activity, String examNumber, String lessonNumber, String clazzNumber, int examStatus,
                         boolean fromReport, int questionIndex, int skipPosition) {
        // The ints and booleans are always put, so the target sees explicit values even when they
        // are 0 or false.
        ARouter.getInstance().build("/exam/DoExamActivity").withString("examNumber", examNumber)
                .withString("lessonNumber", lessonNumber).withString("clazzNumber", clazzNumber)
                .withInt("examStatus", examStatus).withBoolean("fromReport", fromReport)
                .withInt("questionIndex", questionIndex).withInt("skipPosition", skipPosition).navigation(activity);
    }

    @Override
    public void openHomeworkAnalysis(Activity activity, String lectureId, String clazzNumber, String examNumber,
                                     boolean onlyWrong, int index) {
        ARouter.getInstance().build("/newExercise/LookExerciseActivity").withString("lectureId", lectureId)
                .withString("clazzNumber", clazzNumber).withString("examNumber", examNumber)
                .withBoolean("onlyWrong", onlyWrong).withInt("index", index).navigation(activity);
    }

    @Override
    public void openStageExam(Context context, String examNumber, String examType, String clazzNumber, boolean fromReport) {
        ARouter.getInstance().build("/exam/DoStratifiedExamActivity").withString("examNumber", examNumber)
                .withString("examType", examType).withString("clazzNumber", clazzNumber)
                .withBoolean("fromReport", fromReport).navigation(context);
    }

    /** Records through SpeechAudioService while shown, for at most maxRecordDuration seconds; its button ends it. */
    @Override
    public Dialog showRecordAudioDialog(Context context, int maxRecordDuration) {
        // The route lookup yields the service instance, and the cast throws ClassCastException if
        // it yields anything else.
        SpeechAudioService audio = (SpeechAudioService) ARouter.getInstance().build("/homework/speech_audil/service").navigation(context);
        // Each close path calls stopRecord once. The button's click covers one path, and the
        // cancel listener covers back press and outside touch, since a button dismiss is not a
        // cancel. Closing the returned dialog by dismiss() runs neither path, while cancel() does.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.router_record_title)
                .setMessage(context.getString(R.string.router_record_message, maxRecordDuration))
                .setPositiveButton(R.string.router_record_stop, (d, which) -> audio.stopRecord(context))
                .setOnCancelListener(d -> audio.stopRecord(context))
                .create();
        // Recording starts when the window is shown, not at create; the null third argument is
        // passed to startRecord as is.
        dialog.setOnShowListener(d -> audio.startRecord(context, maxRecordDuration, null));
        dialog.show();
        // The returned dialog is already showing.
        return dialog;
    }
}
