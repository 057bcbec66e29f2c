/*
 * Holds typed references to the root ConstraintLayout and to the title text, logo image and close
 * image of the fragment_ali_shanyan_wechat_bind_phone layout. Callers get an instance in one of
 * two ways: inflate builds the layout and passes the result to bind, or bind is called directly on
 * a view that is already inflated. bind looks up each child by ID and then calls the private
 * constructor. The constructor and every method first consult the static $ic interceptor, and a
 * non-null result from it replaces the normal path.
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

public final class FragmentAliShanyanWechatBindPhoneBinding implements ViewBinding {
  /**
   * Static interceptor shared by every instance and checked at the start of each method; while it
   * is null, every method runs its plain code below.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

   /**
    * The top-level view of the inflated layout, which getRoot returns.
    */
   @NonNull

  public ConstraintLayout rootView;

   /**
    * Bound from the view with ID close_image.
    */
   @NonNull
  public ImageView closeImage;

  /**
   * Bound from the view with ID logo_image.
   */
  @NonNull
  public ImageView logoImage;

   /**
    * Bound from the view with ID title_text.
    */
   @NonNull
  public TextView titleText;

  /**
   * Receives views that bind has already found, in the order rootView, titleText, logoImage,
   * closeImage. When an interceptor is set and sets bit 1 of the init flag, the interceptor runs
   * the init body itself and the field assignments below are skipped.
   */
  private FragmentAliShanyanWechatBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView logoImage, @NonNull ImageView closeImage) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      Object[] objArr = {rootView, titleText, logoImage, closeImage};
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
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
  }

  @NonNull
  @Override // androidx.viewbinding.ViewBinding
  public ConstraintLayout getRoot() {
    InterceptResult invokeV;
    // Returns the interceptor's object if it gives a non-null result, otherwise the stored
    // rootView.
    return (!($ic != null && (invokeV = $ic.invokeV(1048576, this)) != null)) ? this.rootView : (ConstraintLayout) invokeV.objValue;
  }

  @NonNull
  public static FragmentAliShanyanWechatBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    InterceptResult invokeL;
    // Delegates with a null parent and no attaching, so the root receives no layout params from a
    // parent.
    return (!($ic != null && (invokeL = $ic.invokeL(65538, null, inflater)) != null)) ? inflate(inflater, null, false) : (FragmentAliShanyanWechatBindPhoneBinding) invokeL.objValue;
  }

  @NonNull
  public static FragmentAliShanyanWechatBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    InterceptResult invokeLLZ;
    if ($ic != null && (invokeLLZ = $ic.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
      return (FragmentAliShanyanWechatBindPhoneBinding) invokeLLZ.objValue;
    }
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added by hand below; passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(AccountResources.LayoutIds.fragment_ali_shanyan_wechat_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliShanyanWechatBindPhoneBinding bind(@NonNull View rootView) {
    InterceptResult invokeL;
    if ($ic != null && (invokeL = $ic.invokeL(65537, null, rootView)) != null) {
      return (FragmentAliShanyanWechatBindPhoneBinding) invokeL.objValue;
    }
    // i is reassigned before each lookup so that, on failure, it holds the ID of the first view
    // that was not found; e.g. if title_text is found but logo_image is not, the exception names
    // logo_image.
    int i = AccountResources.ViewIds.title_text;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
    if (titleText != null) {
      i = AccountResources.ViewIds.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (logoImage != null) {
        i = AccountResources.ViewIds.close_image;
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (closeImage != null) {
          // The cast throws ClassCastException if the given root is not a ConstraintLayout.
          return new FragmentAliShanyanWechatBindPhoneBinding((ConstraintLayout) rootView, titleText, logoImage, closeImage);
        }
      }
    }
    // Reached when any lookup returns null; getResourceName turns the numeric ID in i into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
