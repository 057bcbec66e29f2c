/*
 * Holds typed references to the root and the twelve child views of the fragment_password_login
 * layout, so callers can skip repeated id lookups. There are two entry points: inflate creates the
 * layout and passes it to bind, or bind is called on a view that is already inflated. bind
 * resolves every required child by id and only then calls the private constructor, which stores
 * the views in public fields, and getRoot returns the view bind received. The constructor and
 * every method first offer the call to the static Titan interceptor $ic, which can supply the
 * result or run in place of the normal body.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.callaria.superclass.account.LoginEditTextView;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and read directly by callers.
 */
public final class FragmentPasswordLoginBinding implements ViewBinding {
    /**
     * Static Titan interceptor. While it is null, each method runs its own body; once it is set,
     * each call passes through it first, tagged with a numeric code that is different for each
     * method of this class.
     */
    public static Interceptable $ic;
    /**
     * Per-instance Titan field holder, marked transient so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;
    @NonNull
    public Button firstButton;
    @NonNull
    public LoginEditTextView firstInput;
    @NonNull
    public LinearLayout firstLayout;
    @NonNull
    public TextView firstText;
    @NonNull
    public ImageView imageView;
    @NonNull
    public LoginEditTextView secondInput;
    @NonNull
    public LinearLayout secondLayout;
    @NonNull
    public TextView secondText;
    @NonNull
    public Button thirdButton;
    @NonNull
    public TextView thirdText;
    @NonNull
    public TextView titleText;
    @NonNull
    public Button secondButton;
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it when no interceptor
     * result replaces it.
     */
    @NonNull
    public ConstraintLayout rootView;

