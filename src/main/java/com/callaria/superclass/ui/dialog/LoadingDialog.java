/*
 * Keeps one ProgressDialog per context, so callers on the same screen share the dialog and its
 * showing state. Asking with any other context builds a new instance and dialog in place of the
 * stored one.
 */
package com.callaria.superclass.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** The one loading dialog of a screen. */
public final class LoadingDialog {
    private static LoadingDialog instance;
    private final ProgressDialog dialog;
    private final Context context;

    private LoadingDialog(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
    }

    public static synchronized LoadingDialog getInstance(Context context) {
        // Contexts compare by identity, so any other context object, even the same screen's
        // application context, replaces the stored instance.
        if (instance == null || instance.context != context) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    public void show(boolean cancelable, String message) {
        // A finishing activity can no longer show a window, so show does nothing then;
        // non-activity contexts are not checked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
