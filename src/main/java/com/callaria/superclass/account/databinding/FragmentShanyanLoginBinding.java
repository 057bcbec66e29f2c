/*
 * Holds typed references to the root and the fifteen child views of the fragment_shanyan_login
 * layout, mainly text views, image views, linear layouts, two ConstraintLayout groups and a
 * guideline. A caller either calls inflate, which inflates the layout and passes it on, or calls
 * bind on an existing view. bind resolves every child by id, builds the instance through the
 * private constructor, and throws if any child is absent. getRoot returns the ConstraintLayout
 * that bind received. The constructor and every method first offer the call to the static Titan
 * interceptor $ic, whose result or replacement body takes priority over the normal code.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.account.AccountResources;

/**
 * Created only through bind, since the constructor is private. Callers read the views straight
 * from the public fields.
 */
public final class FragmentShanyanLoginBinding implements ViewBinding {
    /**
     * Static Titan interceptor shared by all instances. A null value means every method runs its
     * own body. Each method passes a numeric code to it that is different within this class.
     */
    public static Interceptable $ic;
    /**
     * Per-instance Titan field holder, transient so Java serialization omits it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout firstLayout;
    /**
     * Group and Guideline are ConstraintLayout helper views. They still have to exist as children
     * with their ids, or bind fails like it does for any other missing view.
     */
    @NonNull
    public Group firstGroup;
    @NonNull
    public LinearLayout secondLayout;
    @NonNull
    public Group secondGroup;
    @NonNull
    public LinearLayout thirdLayout;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView textView1;
    @NonNull
    public TextView textView2;
    @NonNull
    public TextView textView3;
    /**
     * Filled from the tv_title id, and subtitleText from tv_tips, so these field names do not
     * match their layout ids.
     */
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView textView4;
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ImageView imageView1;
    @NonNull
    public ImageView imageView2;
    @NonNull
    public ImageView imageView3;
    @NonNull
    public Guideline guideline;

