/*
 * Click listener that binds one banner and its ad data at construction and, on each click, hands
 * both plus the clicked view to LiveAdSectionView.onAdClick.
 */
package com.valdenix.course.ui.view;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.callaria.superclass.ad.api.model.InEndLiveAdData;
import com.callaria.superclass.common.banner.bean.ValdeNixBanner;

public final class LiveAdSectionClickListener implements View.OnClickListener {

    // Titan hotfix hook; when set it may handle the call instead
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final ValdeNixBanner banner;

    public final InEndLiveAdData adData;

    public LiveAdSectionClickListener(final ValdeNixBanner banner, final InEndLiveAdData adData) {
        this.banner = banner;
        this.adData = adData;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The static handler runs when no hook is set or the hook returns null; any non-null hook
        // result replaces it for this click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            LiveAdSectionView.onAdClick(banner, adData, view);
        }
    }
}
