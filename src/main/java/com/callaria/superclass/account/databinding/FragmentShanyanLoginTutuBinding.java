/*
 * Binds the views of one layout whose ConstraintLayout root holds nine text views, three image
 * views, four linear layouts, a guideline and three constraint groups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up every child by resource id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a binding is only built
 * with all twenty views present. Every method first offers its call to the static $ic interceptor
 * and runs its own body only when that hook is null or declines.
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
import com.callaria.superclass.account.R;

/**
 * Holds direct references to the layout's views so callers can reach them without further lookups;
 * instances come only from bind, because the constructor is private.
 */
public final class FragmentShanyanLoginTutuBinding implements ViewBinding {
    /**
     * Static hook checked at the top of every method here; while it is null each method runs its
     * own body, and when it returns a non-null InterceptResult that result is used instead.
     */
    public static Interceptable $ic;
    @NonNull
    public Group firstGroup;
    @NonNull
    public ImageView firstIcon;
    @NonNull
    public LinearLayout firstLayout;
    @NonNull
    public TextView firstText;
    @NonNull
    public TextView fifthText;
    @NonNull
    public Guideline guideline;
    @NonNull
    public LinearLayout secondLayout;
    @NonNull
    public Group secondGroup;
    @NonNull
    public ImageView secondIcon;
    @NonNull
    public TextView secondText;
    @NonNull
    public TextView sixthText;
    @NonNull
    public TextView thirdText;
    @NonNull
    public LinearLayout thirdLayout;
    @NonNull
    public Group thirdGroup;
    @NonNull
    public ImageView thirdIcon;
    @NonNull
    public TextView fourthText;
    @NonNull
    public TextView seventhText;
    @NonNull
    public TextView eighthText;
    @NonNull
    public TextView ninthText;
    /**
     * bind casts the view it is given to ConstraintLayout before storing it here, so the layout's
     * root must be of that type.
     */
    @NonNull
    public ConstraintLayout rootView;
    /**
     * Transient, so Java serialization skips it; none of the methods shown here read or write it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout fourthLayout;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null when
     * the plain path runs. The arguments come in the order bind looks the views up, not the order
     * the fields are declared in.
     */
    private FragmentShanyanLoginTutuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull Guideline guideline, @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText) {
        // Lets a Titan patch take over the constructor body
        Interceptable interceptable = $ic;
        // With no interceptor set, the constructor goes straight to the field assignments below.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{rootView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, firstIcon, secondIcon, thirdIcon, firstLayout, secondLayout, guideline, thirdLayout, fourthLayout, firstGroup, secondGroup, thirdGroup, seventhText, eighthText, ninthText};
            // The interceptor fills context.flag. When its lowest bit is set, the patch runs the
            // body on this instance and the method returns early, leaving every field assignment
            // below to the patch.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                // thisArg is filled in before invokeInitBody so the patch receives the instance
                // being constructed.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Plain path: each looked-up view is copied into its field, and nothing else is
        // initialized.
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.guideline = guideline;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    /**
     * Delegates to the three-argument form with no parent and no attach. Because no parent is
     * given, the inflater builds the root without layout params from any container.
     */
    @NonNull
    public static FragmentShanyanLoginTutuBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, inflater);
            // A null InterceptResult means the hook did not handle the call, so the normal body
            // runs.
            if (invokeL != null) {
                return (FragmentShanyanLoginTutuBinding) invokeL.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.W1, adds the root to parent only when asked, and then binds it. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentShanyanLoginTutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (invokeLLZ != null) {
                return (FragmentShanyanLoginTutuBinding) invokeLLZ.objValue;
            }
        }
        // Attach is always false here, so parent only supplies layout params for the root. Adding
        // the root is left to the explicit addView below, which runs only when the caller asks for
        // it.
        View root = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous view was found, so the nesting depth equals the count
     * of required views. For example, if R.id.V3 and R.id.W3 resolve but R.id.X3 does not, id is
     * left as R.id.X3 and the exception names that resource.
     */
    @NonNull
    public static FragmentShanyanLoginTutuBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, rootView);
            if (invokeL != null) {
                return (FragmentShanyanLoginTutuBinding) invokeL.objValue;
            }
        }
        // id is reassigned before each lookup rather than declared per view, so that after the
        // nest unwinds it still holds the id of the view that was missing.
        int id = R.id.V3;
        // findChildViewById returns a plain View. If a view with this id exists but is of another
        // class, the cast throws ClassCastException instead of falling through to the missing-view
        // error.
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.W3;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = R.id.X3;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = R.id.Y3;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        id = R.id.Z3;
                        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (fifthText != null) {
                            id = R.id.a4;
                            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (sixthText != null) {
                                id = R.id.ma;
                                ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (firstIcon != null) {
                                    id = R.id.na;
                                    ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondIcon != null) {
                                        id = R.id.Mb;
                                        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (thirdIcon != null) {
                                            id = R.id.oc;
                                            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (firstLayout != null) {
                                                id = R.id.pc;
                                                LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (secondLayout != null) {
                                                    id = R.id.Ic;
                                                    // The guideline is a required child like the others;
                                                    // if it is absent, the error path reports R.id.Ic.
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (guideline != null) {
                                                        id = R.id.Md;
                                                        LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdLayout != null) {
                                                            id = R.id.Nd;
                                                            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthLayout != null) {
                                                                id = R.id.Fk;
                                                                // The three constraint groups come last among the
                                                                // non-text lookups; each must exist in the inflated
                                                                // layout, or bind fails at its id.
                                                                Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                if (firstGroup != null) {
                                                                    id = R.id.Gk;
                                                                    Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondGroup != null) {
                                                                        id = R.id.Hk;
                                                                        Group thirdGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdGroup != null) {
                                                                            id = R.id.Vo;
                                                                            TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (seventhText != null) {
                                                                                id = R.id.Lp;
                                                                                TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (eighthText != null) {
                                                                                    id = R.id.Mp;
                                                                                    TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ninthText != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The root itself is cast to
                                                                                        // ConstraintLayout here, which throws
                                                                                        // ClassCastException if the layout's root is another
                                                                                        // view type.
                                                                                        return new FragmentShanyanLoginTutuBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, firstIcon, secondIcon, thirdIcon, firstLayout, secondLayout, guideline, thirdLayout, fourthLayout, firstGroup, secondGroup, thirdGroup, seventhText, eighthText, ninthText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. getResourceName turns the numeric id into its
        // resource name for the message, and it throws Resources.NotFoundException itself if the
        // id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown, not returned, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout root stored by the constructor, unless the interceptor supplies
     * a value first.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (ConstraintLayout) invokeV.objValue;
            }
        }
        return this.rootView;
    }
}
