/*
 * Binds the forget-password tips layout, a ConstraintLayout root holding a HeadBar and one
 * TextView, to typed fields. inflate loads the layout, optionally attaches it, and calls bind.
 * bind finds both children by id and throws NullPointerException naming the first one absent. Each
 * static method and getRoot first offer their call to the static $ic interceptor and return its
 * result when it gives one.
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
import com.callaria.superclass.ui.header.HeadBar;

/**
 * After a normal bind, rootView and both child fields refer to views of one inflated tree.
 */
public final class ActivityPasswordForgetTipsBinding implements ViewBinding {
    public static Interceptable $ic;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public HeadBar headBar;

    @NonNull
    public TextView tipsText;

    public transient FieldHolder $fh;

    private ActivityPasswordForgetTipsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HeadBar headBar, @NonNull TextView textView) {
        // If the interceptor sets bit 1 of flag, it handles construction and this constructor
        // returns before assigning any field.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {constraintLayout, headBar, textView};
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
        this.rootView = constraintLayout;
        this.headBar = headBar;
        this.tipsText = textView;
    }

    @NonNull
    public static ActivityPasswordForgetTipsBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, view)) == null) {
            // The head bar is searched first, so when both children are missing the exception
            // names forget_tips_head_bar.
            int i = AccountResources.ViewIds.forget_tips_head_bar;
            HeadBar headBar = (HeadBar) ViewBindings.findChildViewById(view, i);
            if (headBar != null) {
                i = AccountResources.ViewIds.forget_tips_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast to ConstraintLayout. A root of another type throws
                    // ClassCastException here even though both children were found.
                    return new ActivityPasswordForgetTipsBinding((ConstraintLayout) view, headBar, textView);
                }
            }
            // i holds the last id searched. A present head bar with a missing tips text yields a
            // message naming forget_tips_text.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return (ActivityPasswordForgetTipsBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivityPasswordForgetTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Same as the three-argument form with no parent and no attach.
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null) ? inflate(layoutInflater, null, false) : (ActivityPasswordForgetTipsBinding) invokeL.objValue;
    }

    @NonNull
    public static ActivityPasswordForgetTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, z)) == null) {
            // Passing viewGroup with attach false lets the inflater build the root's layout params
            // for that parent, while z separately decides whether it is added. z true needs a
            // non-null viewGroup.
            View inflate = layoutInflater.inflate(AccountResources.LayoutIds.activity_password_forget_tips, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (ActivityPasswordForgetTipsBinding) invokeLLZ.objValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the stored field rather than looking the root up again.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (ConstraintLayout) invokeV.objValue;
    }
}
