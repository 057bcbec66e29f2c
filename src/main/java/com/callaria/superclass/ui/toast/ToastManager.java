/*
 * Shows short toasts through the application context, so a toast does not depend on the screen
 * that asked for it. Every public method funnels into the two showToast overloads: one with the
 * default placement, one with a gravity and zero offsets.
 */
package com.callaria.superclass.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Shows the app's short messages. */
public final class ToastManager {
    /**
     * One shared instance, returned by both getInstance and e.
     */
    private static final ToastManager INSTANCE = new ToastManager();

    /** The kind of a typed toast: a done or an error message. */
    public enum TOAST_TYPE { DONE, ERROR }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public static ToastManager e() {
        return INSTANCE;
    }

    /** Shows a string resource as a toast of the given kind. */
    public void r(Context context, int resId, TOAST_TYPE type) {
        // The resource is resolved with the given context before the toast is built.
        showToast(context, context.getString(resId));
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String msg, int gravity) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void show(Context context, String msg) {
        showToast(context, msg);
    }

    public void showWithGravity(Context context, String msg, int gravity) {
        // A gravity of 0 (Gravity.NO_GRAVITY) becomes Gravity.CENTER; any other value, e.g.
        // Gravity.TOP, is used as given.
        showToast(context, msg, gravity == 0 ? Gravity.CENTER : gravity);
    }

    public void showText(Context context, String msg) {
        showToast(context, msg);
    }

    public void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public void showTip(Context context, String msg) {
        showToast(context, msg);
    }

    public void showCenterToast(Context context, String msg) {
        showToast(context, msg, Gravity.CENTER);
    }
}
