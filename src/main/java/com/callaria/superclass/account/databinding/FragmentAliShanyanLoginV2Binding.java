/*
 * Wraps the fragment_ali_shanyan_login_v2 layout, the largest of these bindings, covering eight
 * child views: six image views, a text view, a Guideline and a GTUITextView. inflate produces the
 * tree, and bind checks each child by ID in a fixed order before passing them all, with the root,
 * to the private constructor. getRoot returns that root. As in the other bindings, the static
 * interceptor $ic is consulted first at every entry point, and a non-null answer replaces the
 * normal result. A missing child aborts bind with an exception naming the first one not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.account.AccountResources;
import com.callaria.superclass.gtui.widget.textview.GTUITextView;

public final class FragmentAliShanyanLoginV2Binding implements ViewBinding {
    /**
     * Static and shared by all instances; a null value means each entry point executes its own
     * body without interception.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public Guideline guideline;
    @NonNull
    public ImageView imageView;
    @NonNull
    public ImageView imageView2;
    @NonNull
    public ImageView imageView3;
    @NonNull
    public ImageView imageView4;
    @NonNull
    public ImageView imageView5;
    @NonNull
    public GTUITextView gtuiTextView;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public TextView textView;

    /**
     * The parameter order matches the lookup order in bind, not the field declaration order, so
     * when adding a view the argument list and the call in bind must change together.
     */
    private FragmentAliShanyanLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull Guideline guideline, @NonNull ImageView imageView5, @NonNull GTUITextView gtuiTextView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {rootView, imageView, textView, imageView2, imageView3, imageView4, guideline, imageView5, gtuiTextView};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            // If the interceptor sets bit 1, it performs initialization through invokeInitBody and
            // the assignments below are skipped.
            if ((flags & 1) != 0) {
                int initFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.root = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.guideline = guideline;
        this.imageView5 = imageView5;
        this.gtuiTextView = gtuiTextView;
    }

    @NonNull
    public static FragmentAliShanyanLoginV2Binding bind(@NonNull View rootView) {
        InterceptResult invokeL;
        int missingId;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (FragmentAliShanyanLoginV2Binding) invokeL.objValue;
        }
        // imageView and imageView2 hold the v2-specific views, while imageView3 and imageView4
        // hold login_image and login_icon, the same IDs that the non-v2 binding stores in
        // imageView and imageView2.
        int imageViewId = AccountResources.ViewIds.login_v2_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, imageViewId);
        if (imageView != null) {
            int textViewId = AccountResources.ViewIds.login_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, textViewId);
            if (textView != null) {
                int imageView2Id = AccountResources.ViewIds.login_v2_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, imageView2Id);
                if (imageView2 != null) {
                    int imageView3Id = AccountResources.ViewIds.login_image;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, imageView3Id);
                    if (imageView3 != null) {
                        int imageView4Id = AccountResources.ViewIds.login_icon;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, imageView4Id);
                        if (imageView4 != null) {
                            int guidelineId = AccountResources.ViewIds.login_guideline;
                            // The Guideline is required like every other child, so a layout
                            // without login_guideline cannot be bound even though the guideline
                            // draws nothing.
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, guidelineId);
                            if (guideline != null) {
                                int imageView5Id = AccountResources.ViewIds.login_option_image;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, imageView5Id);
                                if (imageView5 != null) {
                                    int gtuiTextViewId = AccountResources.ViewIds.login_option_view;
                                    // In this layout login_option_view is a GTUITextView, whereas
                                    // the non-v2 binding reads the same ID as an ImageView; if a
                                    // view of another type carries this ID, the cast throws
                                    // ClassCastException.
                                    GTUITextView gtuiTextView = (GTUITextView) ViewBindings.findChildViewById(rootView, gtuiTextViewId);
                                    if (gtuiTextView != null) {
                                        // rootView must be a ConstraintLayout for this cast to
                                        // succeed.
                                        return new FragmentAliShanyanLoginV2Binding((ConstraintLayout) rootView, imageView, textView, imageView2, imageView3, imageView4, guideline, imageView5, gtuiTextView);
                                    }
                                    missingId = gtuiTextViewId;
                                } else {
                                    missingId = imageView5Id;
                                }
                            } else {
                                missingId = guidelineId;
                            }
                        } else {
                            missingId = imageView4Id;
                        }
                    } else {
                        missingId = imageView3Id;
                    }
                } else {
                    missingId = imageView2Id;
                }
            } else {
                missingId = textViewId;
            }
        } else {
            missingId = imageViewId;
        }
        // Turns the numeric ID into its "package:id/name" form, so the exception message is
        // readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentAliShanyanLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, inflater)) != null) {
            return (FragmentAliShanyanLoginV2Binding) invokeL.objValue;
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Falls back to the stored root whenever the interceptor is absent or returns null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.root : (ConstraintLayout) invokeV.objValue;
    }

    @NonNull
    public static FragmentAliShanyanLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (FragmentAliShanyanLoginV2Binding) invokeLLZ.objValue;
        }
        // attachToRoot is false so that inflate returns the layout root itself; with true it would
        // return the parent, which bind could not use.
        View root = inflater.inflate(AccountResources.LayoutIds.fragment_ali_shanyan_login_v2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
