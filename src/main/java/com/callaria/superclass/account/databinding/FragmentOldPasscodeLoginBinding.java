/*
 * Binds the fragment_old_passcode_login layout: three buttons, two LoginEditTextView inputs and
 * three labels under a ConstraintLayout root. inflate builds the layout and passes it to bind,
 * which finds each child by ID in a fixed order and fails on the first one it does not find. bind
 * then hands all the views to the private constructor, which stores them in public fields for the
 * owning screen. The constructor and each method first ask the static $ic interceptor, and a
 * non-null result from it takes the place of the normal result.
 */
package com.callaria.superclass.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentOldPasscodeLoginBinding implements ViewBinding {
  /**
   * Static interceptor checked by the constructor and every method; when it is null, the plain
   * code runs.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * Bound from ID start_action.
   */
  @NonNull

  public Button firstButton;

   /**
    * Bound from ID login_input_first.
    */
   @NonNull

  public LoginEditTextView firstInput;

   /**
    * Bound from ID label_first.
    */
   @NonNull

  public TextView firstLabel;

   /**
    * Bound from ID action_button.
    */
   @NonNull

  public Button secondButton;

   /**
    * Bound from ID login_input_second.
    */
   @NonNull

  public LoginEditTextView secondInput;

   /**
    * Bound from ID label_second.
    */
   @NonNull

  public TextView secondLabel;

  /**
   * Bound from ID extra_action.
   */
  @NonNull

  public Button thirdButton;

   /**
    * Bound from ID label_third.
    */
   @NonNull

  public TextView thirdLabel;

   /**
    * The layout's top-level view, which getRoot returns.
    */
   @NonNull
  public ConstraintLayout rootView;

  /**
   * Takes the views in the order bind finds them and builds the same order into the interceptor's
   * argument array. If the interceptor sets bit 1 of the init flag, it runs the init body and the
   * assignments below do not happen.
   */
  private FragmentOldPasscodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull LoginEditTextView firstInput, @NonNull LoginEditTextView secondInput,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      Object[] objArr = {rootView, firstButton, secondButton, thirdButton, firstInput, secondInput, firstLabel, secondLabel, thirdLabel};
      newInitContext.initArgs = objArr;
      interceptable.invokeUnInit(65536, newInitContext);
      int flag = newInitContext.flag;
      if ((flag & 1) != 0) {
        int unusedFlag = flag & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
        return;
      }
    }
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @NonNull
  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayout getRoot() {
    InterceptResult invokeV;
    // Uses the interceptor's object when it gives a non-null result, otherwise the stored root.
    return (!($ic != null && (invokeV = $ic.invokeV(1048576, this)) != null)) ? this.rootView : (ConstraintLayout) invokeV.objValue;
  }

  @NonNull
  public static FragmentOldPasscodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    // Same as the three-argument form with no parent and no attaching.
    return (!($ic != null && (invokeL = $ic.invokeL(65538, null, inflater)) != null)) ? inflate(inflater, null, false) : (FragmentOldPasscodeLoginBinding) invokeL.objValue;
  }

  @NonNull
  public static FragmentOldPasscodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    if ($ic != null && (invokeLLZ = $ic.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (FragmentOldPasscodeLoginBinding) invokeLLZ.objValue;
    }
    // The parent is passed with attachToRoot false only to supply layout params; attaching happens
    // on the next lines, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(AccountResources.LayoutIds.fragment_old_passcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldPasscodeLoginBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    if ($ic != null && (invokeL = $ic.invokeL(65537, null, rootView)) != null) {
      return (FragmentOldPasscodeLoginBinding) invokeL.objValue;
    }
    // The lookups nest in a fixed order, and i always holds the ID last tried. For example, if
    // start_action and action_button are found but extra_action is not, control falls through with
    // i set to extra_action.
    int i = AccountResources.ViewIds.start_action;
    Button firstButton = (Button) ViewBindings.findChildViewById(rootView, i);
    if (firstButton != null) {
      i = AccountResources.ViewIds.action_button;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, i);
      if (secondButton != null) {
        i = AccountResources.ViewIds.extra_action;
        Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, i);
        if (thirdButton != null) {
          i = AccountResources.ViewIds.login_input_first;
          LoginEditTextView firstInput = (LoginEditTextView) ViewBindings.findChildViewById(rootView, i);
          if (firstInput != null) {
            i = AccountResources.ViewIds.login_input_second;
            LoginEditTextView secondInput = (LoginEditTextView) ViewBindings.findChildViewById(rootView, i);
            if (secondInput != null) {
              i = AccountResources.ViewIds.label_first;
              TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
              if (firstLabel != null) {
                i = AccountResources.ViewIds.label_second;
                TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (secondLabel != null) {
                  i = AccountResources.ViewIds.label_third;
                  TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                  if (thirdLabel != null) {
                    // Every view was found; the cast fails with ClassCastException if the root is
                    // not a ConstraintLayout.
                    return new FragmentOldPasscodeLoginBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton, firstInput, secondInput, firstLabel, secondLabel, thirdLabel);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Converts the failed ID in i into its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
