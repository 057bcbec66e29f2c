/*
 * View binding for the phone-binding success screen: it ties the root ConstraintLayout to a
 * success icon, a title, a divider, a message and an action text. inflate turns
 * activityBindPhoneSuccess into a view tree and passes its root to bind, which locates the five
 * children by id and throws if any is absent, so a binding built by bind has every field filled.
 * Every entry point first defers to the static $ic interceptor and uses its object only when it
 * returns non-null.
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

public final class ActivityBindPhoneSuccessBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView actionText;

    /**
     * Typed as a plain View, so bind accepts any view type under bindPhoneDivider.
     */
    @NonNull
    public View divider;

    @NonNull
    public TextView messageText;

    @NonNull
    public ImageView successIcon;

    @NonNull
    public TextView titleText;

    private ActivityBindPhoneSuccessBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView successIcon,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull TextView messageText,
            @NonNull TextView actionText) {
        Interceptable interceptable = $ic;
        // An installed hotfix may take over construction
        if (interceptable != null) {
            // args mirrors the constructor parameters by position: 0 root, 1 successIcon, 2
            // titleText, 3 divider, 4 messageText, 5 actionText.
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[6];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = successIcon;
            args[2] = titleText;
            args[3] = divider;
            args[4] = messageText;
            args[5] = actionText;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of context.flag hands construction to the interceptor's invokeInitBody; the
            // return then skips the field stores, so what the fields hold depends on that body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.successIcon = successIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * Answers with the interceptor's object when it returns one, otherwise with the root stored at
     * construction.
     */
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
     * Walks icon, title, divider, message and action in that order; each id assignment happens
     * before its lookup, so when, say, the divider is missing, id is bindPhoneDivider and the last
     * two lookups never run.
     */
    @NonNull
    public static ActivityBindPhoneSuccessBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityBindPhoneSuccessBinding) result.objValue;
            }
        }
        int id = AccountResources.ViewIds.bindPhoneSuccessIcon;
        ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
        if (successIcon != null) {
            id = AccountResources.ViewIds.bindPhoneTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AccountResources.ViewIds.bindPhoneDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = AccountResources.ViewIds.bindPhoneMessageText;
                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        id = AccountResources.ViewIds.bindPhoneActionText;
                        TextView actionText = ViewBindings.findChildViewById(rootView, id);
                        if (actionText != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found, so a missing child is reported before a wrong root type
                            // would be.
                            return new ActivityBindPhoneSuccessBinding(
                                    (ConstraintLayout) rootView,
                                    successIcon,
                                    titleText,
                                    divider,
                                    messageText,
                                    actionText);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the message ends with the full resource
        // name of that id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ActivityBindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityBindPhoneSuccessBinding) result.objValue;
            }
        }
        // Delegates with a null parent and attachToParent false, returning a root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityBindPhoneSuccessBinding) result.objValue;
            }
        }
        // attach is passed as false so inflate returns the layout root instead of the parent;
        // addView below does the attaching and throws on a null parent.
        View root =
                inflater.inflate(AccountResources.LayoutIds.activityBindPhoneSuccess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
