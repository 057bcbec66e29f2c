/*
 * View binding for the emergency-login dialog layout: inflate creates the view tree, and bind
 * looks up the logo image, confirm button, title and message by id under the root and wraps them
 * with the root ConstraintLayout, which getRoot hands back. Both inflate overloads end in bind, so
 * a layout missing any required child fails when the binding is created rather than later. Every
 * method first offers its call to the static $ic interceptor and returns the interceptor's object
 * when it gives a non-null result; only when $ic is null or returns null does the normal body run.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.callaria.superclass.gtui.widget.button.GTUIButton;
import com.callaria.superclass.gtui.widget.textview.GTUITextView;

public final class AccountDialogEmergencyLoginBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so any
     * other root type fails there.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public GTUIButton confirmButton;

    @NonNull
    public ImageView logoImage;

    @NonNull
    public GTUITextView messageText;

    @NonNull
    public GTUITextView titleText;

    private AccountDialogEmergencyLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoImage,
            @NonNull GTUIButton confirmButton,
            @NonNull GTUITextView titleText,
            @NonNull GTUITextView messageText) {
        Interceptable interceptable = $ic;
        // An installed hotfix may take over construction
        if (interceptable != null) {
            // Arguments are packed in the constructor's parameter order (root, logo, button,
            // title, message), not field order, so the interceptor sees them by those indices.
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = logoImage;
            args[2] = confirmButton;
            args[3] = titleText;
            args[4] = messageText;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag set by invokeUnInit means the interceptor runs the constructor
            // body itself; returning here leaves this code's field assignments undone.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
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
     * Looks the four children up one at a time and stops at the first one not found; id always
     * holds the last id tried, so the exception names exactly that view. For example, a layout
     * lacking the confirm button ends with id = emergencyConfirmButton, and the title and message
     * are never looked up.
     */
    @NonNull
    public static AccountDialogEmergencyLoginBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (AccountDialogEmergencyLoginBinding) result.objValue;
            }
        }
        int id = AccountResources.ViewIds.emergencyLogoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = AccountResources.ViewIds.emergencyConfirmButton;
            GTUIButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = AccountResources.ViewIds.emergencyTitleText;
                GTUITextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = AccountResources.ViewIds.emergencyMessageText;
                    GTUITextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        return new AccountDialogEmergencyLoginBinding(
                                (ConstraintLayout) rootView, logoImage, confirmButton, titleText, messageText);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static AccountDialogEmergencyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (AccountDialogEmergencyLoginBinding) result.objValue;
            }
        }
        // Delegates with a null parent and no attach; without a parent the inflater builds no
        // layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogEmergencyLoginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (AccountDialogEmergencyLoginBinding) result.objValue;
            }
        }
        // Inflates with attach false even when attachToParent is true: the parent still supplies
        // layout params, the view is added explicitly below, and bind receives the inflated root
        // rather than the parent. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(AccountResources.LayoutIds.accountDialogEmergencyLogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
