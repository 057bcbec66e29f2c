/*
 * Binds the set-password layout to typed fields: a ConstraintLayout root holding a title TextView,
 * a HeadBar, a submit Button, a LoginEditTextView for input and a hint TextView. inflate loads the
 * layout and optionally attaches it. bind then looks up the five children by id, throwing
 * NullPointerException for the first one missing, and passes them to the private constructor. Each
 * static method and getRoot first defer to the static $ic interceptor and return its result when
 * it gives one; the constructor defers when the interceptor sets a flag.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.callaria.superclass.ui.header.HeadBar;

/**
 * Field order differs from the constructor's parameter order. The two TextViews, titleText and
 * hintText, are told apart there only by position.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
    public static Interceptable $ic;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public HeadBar headBar;

    @NonNull
    public TextView hintText;

    @NonNull
    public LoginEditTextView passwordInput;

    @NonNull
    public Button submit;

    @NonNull
    public TextView titleText;

    public transient FieldHolder $fh;

    private ActivitySetPasswordBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull HeadBar headBar, @NonNull Button button, @NonNull LoginEditTextView loginEditTextView, @NonNull TextView textView2) {
        // When the interceptor sets bit 1 of flag, it takes over construction and this body
        // assigns none of the fields below.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {constraintLayout, textView, headBar, button, loginEditTextView, textView2};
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
        // Parameters follow bind's lookup order: textView is set_password_title and textView2 is
        // set_password_hint. Swapping them would still compile but bind the wrong views.
        this.titleText = textView;
        this.headBar = headBar;
        this.submit = button;
        this.passwordInput = loginEditTextView;
        this.hintText = textView2;
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, view)) == null) {
            // Lookups run title, head bar, submit, input, hint. i always names the one just
            // searched, so with both title and hint missing, the exception reports
            // set_password_title.
            int i = AccountResources.ViewIds.set_password_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = AccountResources.ViewIds.set_password_head_bar;
                HeadBar headBar = (HeadBar) ViewBindings.findChildViewById(view, i);
                if (headBar != null) {
                    i = AccountResources.ViewIds.set_password_submit;
                    Button button = (Button) ViewBindings.findChildViewById(view, i);
                    if (button != null) {
                        i = AccountResources.ViewIds.set_password_input;
                        LoginEditTextView loginEditTextView = (LoginEditTextView) ViewBindings.findChildViewById(view, i);
                        if (loginEditTextView != null) {
                            i = AccountResources.ViewIds.set_password_hint;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // throws ClassCastException rather than the missing-view
                                // exception.
                                return new ActivitySetPasswordBinding((ConstraintLayout) view, textView, headBar, button, loginEditTextView, textView2);
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. Example: title, head bar and submit are found
            // but input is missing, so the message names set_password_input.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return (ActivitySetPasswordBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Equivalent to inflating with no parent and no attach.
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null) ? inflate(layoutInflater, null, false) : (ActivitySetPasswordBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, z)) == null) {
            // viewGroup only shapes the root's layout params here, and z alone decides attachment.
            // z true requires a non-null viewGroup.
            View inflate = layoutInflater.inflate(AccountResources.LayoutIds.activity_set_password, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (ActivitySetPasswordBinding) invokeLLZ.objValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the stored root without another lookup.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (ConstraintLayout) invokeV.objValue;
    }
}
