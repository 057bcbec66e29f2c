/*
 * Binds the views of the view_immersive_tracing layout, whose root is a FrameLayout, to typed
 * final fields so callers reach them without repeated lookups. Callers either call inflate, which
 * inflates the layout and then binds it, or call bind on a view tree they already inflated. bind
 * looks up each id beneath the root in the order the fields are declared. It throws at the first
 * id it cannot find, so a binding object exists only when every view is present. getRoot hands the
 * root back for adding to a window or parent.
 */
package com.callaria.superclass.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callaria.superclass.immersive.ui.component.tracing.TracingSpineView;
import com.callaria.superclass.live.R;
import com.valdenix.hanzi.tracing.TracingCanvasView;

/** View binding of view_immersive_tracing.xml (the character-tracing book). */
public final class ViewImmersiveTracingBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the FrameLayout that bind received,
     * not a view found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is assigned once by the constructor and is never null, because bind
     * throws before construction if any lookup fails.
     */
    @NonNull
    public final LinearLayout tracingScroll;

    /**
     * Declared as plain View, so whatever view class carries this id in the layout binds without a
     * cast error; the same holds for the other plain View fields.
     */
    @NonNull
    public final View tracingRollerLeft;

    @NonNull
    public final View tracingRollerShadowLeft;

    @NonNull
    public final LinearLayout tracingLeftPage;

    /**
     * The TextView fields accept any TextView subclass with that id, Button included.
     */
    @NonNull
    public final TextView tracingProgressPill;

    @NonNull
    public final LinearLayout tracingCardRow;

    @NonNull
    public final TextView tracingTip;

    @NonNull
    public final TextView tracingBtnRewrite;

    @NonNull
    public final TextView tracingBtnSubmit;

    /**
     * Typed as TracingSpineView, so bind throws ClassCastException if the view with this id is of
     * another class.
     */
    @NonNull
    public final TracingSpineView tracingSpine;

    @NonNull
    public final FrameLayout tracingRightPage;

    /**
     * The same rule as the spine applies: the view with this id must be a TracingCanvasView or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TracingCanvasView tracingCanvas;

    @NonNull
    public final View tracingRollerShadowRight;

    @NonNull
    public final View tracingRollerRight;

    @NonNull
    public final View tracingBinderTop;

    @NonNull
    public final View tracingBinderBottom;

    @NonNull
    public final TextView tracingTimer;

    @NonNull
    public final TextView tracingBtnHint;

    /**
     * The dialog fields from here on are required like all others, so a layout without them fails
     * bind with the missing-view exception.
     */
    @NonNull
    public final FrameLayout tracingDialogMask;

    @NonNull
    public final LinearLayout tracingDialogCard;

    @NonNull
    public final TextView tracingDialogMessage;

    @NonNull
    public final LinearLayout tracingDialogButtons;

    @NonNull
    public final TextView tracingBtnCancel;

    @NonNull
    public final TextView tracingBtnConfirmRewrite;

    /**
     * Private, so instances come only from bind or inflate. The parameter order matches the field
     * order and the call in bind, so a new view needs a field, a parameter here and a lookup in
     * bind.
     */
    private ViewImmersiveTracingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tracingScroll, @NonNull View tracingRollerLeft, @NonNull View tracingRollerShadowLeft, @NonNull LinearLayout tracingLeftPage, @NonNull TextView tracingProgressPill, @NonNull LinearLayout tracingCardRow, @NonNull TextView tracingTip, @NonNull TextView tracingBtnRewrite, @NonNull TextView tracingBtnSubmit, @NonNull TracingSpineView tracingSpine, @NonNull FrameLayout tracingRightPage, @NonNull TracingCanvasView tracingCanvas, @NonNull View tracingRollerShadowRight, @NonNull View tracingRollerRight, @NonNull View tracingBinderTop, @NonNull View tracingBinderBottom, @NonNull TextView tracingTimer, @NonNull TextView tracingBtnHint, @NonNull FrameLayout tracingDialogMask, @NonNull LinearLayout tracingDialogCard, @NonNull TextView tracingDialogMessage, @NonNull LinearLayout tracingDialogButtons, @NonNull TextView tracingBtnCancel, @NonNull TextView tracingBtnConfirmRewrite) {
        this.rootView = rootView;
        this.tracingScroll = tracingScroll;
        this.tracingRollerLeft = tracingRollerLeft;
        this.tracingRollerShadowLeft = tracingRollerShadowLeft;
        this.tracingLeftPage = tracingLeftPage;
        this.tracingProgressPill = tracingProgressPill;
        this.tracingCardRow = tracingCardRow;
        this.tracingTip = tracingTip;
        this.tracingBtnRewrite = tracingBtnRewrite;
        this.tracingBtnSubmit = tracingBtnSubmit;
        this.tracingSpine = tracingSpine;
        this.tracingRightPage = tracingRightPage;
        this.tracingCanvas = tracingCanvas;
        this.tracingRollerShadowRight = tracingRollerShadowRight;
        this.tracingRollerRight = tracingRollerRight;
        this.tracingBinderTop = tracingBinderTop;
        this.tracingBinderBottom = tracingBinderBottom;
        this.tracingTimer = tracingTimer;
        this.tracingBtnHint = tracingBtnHint;
        this.tracingDialogMask = tracingDialogMask;
        this.tracingDialogCard = tracingDialogCard;
        this.tracingDialogMessage = tracingDialogMessage;
        this.tracingDialogButtons = tracingDialogButtons;
        this.tracingBtnCancel = tracingBtnCancel;
        this.tracingBtnConfirmRewrite = tracingBtnConfirmRewrite;
    }

    /**
     * Returns the same FrameLayout that was bound, typed narrower than the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it; the result's getRoot is the inflated FrameLayout whether
     * or not it was attached.
     */
    @NonNull
    public static ViewImmersiveTracingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params from parent but returns the layout's own
        // root instead of parent, which bind needs.
        View root = inflater.inflate(R.layout.view_immersive_tracing, parent, false);
        // addView runs on parent, so attachToParent true needs a non-null parent; the view is
        // added with the params made at inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated tree: rootView must be the layout's FrameLayout root, and each
     * required id must sit below it.
     */
    @NonNull
    public static ViewImmersiveTracingBinding bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when no view has the id. Its generic result is cast on
        // assignment, so a view of the wrong class throws ClassCastException here.
        LinearLayout tracingScroll = ViewBindings.findChildViewById(rootView, R.id.tracingScroll);
        if (tracingScroll == null) {
            throw missing(rootView, R.id.tracingScroll);
        }
        View tracingRollerLeft = ViewBindings.findChildViewById(rootView, R.id.tracingRollerLeft);
        if (tracingRollerLeft == null) {
            throw missing(rootView, R.id.tracingRollerLeft);
        }
        View tracingRollerShadowLeft = ViewBindings.findChildViewById(rootView, R.id.tracingRollerShadowLeft);
        if (tracingRollerShadowLeft == null) {
            throw missing(rootView, R.id.tracingRollerShadowLeft);
        }
        LinearLayout tracingLeftPage = ViewBindings.findChildViewById(rootView, R.id.tracingLeftPage);
        if (tracingLeftPage == null) {
            throw missing(rootView, R.id.tracingLeftPage);
        }
        TextView tracingProgressPill = ViewBindings.findChildViewById(rootView, R.id.tracingProgressPill);
        if (tracingProgressPill == null) {
            throw missing(rootView, R.id.tracingProgressPill);
        }
        LinearLayout tracingCardRow = ViewBindings.findChildViewById(rootView, R.id.tracingCardRow);
        if (tracingCardRow == null) {
            throw missing(rootView, R.id.tracingCardRow);
        }
        TextView tracingTip = ViewBindings.findChildViewById(rootView, R.id.tracingTip);
        if (tracingTip == null) {
            throw missing(rootView, R.id.tracingTip);
        }
        TextView tracingBtnRewrite = ViewBindings.findChildViewById(rootView, R.id.tracingBtnRewrite);
        if (tracingBtnRewrite == null) {
            throw missing(rootView, R.id.tracingBtnRewrite);
        }
        TextView tracingBtnSubmit = ViewBindings.findChildViewById(rootView, R.id.tracingBtnSubmit);
        if (tracingBtnSubmit == null) {
            throw missing(rootView, R.id.tracingBtnSubmit);
        }
        TracingSpineView tracingSpine = ViewBindings.findChildViewById(rootView, R.id.tracingSpine);
        if (tracingSpine == null) {
            throw missing(rootView, R.id.tracingSpine);
        }
        FrameLayout tracingRightPage = ViewBindings.findChildViewById(rootView, R.id.tracingRightPage);
        if (tracingRightPage == null) {
            throw missing(rootView, R.id.tracingRightPage);
        }
        TracingCanvasView tracingCanvas = ViewBindings.findChildViewById(rootView, R.id.tracingCanvas);
        if (tracingCanvas == null) {
            throw missing(rootView, R.id.tracingCanvas);
        }
        View tracingRollerShadowRight = ViewBindings.findChildViewById(rootView, R.id.tracingRollerShadowRight);
        if (tracingRollerShadowRight == null) {
            throw missing(rootView, R.id.tracingRollerShadowRight);
        }
        View tracingRollerRight = ViewBindings.findChildViewById(rootView, R.id.tracingRollerRight);
        if (tracingRollerRight == null) {
            throw missing(rootView, R.id.tracingRollerRight);
        }
        View tracingBinderTop = ViewBindings.findChildViewById(rootView, R.id.tracingBinderTop);
        if (tracingBinderTop == null) {
            throw missing(rootView, R.id.tracingBinderTop);
        }
        View tracingBinderBottom = ViewBindings.findChildViewById(rootView, R.id.tracingBinderBottom);
        if (tracingBinderBottom == null) {
            throw missing(rootView, R.id.tracingBinderBottom);
        }
        TextView tracingTimer = ViewBindings.findChildViewById(rootView, R.id.tracingTimer);
        if (tracingTimer == null) {
            // Each check stops bind at the first missing id, so later ids are never looked up. For
            // example, a layout lacking only tracingTimer fails here, naming tracingTimer, after
            // the sixteen lookups before it succeeded.
            throw missing(rootView, R.id.tracingTimer);
        }
        TextView tracingBtnHint = ViewBindings.findChildViewById(rootView, R.id.tracingBtnHint);
        if (tracingBtnHint == null) {
            throw missing(rootView, R.id.tracingBtnHint);
        }
        FrameLayout tracingDialogMask = ViewBindings.findChildViewById(rootView, R.id.tracingDialogMask);
        if (tracingDialogMask == null) {
            throw missing(rootView, R.id.tracingDialogMask);
        }
        LinearLayout tracingDialogCard = ViewBindings.findChildViewById(rootView, R.id.tracingDialogCard);
        if (tracingDialogCard == null) {
            throw missing(rootView, R.id.tracingDialogCard);
        }
        TextView tracingDialogMessage = ViewBindings.findChildViewById(rootView, R.id.tracingDialogMessage);
        if (tracingDialogMessage == null) {
            throw missing(rootView, R.id.tracingDialogMessage);
        }
        LinearLayout tracingDialogButtons = ViewBindings.findChildViewById(rootView, R.id.tracingDialogButtons);
        if (tracingDialogButtons == null) {
            throw missing(rootView, R.id.tracingDialogButtons);
        }
        TextView tracingBtnCancel = ViewBindings.findChildViewById(rootView, R.id.tracingBtnCancel);
        if (tracingBtnCancel == null) {
            throw missing(rootView, R.id.tracingBtnCancel);
        }
        TextView tracingBtnConfirmRewrite = ViewBindings.findChildViewById(rootView, R.id.tracingBtnConfirmRewrite);
        if (tracingBtnConfirmRewrite == null) {
            throw missing(rootView, R.id.tracingBtnConfirmRewrite);
        }
        // The root is cast only after every lookup passes, so a root that is not a FrameLayout
        // throws ClassCastException here.
        return new ViewImmersiveTracingBinding((FrameLayout) rootView, tracingScroll, tracingRollerLeft, tracingRollerShadowLeft, tracingLeftPage, tracingProgressPill, tracingCardRow, tracingTip, tracingBtnRewrite, tracingBtnSubmit, tracingSpine, tracingRightPage, tracingCanvas, tracingRollerShadowRight, tracingRollerRight, tracingBinderTop, tracingBinderBottom, tracingTimer, tracingBtnHint, tracingDialogMask, tracingDialogCard, tracingDialogMessage, tracingDialogButtons, tracingBtnCancel, tracingBtnConfirmRewrite);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and ends bind.
     * The message carries the full resource name from the root's Resources, in the
     * package:id/tracingTimer form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
