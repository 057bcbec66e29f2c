/*
 * View binding for the account passcode screen: it wraps the root ConstraintLayout together with a
 * VerificationCodeInputView, a title, a subtitle, two icons and a resend text found by id. inflate
 * builds the tree from activityAccountPassword and hands the root to bind, which resolves all six
 * children or throws; only then does the private constructor store them. Each method gives the
 * static $ic interceptor the first chance to answer and falls back to its own body when $ic is
 * null or returns null.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.callaria.superclass.account.passcode.VerificationCodeInputView;

public final class ActivityAccountPasswordBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Returned by getRoot; bind assumes the passed view is a ConstraintLayout and casts it without
     * a check.
     */
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Looked up by the id iconView rather than by an id named for this screen.
     */
    @NonNull
    public ImageView leftIcon;

    @NonNull
    public ImageView rightIcon;

    @NonNull
    public VerificationCodeInputView passcodeInput;

    @NonNull
    public TextView resendText;

    @NonNull
    public TextView subtitleText;

    @NonNull
    public TextView titleText;

    private ActivityAccountPasswordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull VerificationCodeInputView passcodeInput,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull TextView resendText) {
        Interceptable interceptable = $ic;
        // An installed hotfix may take over construction
        if (interceptable != null) {
            // Seven arguments in constructor parameter order: root, passcodeInput, titleText,
            // subtitleText, leftIcon, rightIcon, resendText. This differs from the field
            // declaration order, so an interceptor reading args must use these indices.
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[7];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = passcodeInput;
            args[2] = titleText;
            args[3] = subtitleText;
            args[4] = leftIcon;
            args[5] = rightIcon;
            args[6] = resendText;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit sets bit 1 in the flag, the interceptor runs the constructor body
            // and the assignments below are skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Plain path: each view is stored as given; the constructor is private, so bind is its
        // only caller here and has already null-checked every argument.
        this.rootView = rootView;
        this.passcodeInput = passcodeInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.resendText = resendText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ConstraintLayout) result.objValue;
            }
        }
        return this.rootView;
    }

    /**
     * Checks the six children in a fixed order, nesting each lookup inside the success of the one
     * before; id is reassigned before each lookup, so after a miss it still names the view that
     * failed. For example, if the passcode input, title, subtitle and left icon exist but the
     * right icon does not, id ends as passwordRightIcon and the resend text is never looked up.
     */
    @NonNull
    public static ActivityAccountPasswordBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityAccountPasswordBinding) result.objValue;
            }
        }
        int id = AccountResources.ViewIds.passwordPasscodeInput;
        VerificationCodeInputView passcodeInput = ViewBindings.findChildViewById(rootView, id);
        if (passcodeInput != null) {
            id = AccountResources.ViewIds.passwordTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AccountResources.ViewIds.passwordSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = AccountResources.ViewIds.iconView;
                    ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                    if (leftIcon != null) {
                        id = AccountResources.ViewIds.passwordRightIcon;
                        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            id = AccountResources.ViewIds.passwordResendText;
                            TextView resendText = ViewBindings.findChildViewById(rootView, id);
                            if (resendText != null) {
                                return new ActivityAccountPasswordBinding(
                                        (ConstraintLayout) rootView,
                                        passcodeInput,
                                        titleText,
                                        subtitleText,
                                        leftIcon,
                                        rightIcon,
                                        resendText);
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityAccountPasswordBinding) result.objValue;
            }
        }
        // Convenience overload: no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountPasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityAccountPasswordBinding) result.objValue;
            }
        }
        // Inflated detached and added by hand when asked, so bind gets the layout root rather than
        // the parent; passing attachToParent true requires a non-null parent.
        View root =
                inflater.inflate(AccountResources.LayoutIds.activityAccountPassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
