/*
 * Relays checked-state changes to GuideBeforeEnterLayout.F, the counterpart of the listener that
 * targets G, passing the bound layout, the button and its new checked state.
 */
package com.baijiahulian.live.ui.flow.business.view;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GuideSwitchListenerSecondary implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GuideBeforeEnterLayout layout;

    public GuideSwitchListenerSecondary(GuideBeforeEnterLayout guideBeforeEnterLayout) {
        this.layout = guideBeforeEnterLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor skips the forward; otherwise the layout
        // receives the button and its state.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, isChecked) == null) {
            GuideBeforeEnterLayout.F(this.layout, compoundButton, isChecked);
        }
    }
}
