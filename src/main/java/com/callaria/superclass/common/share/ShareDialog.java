/*
 * A dialog of three stacked buttons. Each click first dismisses the dialog, then calls the
 * matching method of the listener given to setListener. The listener is read at click time, so it
 * can be set or replaced after construction.
 */
package com.callaria.superclass.common.share;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/** Bottom choice of what to do with an image: save it, send it to a WeChat chat, post it to Moments. */
public class ShareDialog extends Dialog {
    /**
     * Null until setListener is called; until then a click only dismisses.
     */
    private ShareDialogListener listener;

    public ShareDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(button(context, "保存图片", () -> listener.onSaveClick()));
        root.addView(button(context, "微信好友", () -> listener.onWechatSessionClick()));
        root.addView(button(context, "朋友圈", () -> listener.onWechatTimelineClick()));
        setContentView(root);
    }

    private Button button(Context context, String text, Runnable action) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(v -> {
            // Dismissing comes before the null check, so the dialog closes even when no listener
            // is set.
            dismiss();
            if (listener != null) {
                action.run();
            }
        });
        return b;
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public interface ShareDialogListener {
        void onSaveClick();

        void onWechatSessionClick();

        void onWechatTimelineClick();
    }
}
