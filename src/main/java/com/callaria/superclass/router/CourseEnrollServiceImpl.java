/*
 * An ARouter service that shows each request as a plain AlertDialog built from string resources
 * and the passed data; it keeps no state.
 */
package com.callaria.superclass.router;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.callaria.superclass.R;
import com.callaria.superclass.courseapi.ICourseEnrollService;

import course_utils.model.SpecialEffectsInfo;
import poster.ShowPosterData;

/** The badge introduction and the task-complete message, as dialogs. */
@Route(path = "/course/enroll")
public class CourseEnrollServiceImpl implements ICourseEnrollService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void showBadgeIntroduceDialog(Context context, ShowPosterData data, Runnable onDismiss) {
        // The title is formatted with the nickname and the message with the badge id. OK only
        // closes the dialog, which still fires the dismiss listener.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.router_badge_title, data.userNickname))
                .setMessage(context.getString(R.string.router_badge_message, data.badgeId))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    // onDismiss is optional and runs on every way of closing, back press included.
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                })
                .show();
    }

    @Override
    public void showSpecialEffects(Context context, SpecialEffectsInfo info) {
        // Shown with no title and no dismiss callback; info.text is used as given.
        new AlertDialog.Builder(context).setMessage(info.text).setPositiveButton(android.R.string.ok, null).show();
    }
}
