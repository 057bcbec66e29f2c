/*
 * View binding for the login layout: it holds the root ConstraintLayout and thirteen child views,
 * namely a nested ConstraintLayout, a FrameLayout, three LinearLayouts, a TextView and seven image
 * views. inflate builds activityLogin detached, optionally adds it to a parent, and passes the
 * root to bind, which resolves the thirteen children in one fixed sequence and throws on the first
 * absent one. The private constructor runs only from bind, after every lookup has succeeded. Each
 * method offers its call to the static $ic interceptor first and keeps its own logic for when $ic
 * is null or returns null.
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
 * The fourteen public fields are filled once, by the constructor; no method in this class
 * reassigns them.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The root passed to bind, distinct from contentContainer, which is another ConstraintLayout
     * located beneath it by id.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public LinearLayout agreementBar;

    @NonNull
    public TextView agreementText;

    @NonNull
    public ImageView appleIcon;

    @NonNull
    public ImageView backIcon;

    @NonNull
    public LinearLayout bottomBar;

    @NonNull
    public ImageView closeIcon;

    @NonNull
    public ConstraintLayout contentContainer;

    /**
     * Typed FrameLayout, so the view under loginFragmentContainer must be a FrameLayout or a
     * subclass, or the assignment from the generic lookup throws a ClassCastException.
     */
    @NonNull
    public FrameLayout fragmentContainer;

    @NonNull
    public ImageView logoImage;

    /**
     * Found by the id iconView, the same id name the account password binding uses for its left
     * icon; each binding searches only under its own root.
     */
    @NonNull
    public ImageView qqIcon;

    @NonNull
    public LinearLayout topBar;

    @NonNull
    public ImageView weiboIcon;

    @NonNull
    public ImageView wechatIcon;

    private ActivityLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout topBar,
            @NonNull ConstraintLayout contentContainer,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView backIcon,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout bottomBar,
            @NonNull LinearLayout agreementBar,
            @NonNull TextView agreementText,
            @NonNull ImageView wechatIcon,
            @NonNull ImageView qqIcon,
            @NonNull ImageView weiboIcon,
            @NonNull ImageView appleIcon) {
        Interceptable interceptable = $ic;
        // An installed hotfix may take over construction
        if (interceptable != null) {
            // Fourteen arguments: the root at index 0, then the thirteen children in constructor
            // parameter order, from logoImage at 1 through appleIcon at 13; the interceptor
            // receives them by these positions.
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[14];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = logoImage;
            args[2] = topBar;
            args[3] = contentContainer;
            args[4] = fragmentContainer;
            args[5] = backIcon;
            args[6] = closeIcon;
            args[7] = bottomBar;
            args[8] = agreementBar;
            args[9] = agreementText;
            args[10] = wechatIcon;
            args[11] = qqIcon;
            args[12] = weiboIcon;
            args[13] = appleIcon;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If invokeUnInit sets bit 1, the interceptor's invokeInitBody replaces the
            // assignments below and the constructor returns straight after it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Straight assignment with no checks; non-null values come from bind, the only caller in
        // this class.
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.topBar = topBar;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.bottomBar = bottomBar;
        this.agreementBar = agreementBar;
        this.agreementText = agreementText;
        this.wechatIcon = wechatIcon;
        this.qqIcon = qqIcon;
        this.weiboIcon = weiboIcon;
        this.appleIcon = appleIcon;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // A non-null interceptor result wins; otherwise the root stored by the constructor is
        // returned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (ConstraintLayout) result.objValue;
            }
        }
        return this.rootView;
    }

    /**
     * Thirteen lookups, each nested inside the one before, in the order logo, top bar, content,
     * fragment container, back, close, bottom bar, agreement bar, agreement text, wechat, qq,
     * weibo, apple; a null at any step falls through to the throw below. id is set just before
     * each lookup, so the exception names the first missing view: a layout lacking only the weibo
     * icon passes ten lookups, sets id to loginWeiboIcon, and never looks for the apple icon.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityLoginBinding) result.objValue;
            }
        }
        int id = AccountResources.ViewIds.loginLogoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = AccountResources.ViewIds.loginTopBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = AccountResources.ViewIds.loginContentContainer;
                ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = AccountResources.ViewIds.loginFragmentContainer;
                    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (fragmentContainer != null) {
                        id = AccountResources.ViewIds.loginBackIcon;
                        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                        if (backIcon != null) {
                            id = AccountResources.ViewIds.loginCloseIcon;
                            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (closeIcon != null) {
                                id = AccountResources.ViewIds.loginBottomBar;
                                LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
                                if (bottomBar != null) {
                                    id = AccountResources.ViewIds.loginAgreementBar;
                                    LinearLayout agreementBar = ViewBindings.findChildViewById(rootView, id);
                                    if (agreementBar != null) {
                                        id = AccountResources.ViewIds.loginAgreementText;
                                        TextView agreementText = ViewBindings.findChildViewById(rootView, id);
                                        if (agreementText != null) {
                                            id = AccountResources.ViewIds.loginWechatIcon;
                                            ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (wechatIcon != null) {
                                                id = AccountResources.ViewIds.iconView;
                                                ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (qqIcon != null) {
                                                    id = AccountResources.ViewIds.loginWeiboIcon;
                                                    ImageView weiboIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (weiboIcon != null) {
                                                        id = AccountResources.ViewIds.loginAppleIcon;
                                                        ImageView appleIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (appleIcon != null) {
                                                            // The root is cast only here, after all thirteen
                                                            // children exist, so a root that is not a
                                                            // ConstraintLayout fails only once the layout is
                                                            // otherwise complete.
                                                            return new ActivityLoginBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    logoImage,
                                                                    topBar,
                                                                    contentContainer,
                                                                    fragmentContainer,
                                                                    backIcon,
                                                                    closeIcon,
                                                                    bottomBar,
                                                                    agreementBar,
                                                                    agreementText,
                                                                    wechatIcon,
                                                                    qqIcon,
                                                                    weiboIcon,
                                                                    appleIcon);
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
        // Only the first missing view is reported; once it is supplied, the next missing one in
        // the sequence is reported on the following call.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityLoginBinding) result.objValue;
            }
        }
        // Same as inflate(inflater, null, false): no parent, nothing attached, and the root
        // carries no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityLoginBinding) result.objValue;
            }
        }
        // attach is always false here so that inflate returns the layout's own root, which bind
        // needs to cast; the parent, when given, still shapes the layout params.
        View root =
                inflater.inflate(AccountResources.LayoutIds.activityLogin, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
