/*
 * An ARouter IProvider: the implementation registered for the route is looked up and then used
 * through this interface.
 */
package com.callaria.superclass.courseapi;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import course_utils.model.SpecialEffectsInfo;
import poster.ShowPosterData;

/** Course-enrolment dialogs (route /course/enroll). */
public interface ICourseEnrollService extends IProvider {
    void showBadgeIntroduceDialog(Context context, ShowPosterData data, Runnable onDismiss);

    void showSpecialEffects(Context context, SpecialEffectsInfo info);
}