    /**
     * The parameter order follows bind's call, not the field order: root, three buttons, first
     * layout, image view, second layout, title, two inputs, three texts. The assignments below map
     * each parameter to its field.
     */
    private FragmentPasswordLoginBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull LoginEditTextView loginEditTextView, @NonNull LoginEditTextView loginEditTextView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a loaded patch may take over the constructor body.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // All thirteen arguments are packed in parameter order, so the interceptor sees them
            // before any field is set.
            Object[] initArgs = new Object[13];
            newInitContext.initArgs = initArgs;
            initArgs[0] = constraintLayout;
            initArgs[1] = button;
            initArgs[2] = button2;
            initArgs[3] = button3;
            initArgs[4] = linearLayout;
            initArgs[5] = imageView;
            initArgs[6] = linearLayout2;
            initArgs[7] = textView;
            initArgs[8] = loginEditTextView;
            initArgs[9] = loginEditTextView2;
            initArgs[10] = textView2;
            initArgs[11] = textView3;
            initArgs[12] = textView4;
            // invokeUnInit lets the interceptor inspect the arguments and fill in flag. Bit 1 set
            // means a replacement init body runs instead of the assignments below.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // After the replacement body has run with this as its target, the constructor
                // returns, so the field assignments below are skipped entirely.
                return;
            }
        }
        // Reached when there is no interceptor or bit 1 of flag is clear.
        this.rootView = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.firstLayout = linearLayout;
        this.imageView = imageView;
        this.secondLayout = linearLayout2;
        this.titleText = textView;
        this.firstInput = loginEditTextView;
        this.secondInput = loginEditTextView2;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        int missingId;
        String resourceName;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult short-circuits the lookup, and its objValue is returned as
        // the binding.
        if (!(interceptable == null || (invokeL = interceptable.invokeL(65537, null, view)) == null)) {
            return (FragmentPasswordLoginBinding) invokeL.objValue;
        }
        // The nesting checks the ids in a fixed order and stops at the first null. For example, if
        // both the second button and the title text are missing, the second button check fails
        // first, and only that id is reported.
        int firstButtonId = AccountResources.ViewIds.password_first_button;
        Button button = (Button) ViewBindings.findChildViewById(view, firstButtonId);
        if (button != null) {
            int secondButtonId = AccountResources.ViewIds.password_second_button;
            Button button2 = (Button) ViewBindings.findChildViewById(view, secondButtonId);
            if (button2 != null) {
                int thirdButtonId = AccountResources.ViewIds.password_third_button;
                Button button3 = (Button) ViewBindings.findChildViewById(view, thirdButtonId);
                if (button3 != null) {
                    int firstLayoutId = AccountResources.ViewIds.password_first_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, firstLayoutId);
                    if (linearLayout != null) {
                        int imageViewId = AccountResources.ViewIds.password_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, imageViewId);
                        if (imageView != null) {
                            int secondLayoutId = AccountResources.ViewIds.password_second_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, secondLayoutId);
                            if (linearLayout2 != null) {
                                int titleTextId = AccountResources.ViewIds.password_title_text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, titleTextId);
                                if (textView != null) {
                                    int firstInputId = AccountResources.ViewIds.password_first_input;
                                    LoginEditTextView loginEditTextView = (LoginEditTextView) ViewBindings.findChildViewById(view, firstInputId);
                                    if (loginEditTextView != null) {
                                        int secondInputId = AccountResources.ViewIds.password_second_input;
                                        LoginEditTextView loginEditTextView2 = (LoginEditTextView) ViewBindings.findChildViewById(view, secondInputId);
                                        if (loginEditTextView2 != null) {
                                            int firstTextId = AccountResources.ViewIds.password_first_text;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, firstTextId);
                                            if (textView2 != null) {
                                                int secondTextId = AccountResources.ViewIds.password_second_text;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, secondTextId);
                                                if (textView3 != null) {
                                                    int thirdTextId = AccountResources.ViewIds.password_third_text;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, thirdTextId);
                                                    if (textView4 != null) {
                                                        // Every lookup succeeded. The bound view itself must
                                                        // be a ConstraintLayout, or this cast throws
                                                        // ClassCastException.
                                                        return new FragmentPasswordLoginBinding((ConstraintLayout) view, button, button2, button3, linearLayout, imageView, linearLayout2, textView, loginEditTextView, loginEditTextView2, textView2, textView3, textView4);
                                                    }
                                                    // Only the last lookup failed. Each else branch
                                                    // further out records the id that failed at its
                                                    // level, so missingId always names the earliest
                                                    // absent view.
                                                    missingId = thirdTextId;
                                                } else {
                                                    missingId = secondTextId;
                                                }
                                            } else {
                                                missingId = firstTextId;
                                            }
                                        } else {
                                            missingId = secondInputId;
                                        }
                                    } else {
                                        missingId = firstInputId;
                                    }
                                } else {
                                    missingId = titleTextId;
                                }
                            } else {
                                missingId = secondLayoutId;
                            }
                        } else {
                            missingId = imageViewId;
                        }
                    } else {
                        missingId = firstLayoutId;
                    }
                } else {
                    missingId = thirdButtonId;
                }
            } else {
                missingId = secondButtonId;
            }
        } else {
            missingId = firstButtonId;
        }
        // The numeric id is turned into its resource name, so the message says which view is
        // missing instead of giving a number.
        resourceName = view.getResources().getResourceName(missingId);
        // An absent view raises an exception instead of returning null, so a returned binding
        // always has every field filled.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, layoutInflater)) != null) {
            return (FragmentPasswordLoginBinding) invokeL.objValue;
        }
        // Inflates with no parent and without attaching, by delegating to the three-argument
        // overload.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (FragmentPasswordLoginBinding) invokeLLZ.objValue;
        }
        // The layout is always inflated with attachToRoot false. Passing viewGroup still lets the
        // inflater build layout parameters from it, and attaching is done by hand just below.
        View inflate = layoutInflater.inflate(AccountResources.LayoutIds.fragment_password_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The inflated root goes through bind, so both entry points share the same lookups and the
        // same missing-view error.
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
