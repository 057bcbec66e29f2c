/*
 * Wraps the fragment_ali_shanyan_wechat_bind_phone_4_tutu layout. Through inflate or bind it finds
 * login_text, tutu_image and bind_phone_icon under the root and stores them, together with the
 * root, in public fields for callers. The static interceptor $ic is checked at the start of each
 * method and of the constructor, and a non-null result or a set flag replaces the normal path. If
 * one of the three views is missing, bind throws instead of returning.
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

public final class FragmentAliShanyanWechatBindPhone4TutuBinding implements ViewBinding {
    /**
     * Class-wide interceptor; every entry point runs normally while it is null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView imageView;
    @NonNull
    public ImageView imageView2;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public TextView textView;

    /**
     * Only bind calls this, after confirming that all three child views exist.
     */
    private FragmentAliShanyanWechatBindPhone4TutuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {rootView, textView, imageView, imageView2};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // A set bit 1 makes the interceptor build the instance, and the fields are not
            // assigned here.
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
    }

    @NonNull
    public static FragmentAliShanyanWechatBindPhone4TutuBinding bind(@NonNull View rootView) {
        int missingId;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (FragmentAliShanyanWechatBindPhone4TutuBinding) invokeL.objValue;
        }
        int textViewId = AccountResources.ViewIds.login_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, textViewId);
        if (textView != null) {
            int imageViewId = AccountResources.ViewIds.tutu_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, imageViewId);
            if (imageView != null) {
                int imageView2Id = AccountResources.ViewIds.bind_phone_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, imageView2Id);
                if (imageView2 != null) {
                    // imageView2 holds bind_phone_icon, whereas the login_4_tutu binding stores
                    // login_icon in its field of the same name; rootView must be a
                    // ConstraintLayout or the cast throws.
                    return new FragmentAliShanyanWechatBindPhone4TutuBinding((ConstraintLayout) rootView, textView, imageView, imageView2);
                }
                missingId = imageView2Id;
            } else {
                missingId = imageViewId;
            }
        } else {
            missingId = textViewId;
        }
        // Produces a "package:id/name" string, so the message names the missing view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentAliShanyanWechatBindPhone4TutuBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
            return (FragmentAliShanyanWechatBindPhone4TutuBinding) invokeL.objValue;
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Uses the interceptor's object when one is returned, otherwise the stored root.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.root : (ConstraintLayout) invokeV.objValue;
    }

    @NonNull
    public static FragmentAliShanyanWechatBindPhone4TutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (FragmentAliShanyanWechatBindPhone4TutuBinding) invokeLLZ.objValue;
        }
        // The parent supplies only layout parameters here; attachToRoot false keeps the returned
        // view as the layout root that bind needs.
        View root = inflater.inflate(AccountResources.LayoutIds.fragment_ali_shanyan_wechat_bind_phone_4_tutu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