    /**
     * The parameters follow bind's lookup order: root, four text views, three image views, first
     * and second layouts, guideline, third layout, two groups, title, subtitle. The assignments
     * below map each one to its field, whose declaration order differs.
     */
    private FragmentShanyanLoginBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull Guideline guideline, @NonNull LinearLayout linearLayout3, @NonNull Group group, @NonNull Group group2, @NonNull TextView textView5, @NonNull TextView textView6) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a loaded patch may take over the constructor body.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // All sixteen arguments are packed in the same order as the parameters, so the
            // interceptor receives them before any field is assigned.
            Object[] initArgs = new Object[16];
            newInitContext.initArgs = initArgs;
            initArgs[0] = constraintLayout;
            initArgs[1] = textView;
            initArgs[2] = textView2;
            initArgs[3] = textView3;
            initArgs[4] = textView4;
            initArgs[5] = imageView;
            initArgs[6] = imageView2;
            initArgs[7] = imageView3;
            initArgs[8] = linearLayout;
            initArgs[9] = linearLayout2;
            initArgs[10] = guideline;
            initArgs[11] = linearLayout3;
            initArgs[12] = group;
            initArgs[13] = group2;
            initArgs[14] = textView5;
            initArgs[15] = textView6;
            // invokeUnInit lets the interceptor examine the arguments and set flag. When bit 1 is
            // set, a replacement init body takes over from the assignments below.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // The replacement body has run with this as its target, and returning here leaves
                // the fields exactly as that body set them.
                return;
            }
        }
        // Normal path, taken when there is no interceptor or bit 1 of flag is clear.
        this.rootView = constraintLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.guideline = guideline;
        this.thirdLayout = linearLayout3;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.titleText = textView5;
        this.subtitleText = textView6;
    }

    @NonNull
    public static FragmentShanyanLoginBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        int missingId;
        String resourceName;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult ends bind at once, and its objValue is used as the binding
        // without any lookups.
        if (!(interceptable == null || (invokeL = interceptable.invokeL(65537, null, view)) == null)) {
            return (FragmentShanyanLoginBinding) invokeL.objValue;
        }
        // The fifteen lookups run in a fixed order and stop at the first null. For example, if
        // image_view_2 and tv_tips are both absent, image_view_2 fails first, so it is the only id
        // named in the error.
        int textView1Id = AccountResources.ViewIds.text_view_1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, textView1Id);
        if (textView != null) {
            int textView2Id = AccountResources.ViewIds.text_view_2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, textView2Id);
            if (textView2 != null) {
                int textView3Id = AccountResources.ViewIds.text_view_3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, textView3Id);
                if (textView3 != null) {
                    int textView4Id = AccountResources.ViewIds.text_view_4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, textView4Id);
                    if (textView4 != null) {
                        int imageView1Id = AccountResources.ViewIds.image_view_1;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, imageView1Id);
                        if (imageView != null) {
                            int imageView2Id = AccountResources.ViewIds.image_view_2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, imageView2Id);
                            if (imageView2 != null) {
                                int imageView3Id = AccountResources.ViewIds.image_view_3;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, imageView3Id);
                                if (imageView3 != null) {
                                    int firstLayoutId = AccountResources.ViewIds.first_layout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, firstLayoutId);
                                    if (linearLayout != null) {
                                        int secondLayoutId = AccountResources.ViewIds.second_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, secondLayoutId);
                                        if (linearLayout2 != null) {
                                            // Looked up like any other child. A layout without
                                            // this guideline fails here even when the views before
                                            // it are present.
                                            int guidelineId = AccountResources.ViewIds.guideline;
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, guidelineId);
                                            if (guideline != null) {
                                                int thirdLayoutId = AccountResources.ViewIds.third_layout;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, thirdLayoutId);
                                                if (linearLayout3 != null) {
                                                    int firstGroupId = AccountResources.ViewIds.first_group;
                                                    Group group = (Group) ViewBindings.findChildViewById(view, firstGroupId);
                                                    if (group != null) {
                                                        int secondGroupId = AccountResources.ViewIds.second_group;
                                                        Group group2 = (Group) ViewBindings.findChildViewById(view, secondGroupId);
                                                        if (group2 != null) {
                                                            int titleTextId = AccountResources.ViewIds.tv_title;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, titleTextId);
                                                            if (textView5 != null) {
                                                                int subtitleTextId = AccountResources.ViewIds.tv_tips;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, subtitleTextId);
                                                                if (textView6 != null) {
                                                                    // Every lookup succeeded. The bound view itself must
                                                                    // be a ConstraintLayout, or this cast throws
                                                                    // ClassCastException.
                                                                    return new FragmentShanyanLoginBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, imageView, imageView2, imageView3, linearLayout, linearLayout2, guideline, linearLayout3, group, group2, textView5, textView6);
                                                                }
                                                                // Only tv_tips was missing. Each enclosing else
                                                                // branch stores the id checked at its own depth, so
                                                                // missingId is always the first id that was absent.
                                                                missingId = subtitleTextId;
                                                            } else {
                                                                missingId = titleTextId;
                                                            }
                                                        } else {
                                                            missingId = secondGroupId;
                                                        }
                                                    } else {
                                                        missingId = firstGroupId;
                                                    }
                                                } else {
                                                    missingId = thirdLayoutId;
                                                }
                                            } else {
                                                missingId = guidelineId;
                                            }
                                        } else {
                                            missingId = secondLayoutId;
                                        }
                                    } else {
                                        missingId = firstLayoutId;
                                    }
                                } else {
                                    missingId = imageView3Id;
                                }
                            } else {
                                missingId = imageView2Id;
                            }
                        } else {
                            missingId = imageView1Id;
                        }
                    } else {
                        missingId = textView4Id;
                    }
                } else {
                    missingId = textView3Id;
                }
            } else {
                missingId = textView2Id;
            }
        } else {
            missingId = textView1Id;
        }
        // Converts the numeric id to its resource name, so the exception names the missing view in
        // readable form.
        resourceName = view.getResources().getResourceName(missingId);
        // Failing with an exception instead of returning null means a returned binding never holds
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentShanyanLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, layoutInflater)) != null) {
            return (FragmentShanyanLoginBinding) invokeL.objValue;
        }
        // One-argument form: no parent, no attaching, delegated to the three-argument overload.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentShanyanLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (FragmentShanyanLoginBinding) invokeLLZ.objValue;
        }
        // Inflation always uses attachToRoot false. viewGroup is passed only so the inflater can
        // create matching layout parameters, and attaching is done manually just below.
        View inflate = layoutInflater.inflate(AccountResources.LayoutIds.fragment_shanyan_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Both inflate overloads end in bind, so they share its lookups and its missing-view
        // exception.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the interceptor's object when it supplies one, otherwise the stored root.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (ConstraintLayout) invokeV.objValue;
    }
}
