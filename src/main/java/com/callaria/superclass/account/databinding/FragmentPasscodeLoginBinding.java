/*
 * Binds the fragment_passcode_login layout: a button, two LinearLayout containers, an icon image,
 * a LoginEditTextView passcode input and six TextView labels under a ConstraintLayout root.
 * inflate builds the layout and passes it to bind. bind checks each child by ID in a fixed order;
 * the first missing view ends it with an exception, and a full set goes to the private
 * constructor, which stores the views in public fields. The constructor and each method first ask
 * the static $ic interceptor, and a non-null result from it replaces the normal path.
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

public final class FragmentPasscodeLoginBinding implements ViewBinding {
  /**
   * Static interceptor checked by the constructor and every method; with it null, each method runs
   * the plain code.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

   /**
    * Bound from ID action_button.
    */
   @NonNull
  public Button actionButton;

   /**
    * Bound from ID first_container.
    */
   @NonNull

  public LinearLayout firstContainer;

   /**
    * Bound as a TextView from ID start_action.
    */
   @NonNull

  public TextView firstLabel;

   /**
    * Bound from ID label_first.
    */
   @NonNull

  public TextView fourthLabel;

  /**
   * Bound from ID icon_image.
   */
  @NonNull

  public ImageView iconImage;

  /**
   * Bound from ID label_second.
   */
  @NonNull

  public TextView fifthLabel;

  /**
   * Bound from ID label_third.
   */
  @NonNull

  public TextView sixthLabel;

   /**
    * Bound as a TextView from ID extra_action.
    */
   @NonNull

  public TextView secondLabel;

  /**
   * Bound from ID second_container.
   */
  @NonNull

  public LinearLayout secondContainer;

   /**
    * Bound from ID passcode_label.
    */
   @NonNull

  public TextView thirdLabel;

   /**
    * Bound from ID login_input_second.
    */
   @NonNull

  public LoginEditTextView passcodeInput;

   /**
    * The layout's top-level view, which getRoot returns.
    */
   @NonNull
  public ConstraintLayout rootView;

  /**
   * The parameter order follows bind's lookup order rather than the field order above, and the
   * interceptor's argument array uses the same order. If the interceptor sets bit 1 of the init
   * flag, it runs the init body and none of the twelve assignments below happen.
   */
  private FragmentPasscodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstLabel, @NonNull Button actionButton, @NonNull TextView secondLabel,
      @NonNull LinearLayout firstContainer, @NonNull ImageView iconImage,
      @NonNull LinearLayout secondContainer, @NonNull TextView thirdLabel,
      @NonNull LoginEditTextView passcodeInput, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      Object[] objArr = {rootView, firstLabel, actionButton, secondLabel, firstContainer, iconImage, secondContainer, thirdLabel, passcodeInput, fourthLabel, fifthLabel, sixthLabel};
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
    this.firstLabel = firstLabel;
    this.actionButton = actionButton;
    this.secondLabel = secondLabel;
    this.firstContainer = firstContainer;
    this.iconImage = iconImage;
    this.secondContainer = secondContainer;
    this.thirdLabel = thirdLabel;
    this.passcodeInput = passcodeInput;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  @NonNull
  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayout getRoot() {
    InterceptResult invokeV;
    // Returns the interceptor's object on a non-null result, otherwise the stored root.
    return (!($ic != null && (invokeV = $ic.invokeV(1048576, this)) != null)) ? this.rootView : (ConstraintLayout) invokeV.objValue;
  }

  @NonNull
  public static FragmentPasscodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    // Delegates with no parent and no attaching.
    return (!($ic != null && (invokeL = $ic.invokeL(65538, null, inflater)) != null)) ? inflate(inflater, null, false) : (FragmentPasscodeLoginBinding) invokeL.objValue;
  }

  @NonNull
  public static FragmentPasscodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    if ($ic != null && (invokeLLZ = $ic.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (FragmentPasscodeLoginBinding) invokeLLZ.objValue;
    }
    // The parent, if any, only provides layout params because attachToRoot is false; attaching is
    // done by hand next, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(AccountResources.LayoutIds.fragment_passcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasscodeLoginBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    if ($ic != null && (invokeL = $ic.invokeL(65537, null, rootView)) != null) {
      return (FragmentPasscodeLoginBinding) invokeL.objValue;
    }
    // start_action and extra_action are looked up as TextView here; if the layout holds another
    // type under these IDs, the casts throw ClassCastException.
    int i = AccountResources.ViewIds.start_action;
    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
    if (firstLabel != null) {
      i = AccountResources.ViewIds.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, i);
      if (actionButton != null) {
        i = AccountResources.ViewIds.extra_action;
        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (secondLabel != null) {
          // i is reassigned before every lookup, so it always holds the ID of the view being
          // searched; e.g. if first_container is found but icon_image is not, the code falls
          // through with i set to icon_image.
          i = AccountResources.ViewIds.first_container;
          LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
          if (firstContainer != null) {
            i = AccountResources.ViewIds.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iconImage != null) {
              i = AccountResources.ViewIds.second_container;
              LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
              if (secondContainer != null) {
                i = AccountResources.ViewIds.passcode_label;
                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (thirdLabel != null) {
                  // The passcode input comes from login_input_second; no login_input_first lookup
                  // is made in this layout.
                  i = AccountResources.ViewIds.login_input_second;
                  LoginEditTextView passcodeInput = (LoginEditTextView) ViewBindings.findChildViewById(rootView, i);
                  if (passcodeInput != null) {
                    i = AccountResources.ViewIds.label_first;
                    TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (fourthLabel != null) {
                      i = AccountResources.ViewIds.label_second;
                      TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                      if (fifthLabel != null) {
                        i = AccountResources.ViewIds.label_third;
                        TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (sixthLabel != null) {
                          // All eleven children were found; the root must also be a
                          // ConstraintLayout, or this cast throws ClassCastException.
                          return new FragmentPasscodeLoginBinding((ConstraintLayout) rootView, firstLabel, actionButton, secondLabel, firstContainer, iconImage, secondContainer, thirdLabel, passcodeInput, fourthLabel, fifthLabel, sixthLabel);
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
    // Reached when any lookup returns null; the ID left in i is turned into its resource name so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
