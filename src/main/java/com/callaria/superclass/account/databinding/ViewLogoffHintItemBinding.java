/*
 * Binds the title and hint text views of a logoff hint item layout whose root is a
 * ConstraintLayout. inflate creates the layout and passes it to bind, which finds both text views
 * by id and constructs the binding. getRoot hands back the root. Each method first lets the static
 * Titan Interceptable answer and uses its result when that is non-null.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewLogoffHintItemBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public TextView hintText;
    @NonNull
    public TextView titleText;

    /**
     * Receives the views bind found. If the interceptor's context flag has its lowest bit set,
     * construction is handed to the patch and the fields are left unassigned here.
     */
    private ViewLogoffHintItemBinding(@NonNull ConstraintLayout root, @NonNull TextView hintText,
            @NonNull TextView titleText) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = root;
            os[1] = hintText;
            os[2] = titleText;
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
        this.hintText = hintText;
        this.titleText = titleText;
    }

    /**
     * Finds the hint text first, then the title. If the hint text is missing, id stays
     * logoff_hint_text; if only the title is missing, id becomes logoff_hint_title. Either way,
     * the exception names the view that was not found.
     */
    @NonNull
    public static ViewLogoffHintItemBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the interceptor is returned as the binding, and the lookups
            // are skipped.
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ViewLogoffHintItemBinding) result.objValue;
            }
        }
        int id = AccountResources.id.logoff_hint_text;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText != null) {
            id = AccountResources.id.logoff_hint_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // throws ClassCastException.
                return new ViewLogoffHintItemBinding((ConstraintLayout) rootView, hintText, titleText);
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same as the three-argument inflate with no parent and no attaching, so the caller must place
     * the returned root.
     */
    @NonNull
    public static ViewLogoffHintItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ViewLogoffHintItemBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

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
     * Inflates with attachToRoot false, so layout params come from parent while the view stays
     * detached until addView. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ViewLogoffHintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ViewLogoffHintItemBinding) result.objValue;
            }
        }
        View view = inflater.inflate(AccountResources.layout.view_logoff_hint_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
