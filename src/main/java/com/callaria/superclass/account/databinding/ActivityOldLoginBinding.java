/*
 * Binds the old-login screen layout to typed fields. inflate loads the layout resource, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up eight required children by id
 * and passes them, with the root, to the private constructor. A lookup that finds nothing ends
 * bind with a NullPointerException naming the missing id, so a normal binding holds every view.
 * Each static method and getRoot first offer their call to the static $ic interceptor and return
 * its result when it gives one; the constructor defers to it when a flag is set.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Fields are public and not final. The constructor writes each one once, and after a normal bind
 * all nine refer to views in one inflated tree.
 */
public final class ActivityOldLoginBinding implements ViewBinding {
    /**
     * While this is null, every method skips its interceptor branch and runs its own body.
     */
    public static Interceptable $ic;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView topImage;

    @NonNull
    public FrameLayout frameContainer;

    @NonNull
    public LinearLayout linearContainer;

    @NonNull
    public TextView titleText;

    @NonNull
    public ImageView iconFirst;

    @NonNull
    public ImageView iconSecond;

    @NonNull
    public ImageView iconThird;

    @NonNull
    public ImageView iconFourth;

    /**
     * Declared transient; nothing in this class reads or writes it.
     */
    public transient FieldHolder $fh;

    private ActivityOldLoginBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5) {
        // The interceptor receives all nine arguments in parameter order. If it sets bit 1 of
        // flag, it runs the body itself with this as thisArg, and the constructor returns before
        // the field assignments below.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {constraintLayout, imageView, frameLayout, linearLayout, textView, imageView2, imageView3, imageView4, imageView5};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Arguments arrive in bind's lookup order, which here matches field order, so imageView2
        // through imageView5 map to iconFirst through iconFourth.
        this.rootView = constraintLayout;
        this.topImage = imageView;
        this.frameContainer = frameLayout;
        this.linearContainer = linearLayout;
        this.titleText = textView;
        this.iconFirst = imageView2;
        this.iconSecond = imageView3;
        this.iconThird = imageView4;
        this.iconFourth = imageView5;
    }

    @NonNull
    public static ActivityOldLoginBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A null InterceptResult means the normal lookup path runs; a non-null one has its
        // objValue returned as the binding.
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, view)) == null) {
            // Each lookup runs only if the previous one found its view. i is overwritten before
            // every search, so it always holds the id that failed.
            int i = AccountResources.ViewIds.old_login_top_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = AccountResources.ViewIds.old_login_frame_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = AccountResources.ViewIds.old_login_linear_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = AccountResources.ViewIds.old_login_title_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = AccountResources.ViewIds.old_login_icon_first;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = AccountResources.ViewIds.old_login_icon_second;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = AccountResources.ViewIds.old_login_icon_third;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView4 != null) {
                                        i = AccountResources.ViewIds.old_login_icon_fourth;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView5 != null) {
                                            // Reached only when all eight children exist. The root
                                            // itself is cast to ConstraintLayout, so binding a
                                            // view of another type throws ClassCastException
                                            // instead.
                                            return new ActivityOldLoginBinding((ConstraintLayout) view, imageView, frameLayout, linearLayout, textView, imageView2, imageView3, imageView4, imageView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if the top image and frame container exist but the linear container does
            // not, i holds old_login_linear_container and the message carries that resource's full
            // name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return (ActivityOldLoginBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivityOldLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Delegates with no parent and attach false, so the result is detached and its root gets
        // no layout params generated from a parent.
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null) ? inflate(layoutInflater, null, false) : (ActivityOldLoginBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivityOldLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, z)) == null) {
            // Inflating with attach false still lets LayoutInflater use viewGroup to build the
            // root's layout params, while this method decides attachment itself.
            View inflate = layoutInflater.inflate(AccountResources.LayoutIds.activity_old_login, viewGroup, false);
            // With z true, viewGroup must be non-null or addView throws NullPointerException. With
            // z false, viewGroup may be null.
            if (z) {
                viewGroup.addView(inflate);
            }
            // This runs after any attach, so if a required child is missing, the exception comes
            // after the view has already been added to viewGroup.
            return bind(inflate);
        }
        return (ActivityOldLoginBinding) invokeLLZ.objValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // With no interceptor, this returns the same root view that bind received.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (ConstraintLayout) invokeV.objValue;
    }
}
