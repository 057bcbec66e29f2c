/*
 * Plain Dialog whose public final fields carry the class number, lesson id and type it was built
 * for. The constructor sets the title and a single hinted EditText, so show() alone displays it.
 */
package com.callaria.superclass.common.comment;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

/** The comment dialog of a lesson: which class, lesson and comment type it is for. */
public class CommentInfo extends Dialog {
    public final String clazzNumber;
    public final String lessonId;
    public final int type;

    public CommentInfo(Context context, String clazzNumber, String lessonId, int type) {
        super(context);
        this.clazzNumber = clazzNumber;
        this.lessonId = lessonId;
        this.type = type;
        setTitle("评价");
        EditText input = new EditText(context);
        input.setHint("说说你的感受");
        setContentView(input);
    }
}
