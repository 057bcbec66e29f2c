/*
 * Defers a call to GuideBeforeEnterLayout.J with a layout and an index captured at construction,
 * so a later run uses those fixed values.
 */
package com.baijiahulian.live.ui.flow.business.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GuideEnterRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GuideBeforeEnterLayout layout;
    public final int index;

    public GuideEnterRunnable(GuideBeforeEnterLayout guideBeforeEnterLayout, int index) {
        this.layout = guideBeforeEnterLayout;
        this.index = index;
    }

    @Override
    public final void run() {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        // With no interceptor, or a null result from it, no patch handled the call, so the default
        // forward to the layout runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            GuideBeforeEnterLayout.J(this.layout, this.index);
        }
    }
}
