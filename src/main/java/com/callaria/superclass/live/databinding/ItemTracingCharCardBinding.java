/*
 * Binds the tracing book's character card layout to typed fields. bind looks up seven required
 * child views by id under the given root and stops at the first missing one; otherwise it wraps
 * them together with the root. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, and then binds it, so both paths share the same lookups.
 */
package com.callaria.superclass.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callaria.superclass.live.R;

/** View binding of item_tracing_char_card.xml (one character card of the tracing book). */
public final class ItemTracingCharCardBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout: bind casts to it, so a layout whose top view has another
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout tracingPinyinBox;

    @NonNull
    public final TextView tracingPinyin;

    @NonNull
    public final FrameLayout tracingCardBox;

    @NonNull
    public final TextView tracingCharText;

    @NonNull
    public final FrameLayout tracingMarkBox;

    @NonNull
    public final ImageView tracingMarkDone;

    @NonNull
    public final ImageView tracingMarkCurrent;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ItemTracingCharCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tracingPinyinBox, @NonNull TextView tracingPinyin, @NonNull FrameLayout tracingCardBox, @NonNull TextView tracingCharText, @NonNull FrameLayout tracingMarkBox, @NonNull ImageView tracingMarkDone, @NonNull ImageView tracingMarkCurrent) {
        this.rootView = rootView;
        this.tracingPinyinBox = tracingPinyinBox;
        this.tracingPinyin = tracingPinyin;
        this.tracingCardBox = tracingCardBox;
        this.tracingCharText = tracingCharText;
        this.tracingMarkBox = tracingMarkBox;
        this.tracingMarkDone = tracingMarkDone;
        this.tracingMarkCurrent = tracingMarkCurrent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTracingCharCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the root takes layout params from
        // parent and addView happens below. When attachToParent is true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_tracing_char_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTracingCharCardBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants. Every lookup is required, and the
        // first missing id stops binding with a NullPointerException that names it.
        FrameLayout tracingPinyinBox = ViewBindings.findChildViewById(rootView, R.id.tracingPinyinBox);
        if (tracingPinyinBox == null) {
            throw missing(rootView, R.id.tracingPinyinBox);
        }
        TextView tracingPinyin = ViewBindings.findChildViewById(rootView, R.id.tracingPinyin);
        if (tracingPinyin == null) {
            throw missing(rootView, R.id.tracingPinyin);
        }
        FrameLayout tracingCardBox = ViewBindings.findChildViewById(rootView, R.id.tracingCardBox);
        if (tracingCardBox == null) {
            throw missing(rootView, R.id.tracingCardBox);
        }
        TextView tracingCharText = ViewBindings.findChildViewById(rootView, R.id.tracingCharText);
        if (tracingCharText == null) {
            throw missing(rootView, R.id.tracingCharText);
        }
        FrameLayout tracingMarkBox = ViewBindings.findChildViewById(rootView, R.id.tracingMarkBox);
        if (tracingMarkBox == null) {
            throw missing(rootView, R.id.tracingMarkBox);
        }
        ImageView tracingMarkDone = ViewBindings.findChildViewById(rootView, R.id.tracingMarkDone);
        if (tracingMarkDone == null) {
            throw missing(rootView, R.id.tracingMarkDone);
        }
        ImageView tracingMarkCurrent = ViewBindings.findChildViewById(rootView, R.id.tracingMarkCurrent);
        if (tracingMarkCurrent == null) {
            throw missing(rootView, R.id.tracingMarkCurrent);
        }
        // The root is cast only after all lookups, so a missing child is reported before a wrong
        // root type.
        return new ItemTracingCharCardBinding((LinearLayout) rootView, tracingPinyinBox, tracingPinyin, tracingCardBox, tracingCharText, tracingMarkBox, tracingMarkDone, tracingMarkCurrent);
    }

    /**
     * Builds the exception rather than throwing it, so bind can write throw missing(...). The
     * message gives the id through getResourceName, in the form package:id/name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
