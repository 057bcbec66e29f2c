/*
 * Binds a layout with a RelativeLayout root that holds one ImageView and two TextViews, using the
 * same child ids, xb, Ik and Jk, as ShanyanLeftTopViewBinding but inflating R.layout.O4. The
 * inflate methods create the root and pass it to bind, which finds the three children in order and
 * throws a NullPointerException naming the first missing one. Only then does the private
 * constructor store them. Each method first lets the static $ic interceptor answer, and it runs
 * its own body only when that hook is null or returns null.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.account.R;

public final class ShanyanLeftTopViewOldBinding implements ViewBinding {
    /**
     * Static hook tried before each method body; a non-null InterceptResult from it takes the
     * place of the method's own result.
     */
    public static Interceptable $ic;
    @NonNull
    public ImageView iconView;
    /**
     * Holds the view bind received, cast to RelativeLayout, which is also what getRoot returns.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView titleText;
    public transient FieldHolder $fh;

    /**
     * Reached only from bind with three non-null children, so no field is ever left null on the
     * plain path.
     */
    private ShanyanLeftTopViewOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        // Lets a Titan patch take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{rootView, iconView, titleText, subtitleText};
            // If the interceptor turns on the lowest bit of context.flag, the patch runs the body
            // on this instance and the assignments below are skipped.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Delegates with a null parent and no attach, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ShanyanLeftTopViewOldBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, inflater);
            if (invokeL != null) {
                return (ShanyanLeftTopViewOldBinding) invokeL.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.O4 detached and adds it to parent only when attachToParent is true; in
     * that case parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ShanyanLeftTopViewOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (invokeLLZ != null) {
                return (ShanyanLeftTopViewOldBinding) invokeLLZ.objValue;
            }
        }
        View root = inflater.inflate(R.layout.O4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run icon, title, then subtitle, each only if the one before succeeded. id keeps the
     * last id tried; for example, a missing R.id.xb stops the chain at once, and the message names
     * xb.
     */
    @NonNull
    public static ShanyanLeftTopViewOldBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, rootView);
            if (invokeL != null) {
                return (ShanyanLeftTopViewOldBinding) invokeL.objValue;
            }
        }
        int id = R.id.xb;
        // A non-ImageView under this id makes the cast throw ClassCastException before any null
        // check.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.Ik;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.Jk;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // All three children were found; casting the root to RelativeLayout throws if
                    // the layout uses another root type.
                    return new ShanyanLeftTopViewOldBinding((RelativeLayout) rootView, iconView, titleText, subtitleText);
                }
            }
        }
        // Shared failure path: getResourceName gives the missing id's name for the message and
        // throws Resources.NotFoundException itself if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored RelativeLayout unless the interceptor supplies a result first.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (RelativeLayout) invokeV.objValue;
            }
        }
        return this.rootView;
    }
}
