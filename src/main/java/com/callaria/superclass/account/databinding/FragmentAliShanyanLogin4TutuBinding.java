/*
 * Wraps the fragment_ali_shanyan_login_4_tutu layout. The inflate methods build the view tree and
 * pass its root to bind. bind finds the text view, the two image views and the linear layout by ID
 * and hands them to the private constructor, whose public fields callers then read directly. Every
 * method and the constructor first offer the call to the static interceptor $ic, and a non-null
 * result or a set flag replaces the normal path. A layout lacking any of the four views makes bind
 * throw rather than return a partial binding.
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

public final class FragmentAliShanyanLogin4TutuBinding implements ViewBinding {
    /**
     * Shared by all instances; while it is null, every method here skips interception and runs its
     * own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView imageView;
    @NonNull
    public ImageView imageView2;
    @NonNull
    public LinearLayout linearLayout;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public TextView textView;

    /**
     * Only bind calls this, and only after all four child views are found, so each argument is
     * non-null and rootView is the layout's top-level ConstraintLayout.
     */
    private FragmentAliShanyanLogin4TutuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {rootView, textView, imageView, linearLayout, imageView2};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // When the interceptor sets bit 1 of the flag, it runs the init body itself and this
            // constructor returns before assigning any field.
            if ((flags & 1) != 0) {
                int initFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.root = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.imageView2 = imageView2;
    }

    @NonNull
    public static FragmentAliShanyanLogin4TutuBinding bind(@NonNull View rootView) {
        int missingId;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (FragmentAliShanyanLogin4TutuBinding) invokeL.objValue;
        }
        int textViewId = AccountResources.ViewIds.login_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, textViewId);
        if (textView != null) {
            int imageViewId = AccountResources.ViewIds.tutu_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, imageViewId);
            if (imageView != null) {
                int linearLayoutId = AccountResources.ViewIds.login_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, linearLayoutId);
                if (linearLayout != null) {
                    int imageView2Id = AccountResources.ViewIds.login_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, imageView2Id);
                    if (imageView2 != null) {
                        // The cast requires rootView itself to be a ConstraintLayout; any other
                        // root type fails here with ClassCastException.
                        return new FragmentAliShanyanLogin4TutuBinding((ConstraintLayout) rootView, textView, imageView, linearLayout, imageView2);
                    }
                    missingId = imageView2Id;
                } else {
                    missingId = linearLayoutId;
                }
            } else {
                missingId = imageViewId;
            }
        } else {
            missingId = textViewId;
        }
        // getResourceName returns the full "package:id/name" form, so the exception message names
        // exactly which view is missing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentAliShanyanLogin4TutuBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
            return (FragmentAliShanyanLogin4TutuBinding) invokeL.objValue;
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the interceptor's object when it supplies one, otherwise the root stored by the
        // constructor.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.root : (ConstraintLayout) invokeV.objValue;
    }

    @NonNull
    public static FragmentAliShanyanLogin4TutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (FragmentAliShanyanLogin4TutuBinding) invokeLLZ.objValue;
        }
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters
        // without adding the view. Attachment is done separately below, so bind always receives
        // the layout's own root and never the parent.
        View root = inflater.inflate(AccountResources.LayoutIds.fragment_ali_shanyan_login_4_tutu, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
