/*
 * Binds the child views of the login edit-text layout to typed fields, so callers need no
 * findViewById calls. inflate builds the view hierarchy from the layout resource and hands it to
 * bind. bind looks up each required child by id and passes them all to the private constructor,
 * and getRoot returns the outer ConstraintLayout. Every method first checks the static Titan
 * Interceptable; when it is set and returns a result, that result replaces the normal path.
 * Without it, a binding is built only once every child is found, so each field is non-null after
 * normal construction.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.callaria.superclass.ui.widget.ClipboardAuthorizeEditText;

public final class ViewLoginEditTextBinding implements ViewBinding {
    /**
     * Set by the Titan runtime when a patch is loaded; while it is null, each method runs its own
     * body unchanged.
     */
    public static Interceptable $ic;
    /**
     * Per-instance holder for the Titan runtime; being transient, Java serialization skips it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public TextView label;
    @NonNull
    public View divider;
    @NonNull
    public LinearLayout container;
    @NonNull
    public View separator;
    @NonNull
    public TextView subtitle;
    @NonNull
    public ImageView icon;
    @NonNull
    public ClipboardAuthorizeEditText input;
    @NonNull
    public ImageView clearIcon;
    @NonNull
    public ConstraintLayout bottomLayout;

    /**
     * Reached only from bind, after all ten views were found; it stores them as given.
     */
    private ViewLoginEditTextBinding(@NonNull ConstraintLayout root, @NonNull TextView label, @NonNull View divider,
            @NonNull LinearLayout container, @NonNull View separator, @NonNull TextView subtitle,
            @NonNull ImageView icon, @NonNull ClipboardAuthorizeEditText input, @NonNull ImageView clearIcon,
            @NonNull ConstraintLayout bottomLayout) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        // The arguments are packed in parameter order so the patch can read them. If the context
        // flag has its lowest bit set, the patch runs the body with this object, and the
        // constructor returns without assigning any field here.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[10];
            context.initArgs = os;
            os[0] = root;
            os[1] = label;
            os[2] = divider;
            os[3] = container;
            os[4] = separator;
            os[5] = subtitle;
            os[6] = icon;
            os[7] = input;
            os[8] = clearIcon;
            os[9] = bottomLayout;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Normal path, taken when no interceptor is set or its flag bit is clear.
        this.root = root;
        this.label = label;
        this.divider = divider;
        this.container = container;
        this.separator = separator;
        this.subtitle = subtitle;
        this.icon = icon;
        this.input = input;
        this.clearIcon = clearIcon;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Looks up the nine children in a fixed order and stops at the first one that is absent. id is
     * overwritten before each lookup, so on failure it still holds the id that was not found. For
     * example, if the label and divider exist but the container does not, id ends as
     * login_edit_container and the exception names that resource. rootView itself must be a
     * ConstraintLayout, or the cast on success throws ClassCastException.
     */
    @NonNull
    public static ViewLoginEditTextBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the interceptor is returned as the binding, and no lookup is
            // done.
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ViewLoginEditTextBinding) result.objValue;
            }
        }
        int id = AccountResources.id.login_edit_label;
        // findChildViewById searches the descendants of rootView. The cast to the expected widget
        // type throws ClassCastException if the layout uses another type for that id.
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = AccountResources.id.login_edit_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = AccountResources.id.login_edit_container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = AccountResources.id.login_edit_separator;
                    View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = AccountResources.id.login_edit_subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = AccountResources.id.login_edit_icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = AccountResources.id.login_edit_input;
                                ClipboardAuthorizeEditText input = (ClipboardAuthorizeEditText) ViewBindings
                                        .findChildViewById(rootView, id);
                                if (input != null) {
                                    id = AccountResources.id.login_edit_clear;
                                    ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (clearIcon != null) {
                                        id = AccountResources.id.login_edit_bottom_layout;
                                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings
                                                .findChildViewById(rootView, id);
                                        if (bottomLayout != null) {
                                            return new ViewLoginEditTextBinding((ConstraintLayout) rootView, label,
                                                    divider, container, separator, subtitle, icon, input, clearIcon,
                                                    bottomLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it.
     */
    @NonNull
    public static ViewLoginEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ViewLoginEditTextBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

    /**
     * Returns the stored root, unless the interceptor answers, in which case its object is
     * returned instead.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ConstraintLayout) result.objValue;
            }
        }
        return root;
    }

    /**
     * Inflates with attachToRoot false so that a given parent only supplies layout params, then
     * adds the view itself when attachToParent is true. In that case parent must be non-null, or
     * addView throws NullPointerException. The new view is bound and returned either way.
     */
    @NonNull
    public static ViewLoginEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ViewLoginEditTextBinding) result.objValue;
            }
        }
        View view = inflater.inflate(AccountResources.layout.view_login_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Any missing child makes bind throw, so a broken layout fails here rather than at a later
        // use.
        return bind(view);
    }
}
