/*
 * Binds the four children of the floating login notice layout (content, icon, message and title)
 * to typed fields. The layout is merged into a caller-supplied parent: inflate adds its children
 * to that parent, and bind then searches the parent. This makes the parent itself the root of the
 * binding. Each method first offers the call to the static Titan Interceptable and runs its own
 * body only when that returns nothing.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.account.AccountResources;

public final class ViewLoginFloatLayoutBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The view passed to bind; after inflate this is the parent group, not a view created from the
     * layout.
     */
    @NonNull
    public View root;
    @NonNull
    public View content;
    @NonNull
    public AppCompatImageView iconView;
    @NonNull
    public AppCompatTextView messageText;
    @NonNull
    public AppCompatTextView titleText;

    /**
     * Stores the views bind found. If the interceptor's flag has its lowest bit set, the patch
     * builds the object instead and no field is assigned here.
     */
    private ViewLoginFloatLayoutBinding(@NonNull View root, @NonNull View content, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[5];
            context.initArgs = os;
            os[0] = root;
            os[1] = content;
            os[2] = iconView;
            os[3] = messageText;
            os[4] = titleText;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.root = root;
        this.content = content;
        this.iconView = iconView;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Checks content, icon, message and title in that order. The first one missing leaves its id
     * in id, and that id's resource name goes into the NullPointerException. rootView is not cast,
     * so any View can serve as the root.
     */
    @NonNull
    public static ViewLoginFloatLayoutBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ViewLoginFloatLayoutBinding) result.objValue;
            }
        }
        int id = AccountResources.id.login_float_content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = AccountResources.id.login_float_icon;
            // The lookup result is cast to the AppCompat type, so a plain ImageView under this id
            // would throw ClassCastException.
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = AccountResources.id.login_float_message;
                AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = AccountResources.id.login_float_title;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new ViewLoginFloatLayoutBinding(rootView, content, iconView, messageText, titleText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout is a <merge>, so it is inflated straight into the parent and bound from it
    @NonNull
    public static ViewLoginFloatLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, inflater, parent);
            if (result != null) {
                return (ViewLoginFloatLayoutBinding) result.objValue;
            }
        }
        // A merge layout has no root of its own and needs a parent to inflate into; this check
        // fails early with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the merged children become direct
        // children of parent before bind runs.
        inflater.inflate(AccountResources.layout.view_login_float_layout, parent);
        return bind(parent);
    }

    /**
     * Returns the view given to bind, which after inflate is the parent, unless the interceptor
     * supplies an object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        return root;
    }
}
