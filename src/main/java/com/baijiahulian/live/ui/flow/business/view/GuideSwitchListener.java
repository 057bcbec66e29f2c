/*
 * Bridges a compound button's checked-state changes to the static GuideBeforeEnterLayout.G,
 * passing the bound layout, the button and its new checked state.
 */
package com.baijiahulian.live.ui.flow.business.view;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GuideSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GuideBeforeEnterLayout layout;

    public GuideSwitchListener(GuideBeforeEnterLayout guideBeforeEnterLayout) {
        this.layout = guideBeforeEnterLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // The change reaches the layout only when no interceptor is set or the interceptor returns
        // null; a non-null result means a patch consumed it.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, isChecked) == null) {
            GuideBeforeEnterLayout.G(this.layout, compoundButton, isChecked);
        }
    }
}
