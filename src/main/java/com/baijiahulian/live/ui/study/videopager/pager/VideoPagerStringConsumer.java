/*
 * Sends each value accepted through g_2 to VideoPagerPresenter.d as a String, with the presenter
 * fixed when the consumer was created.
 */
package com.baijiahulian.live.ui.study.videopager.pager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import do_.g_2;

public final class VideoPagerStringConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final VideoPagerPresenter presenter;

    public VideoPagerStringConsumer(VideoPagerPresenter videoPagerPresenter) {
        this.presenter = videoPagerPresenter;
    }

    @Override
    public final void accept(Object object) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // Only a null $ic or a null invokeL result lets the String cast and the call to
        // VideoPagerPresenter.d run.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            VideoPagerPresenter.d(this.presenter, (String) object);
        }
    }
}
