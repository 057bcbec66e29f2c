/*
 * AlertDialog showing the tip with one positive button that dismisses it. The constructor only
 * builds the dialog, so callers still call show().
 */
package com.callaria.superclass.common.followwechat;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user how to follow the teacher on WeChat. */
public class FollowWeChatDialog extends AlertDialog {
    public FollowWeChatDialog(Activity activity, String tip) {
        super(activity);
        setMessage(tip);
        setButton(BUTTON_POSITIVE, "知道了", (d, w) -> dismiss());
    }
}
