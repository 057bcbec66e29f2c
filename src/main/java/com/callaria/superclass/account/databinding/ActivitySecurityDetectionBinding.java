/*
 * Binds the security detection layout, whose ConstraintLayout root holds twelve required children:
 * four TextViews, two Buttons, two LoginEditTextViews with their two FrameLayouts, an ImageView
 * and an inner ConstraintLayout. inflate loads the layout and calls bind. bind searches the
 * children one at a time and stops with a NullPointerException at the first absent one. When all
 * are found, it calls the private constructor, which copies them into public fields. Each static
 * method and getRoot first hand their arguments to the static $ic interceptor and return its
 * result when it yields one; the constructor defers to it when a flag is set.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.account.AccountResources;
import com.callaria.superclass.account.LoginEditTextView;

/**
 * The two ConstraintLayout fields differ: rootView is the inflated root itself, while
 * buttonContainer is a child found by id.
 */
public final class ActivitySecurityDetectionBinding implements ViewBinding {
    /**
     * While this is null, every method skips its interceptor branch.
     */
    public static Interceptable $ic;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Button buttonConfirm;

    @NonNull
    public ConstraintLayout buttonContainer;

    @NonNull
    public Button buttonVerifyNext;

    /**
     * Set from the view with id security_cash_edit, and frameCash comes from security_cash_frame.
     * The code pair uses the matching security_code ids.
     */
    @NonNull
    public LoginEditTextView cashEdittextView;

    @NonNull
    public LoginEditTextView codeEdittextView;

    @NonNull
    public FrameLayout frameCash;

    @NonNull
    public FrameLayout frameCode;

    /**
     * Required like every other child, so bind fails if the layout lacks security_red_alert.
     */
    @NonNull
    public ImageView imgRedAlert;

    @NonNull
    public TextView tvCashAlert;

    @NonNull
    public TextView tvContent;

    @NonNull
    public TextView tvLoginFailReason;

    @NonNull
    public TextView tvSecurityDiscription;

    /**
     * Transient, and never touched by this class.
     */
    public transient FieldHolder $fh;

    /**
     * Parameter order follows the lookups in bind, not the field order above. Several share a type
     * (four TextViews, two Buttons, two LoginEditTextViews, two FrameLayouts), so a swapped
     * argument compiles but wires, for example, the cash field to the code field.
     */
    private ActivitySecurityDetectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull Button button, @NonNull ConstraintLayout constraintLayout2, @NonNull Button button2, @NonNull LoginEditTextView loginEditTextView, @NonNull TextView textView3, @NonNull LoginEditTextView loginEditTextView2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView4) {
        // The interceptor receives all thirteen arguments in constructor order. When it sets bit 1
        // of flag, it runs the body with this as thisArg and the assignments below are skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {constraintLayout, textView, textView2, imageView, button, constraintLayout2, button2, loginEditTextView, textView3, loginEditTextView2, frameLayout, frameLayout2, textView4};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = constraintLayout;
        // Traced from the call in bind, the TextViews map as follows: textView is
        // security_content, textView2 is security_description, textView3 is security_cash_alert
        // and textView4 is security_login_fail_reason.
        this.tvContent = textView;
        this.tvSecurityDiscription = textView2;
        this.imgRedAlert = imageView;
        this.buttonConfirm = button;
        this.buttonContainer = constraintLayout2;
        this.buttonVerifyNext = button2;
        this.cashEdittextView = loginEditTextView;
        this.tvCashAlert = textView3;
        this.codeEdittextView = loginEditTextView2;
        this.frameCash = frameLayout;
        this.frameCode = frameLayout2;
        this.tvLoginFailReason = textView4;
    }

    @NonNull
    public static ActivitySecurityDetectionBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A null InterceptResult sends control down the lookup chain; a non-null one has its
        // objValue returned.
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, view)) == null) {
            // The order of these lookups decides which id the exception reports when several views
            // are missing. id always holds the one just searched.
            int id = AccountResources.ViewIds.security_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = AccountResources.ViewIds.security_description;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = AccountResources.ViewIds.security_red_alert;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = AccountResources.ViewIds.security_confirm_button;
                        Button button = (Button) ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            id = AccountResources.ViewIds.security_button_container;
                            // This ConstraintLayout is the child named security_button_container,
                            // separate from the root that is cast in the constructor call.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout != null) {
                                id = AccountResources.ViewIds.security_verify_next_button;
                                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                                if (button2 != null) {
                                    id = AccountResources.ViewIds.security_cash_edit;
                                    LoginEditTextView loginEditTextView = (LoginEditTextView) ViewBindings.findChildViewById(view, id);
                                    if (loginEditTextView != null) {
                                        id = AccountResources.ViewIds.security_cash_alert;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = AccountResources.ViewIds.security_code_edit;
                                            LoginEditTextView loginEditTextView2 = (LoginEditTextView) ViewBindings.findChildViewById(view, id);
                                            if (loginEditTextView2 != null) {
                                                id = AccountResources.ViewIds.security_cash_frame;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (frameLayout != null) {
                                                    id = AccountResources.ViewIds.security_code_frame;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (frameLayout2 != null) {
                                                        id = AccountResources.ViewIds.security_login_fail_reason;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            // Reached only after all twelve lookups succeed. The
                                                            // root is cast to ConstraintLayout, so binding any
                                                            // other view type throws ClassCastException.
                                                            return new ActivitySecurityDetectionBinding((ConstraintLayout) view, textView, textView2, imageView, button, constraintLayout, button2, loginEditTextView, textView3, loginEditTextView2, frameLayout, frameLayout2, textView4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if every view up to security_cash_alert is found but security_code_edit is
            // not, id holds that value and the message gives its resource name. Later ids are
            // never searched.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return (ActivitySecurityDetectionBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivitySecurityDetectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Delegates with a null parent and attach false, giving a detached view.
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null) ? inflate(layoutInflater, null, false) : (ActivitySecurityDetectionBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivitySecurityDetectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, z)) == null) {
            // Attach is always false here. viewGroup only informs the root's layout params, and
            // attaching happens in the next step when z is set.
            View inflate = layoutInflater.inflate(AccountResources.LayoutIds.activity_security_detection, viewGroup, false);
            // z true with a null viewGroup throws NullPointerException at addView.
            if (z) {
                viewGroup.addView(inflate);
            }
            // bind runs after attaching, so a missing child throws while the view stays in
            // viewGroup.
            return bind(inflate);
        }
        return (ActivitySecurityDetectionBinding) invokeLLZ.objValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns rootView, the view originally passed to bind.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (ConstraintLayout) invokeV.objValue;
    }
}
