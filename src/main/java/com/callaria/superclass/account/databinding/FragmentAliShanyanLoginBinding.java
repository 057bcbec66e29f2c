/*
 * Wraps the fragment_ali_shanyan_login layout. inflate creates the view tree, and bind looks up
 * login_text, login_image, login_icon, login_option_image and login_option_view beneath the root.
 * bind then gives these views and the root to the private constructor, and getRoot later returns
 * that root. Before running its own logic, each method and the constructor offers the call to the
 * static interceptor $ic, and a non-null result or a set flag takes the place of the normal path.
 * If any of the five views is absent, binding stops with an exception that names it.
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

public final class FragmentAliShanyanLoginBinding implements ViewBinding {
    /**
     * One interceptor for the whole class; when null, the constructor and every method fall
     * through to their own code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView imageView;
    @NonNull
    public ImageView imageView2;
    @NonNull
    public ImageView imageView3;
    @NonNull
    public ImageView imageView4;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public TextView textView;

    /**
     * Reached only from bind, which has already confirmed that each of the five child views
     * exists, so no argument here is null.
     */
    private FragmentAliShanyanLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {rootView, textView, imageView, imageView2, imageView3, imageView4};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // Bit 1 hands construction to the interceptor's init body, and the return skips the
            // field assignments below.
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
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    @NonNull
    public static FragmentAliShanyanLoginBinding bind(@NonNull View rootView) {
        int missingId;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (FragmentAliShanyanLoginBinding) invokeL.objValue;
        }
        int textViewId = AccountResources.ViewIds.login_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, textViewId);
        if (textView != null) {
            int imageViewId = AccountResources.ViewIds.login_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, imageViewId);
            if (imageView != null) {
                int imageView2Id = AccountResources.ViewIds.login_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, imageView2Id);
                if (imageView2 != null) {
                    int imageView3Id = AccountResources.ViewIds.login_option_image;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, imageView3Id);
                    if (imageView3 != null) {
                        int imageView4Id = AccountResources.ViewIds.login_option_view;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, imageView4Id);
                        if (imageView4 != null) {
                            // imageView maps to login_image, imageView2 to login_icon, imageView3
                            // to login_option_image and imageView4 to login_option_view; rootView
                            // must itself be a ConstraintLayout or the cast throws.
                            return new FragmentAliShanyanLoginBinding((ConstraintLayout) rootView, textView, imageView, imageView2, imageView3, imageView4);
                        }
                        missingId = imageView4Id;
                    } else {
                        missingId = imageView3Id;
                    }
                } else {
                    missingId = imageView2Id;
                }
            } else {
                missingId = imageViewId;
            }
        } else {
            missingId = textViewId;
        }
        // The resource name has the form "package:id/name", so the message identifies the first
        // view the layout lacked.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentAliShanyanLoginBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
            return (FragmentAliShanyanLoginBinding) invokeL.objValue;
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An object from the interceptor overrides the stored root; otherwise the field set at
        // construction is returned.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.root : (ConstraintLayout) invokeV.objValue;
    }

    @NonNull
    public static FragmentAliShanyanLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (FragmentAliShanyanLoginBinding) invokeLLZ.objValue;
        }
        // The parent is passed only for layout parameters, with attachToRoot false, so the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(AccountResources.LayoutIds.fragment_ali_shanyan_login, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }
}
