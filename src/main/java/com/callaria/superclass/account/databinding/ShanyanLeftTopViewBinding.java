/*
 * Binds a small layout whose RelativeLayout root holds one ImageView and two TextViews. Both
 * inflate methods end in bind, which looks up the icon and then the two texts by id and throws a
 * NullPointerException naming the first one missing. Only a full set of views reaches the private
 * constructor. Each method first offers its call to the static $ic interceptor and runs its own
 * body only when that hook is null or returns null.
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

public final class ShanyanLeftTopViewBinding implements ViewBinding {
    /**
     * Static hook checked before every method body; a non-null InterceptResult from it replaces
     * the normal result.
     */
    public static Interceptable $ic;
    @NonNull
    public ImageView iconView;
    /**
     * bind casts its argument to RelativeLayout before storing it here, so the inflated layout
     * must have that root type.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView titleText;
    public transient FieldHolder $fh;

    /**
     * Only bind calls this, after all three lookups have succeeded; the plain path just stores the
     * four views.
     */
    private ShanyanLeftTopViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        // Lets a Titan patch take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{rootView, iconView, titleText, subtitleText};
            // If the interceptor sets the lowest bit of context.flag, the patch builds this
            // instance and the assignments below never run.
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
     * Equivalent to the three-argument form with a null parent and attach set to false.
     */
    @NonNull
    public static ShanyanLeftTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, inflater);
            if (invokeL != null) {
                return (ShanyanLeftTopViewBinding) invokeL.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.N4 without attaching, adds the root to parent only on request, then binds
     * it. When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ShanyanLeftTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (invokeLLZ != null) {
                return (ShanyanLeftTopViewBinding) invokeLLZ.objValue;
            }
        }
        View root = inflater.inflate(R.layout.N4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups are nested so that each runs only after the previous one succeeds. id
     * keeps the last id tried; for example, if R.id.xb resolves but R.id.Ik does not, the
     * exception names Ik and R.id.Jk is never searched.
     */
    @NonNull
    public static ShanyanLeftTopViewBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, rootView);
            if (invokeL != null) {
                return (ShanyanLeftTopViewBinding) invokeL.objValue;
            }
        }
        int id = R.id.xb;
        // A view with this id of a class other than ImageView makes the cast throw
        // ClassCastException, not the missing-view error.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.Ik;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.Jk;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // Reached only with all three views found; the root is cast to RelativeLayout
                    // here.
                    return new ShanyanLeftTopViewBinding((RelativeLayout) rootView, iconView, titleText, subtitleText);
                }
            }
        }
        // Every failed lookup falls through to here. getResourceName turns the numeric id into its
        // name for the message and throws Resources.NotFoundException itself if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the RelativeLayout root stored by the constructor, unless the interceptor supplies a
     * value.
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
