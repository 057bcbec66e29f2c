/*
 * Routes touch events from a View to FlowFragment.y, with the owning fragment as first argument,
 * and returns its boolean as the listener's result. A static interceptor may answer in its place.
 */
package com.baijiahulian.live.ui.flow.business;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

//the class is for flowfragment
public final class FlowFragmentTouchListener implements View.OnTouchListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FlowFragment fragment;

    public FlowFragmentTouchListener(FlowFragment flowFragment) {
        this.fragment = flowFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Interceptable interceptable = $ic;
        // an installed interceptor may supply the result
        if (interceptable != null) {
            // A non-null result supplies the boolean directly and FlowFragment.y is skipped; a
            // null result falls through to the fragment path.
            InterceptResult result = interceptable.invokeLL(1048576, this, view, motionEvent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The returned boolean follows the View.OnTouchListener contract: true marks the event as
        // consumed.
        return FlowFragment.y(this.fragment, view, motionEvent);
    }
}
