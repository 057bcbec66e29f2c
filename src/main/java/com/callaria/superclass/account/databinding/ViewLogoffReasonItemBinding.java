/*
 * Binds the content area, reason text, check icon and free-text input of a logoff reason item
 * layout to typed fields. inflate creates the layout from the resource and passes it to bind. bind
 * looks up the four children and constructs the binding with the root cast to ConstraintLayout.
 * Each method first asks the static Titan Interceptable, and a non-null answer replaces the
 * method's own result.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ViewLogoffReasonItemBinding implements ViewBinding {
    /**
     * Null unless the Titan runtime installs a patch; each method checks it before doing its own
     * work.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public EditText reasonInput;
    @NonNull
    public ImageView checkIcon;
    @NonNull
    public TextView reasonText;

    /**
     * Called from bind with all four children. When the interceptor's flag has its lowest bit set,
     * the patch runs the body and this constructor returns before assigning any field.
     */
    private ViewLogoffReasonItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
            @NonNull EditText reasonInput, @NonNull ImageView checkIcon, @NonNull TextView reasonText) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[5];
            context.initArgs = os;
            os[0] = root;
            os[1] = contentLayout;
            os[2] = reasonInput;
            os[3] = checkIcon;
            os[4] = reasonText;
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
        this.contentLayout = contentLayout;
        this.reasonInput = reasonInput;
        this.checkIcon = checkIcon;
        this.reasonText = reasonText;
    }

    /**
     * Looks up content, input, check icon and reason text in that order, and returns only when all
     * four exist. id is set before each lookup. For example, a layout lacking only the check icon
     * ends with id equal to logoff_reason_check, and the exception reports that name.
     */
    @NonNull
    public static ViewLogoffReasonItemBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ViewLogoffReasonItemBinding) result.objValue;
            }
        }
        int id = AccountResources.id.logoff_reason_content;
        // contentLayout is a nested ConstraintLayout, separate from the root. Each cast in bind
        // throws ClassCastException if the layout uses another class for that id.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = AccountResources.id.logoff_reason_input;
            EditText reasonInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (reasonInput != null) {
                id = AccountResources.id.logoff_reason_check;
                ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (checkIcon != null) {
                    id = AccountResources.id.logoff_reason_text;
                    TextView reasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (reasonText != null) {
                        return new ViewLogoffReasonItemBinding((ConstraintLayout) rootView, contentLayout,
                                reasonInput, checkIcon, reasonText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException for an id with no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the returned
     * root.
     */
    @NonNull
    public static ViewLogoffReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ViewLogoffReasonItemBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root captured in the constructor, unless the interceptor supplies an object.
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
     * Inflates detached so that parent only supplies layout params, then adds the view to parent
     * when asked. In that case parent must be non-null. The inflated view is bound and returned
     * whether or not it was attached.
     */
    @NonNull
    public static ViewLogoffReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ViewLogoffReasonItemBinding) result.objValue;
            }
        }
        View view = inflater.inflate(AccountResources.layout.view_logoff_reason_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
