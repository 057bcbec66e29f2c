/*
 * A Dialog built on the common_dialog layout. Both of its buttons dismiss it and then report which
 * one was tapped to a single optional listener. The setters write their text straight into the
 * layout's views.
 */
package com.callaria.superclass.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import com.callaria.superclass.R;

/** The app's two-button dialog: a title, a content text, a left (Cancel) and a right (Ok) button. */
public class CommonDialog extends Dialog {
    public enum CommonDialogClickType { Ok, Cancel }

    public interface OnCommonDialogClickListener {
        void onCommonDialogClick(CommonDialogClickType type);
    }

    private final TextView titleView;
    private final TextView contentTextView;
    private final TextView leftButton;
    private final TextView rightButton;
    private OnCommonDialogClickListener clickListener;

    /**
     * setContentView must run before the findViewById calls, or they would find nothing. The views
     * are then fixed for the dialog's life.
     */
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.common_dialog_title);
        contentTextView = findViewById(R.id.common_dialog_content);
        leftButton = findViewById(R.id.common_dialog_left);
        rightButton = findViewById(R.id.common_dialog_right);
        leftButton.setOnClickListener(v -> onButton(CommonDialogClickType.Cancel));
        rightButton.setOnClickListener(v -> onButton(CommonDialogClickType.Ok));
    }

    /**
     * Dismisses first, so the listener runs with the dialog already closed. With no listener set,
     * a tap only dismisses.
     */
    private void onButton(CommonDialogClickType type) {
        dismiss();
        if (clickListener != null) {
            clickListener.onCommonDialogClick(type);
        }
    }

    /**
     * Overridden so the title goes into the layout's title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentTextView.setText(content);
    }

    public void setLeftButtonText(int resId) {
        leftButton.setText(resId);
    }

    public void setRightButtonText(int resId) {
        rightButton.setText(resId);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null removes it.
     */
    public void setClickListener(OnCommonDialogClickListener listener) {
        clickListener = listener;
    }

    /**
     * Exposes the content view for changes that the setters do not cover.
     */
    public TextView getContentTextView() {
        return contentTextView;
    }
}
