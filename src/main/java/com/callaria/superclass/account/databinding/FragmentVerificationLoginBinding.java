/*
 * Binds a layout whose ConstraintLayout root holds five text views, a nested ConstraintLayout and
 * a VerificationCodeInputView. Both inflate methods produce the root and hand it to bind, which
 * finds the seven children by id in a fixed order and throws a NullPointerException naming the
 * first missing one. Only a complete set reaches the private constructor, so a binding never lacks
 * a view. Each method first defers to the static $ic interceptor and runs its own body only when
 * that hook is null or returns null.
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
import com.callaria.superclass.account.passcode.VerificationCodeInputView;
import com.callaria.superclass.account.R;

public final class FragmentVerificationLoginBinding implements ViewBinding {
    /**
     * Static hook consulted by every method before it runs its own body; a non-null
     * InterceptResult from it replaces the method's result.
     */
    public static Interceptable $ic;
    @NonNull
    public VerificationCodeInputView codeInputView;
    /**
     * Holds the view bind received, cast to ConstraintLayout, so the layout's root must be of that
     * type.
     */
    @NonNull
    public ConstraintLayout rootView;
    /**
     * A second ConstraintLayout that is nested under the root, separate from rootView.
     */
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public TextView actionText;
    @NonNull
    public TextView hintText;
    @NonNull
    public TextView secondaryText;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public TextView titleText;
    public transient FieldHolder $fh;

    /**
     * Called only from bind once all seven lookups have succeeded; the argument order follows the
     * lookup order in bind.
     */
    private FragmentVerificationLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull ConstraintLayout contentLayout, @NonNull TextView actionText, @NonNull TextView secondaryText, @NonNull VerificationCodeInputView codeInputView) {
        // Lets a Titan patch take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{rootView, titleText, subtitleText, hintText, contentLayout, actionText, secondaryText, codeInputView};
            // When the lowest bit of the flag the interceptor sets is on, the patch runs the body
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
        // Plain path: every looked-up view is stored in its field, with no further setup.
        this.rootView = rootView;
        this.actionText = actionText;
        this.codeInputView = codeInputView;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.secondaryText = secondaryText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attach.
     */
    @NonNull
    public static FragmentVerificationLoginBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, inflater);
            if (invokeL != null) {
                return (FragmentVerificationLoginBinding) invokeL.objValue;
            }
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.Y1 without attaching, adds the root to parent only when attachToParent is
     * true, and binds the result. A true flag with a null parent fails at addView.
     */
    @NonNull
    public static FragmentVerificationLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (invokeLLZ != null) {
                return (FragmentVerificationLoginBinding) invokeLLZ.objValue;
            }
        }
        // Attach is always false here, so parent only shapes the root's layout params, and adding
        // the root is left to the explicit step below.
        View root = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the success of the previous one, so the first absent view stops the
     * chain. id always holds the last id tried; for example, if R.id.R7, R.id.o9 and R.id.Xd
     * resolve but R.id.ug does not, the message names the ug resource.
     */
    @NonNull
    public static FragmentVerificationLoginBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, rootView);
            if (invokeL != null) {
                return (FragmentVerificationLoginBinding) invokeL.objValue;
            }
        }
        int id = R.id.R7;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.o9;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.Xd;
                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (hintText != null) {
                    id = R.id.ug;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.dh;
                        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (actionText != null) {
                            id = R.id.Nq;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                                id = R.id.nr;
                                // The found view is cast to the custom VerificationCodeInputView;
                                // a view of another class under this id throws ClassCastException
                                // here rather than reaching the missing-view error.
                                VerificationCodeInputView codeInputView = (VerificationCodeInputView) ViewBindings.findChildViewById(rootView, id);
                                if (codeInputView != null) {
                                    // Reached only when all seven lookups returned non-null; the
                                    // root cast to ConstraintLayout throws if the layout's root is
                                    // another type.
                                    return new FragmentVerificationLoginBinding((ConstraintLayout) rootView, titleText, subtitleText, hintText, contentLayout, actionText, secondaryText, codeInputView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every lookup. getResourceName turns the id into a readable name
        // for the message and throws Resources.NotFoundException if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored root unless the interceptor returns a value first.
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
