/*
 * Implements r_2's test by casting the value to IMediaModel and returning VideoPagerPresenter.e's
 * answer. It holds no presenter and no other state, so the check depends on the value alone.
 */
package com.baijiahulian.live.ui.study.videopager.pager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.imodels.IMediaModel;

import do_.r_2;

public final class VideoPagerMediaFilter implements r_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final boolean test(Object object) {
        // An installed Titan patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, object);
            // A non-null hook result decides the test through its booleanValue, and
            // VideoPagerPresenter.e is then not called.
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Input that is not an IMediaModel throws ClassCastException here instead of returning
        // false.
        return VideoPagerPresenter.e((IMediaModel) object);
    }
}
