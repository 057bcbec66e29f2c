/*
 * Delivers each value accepted through g_2 to VideoPagerPresenter.a, cast to IUserInModel,
 * together with the presenter captured in the constructor.
 */
package com.baijiahulian.live.ui.study.videopager.pager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.imodels.IUserInModel;

import do_.g_2;

public final class VideoPagerUserConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final VideoPagerPresenter presenter;

    public VideoPagerUserConsumer(VideoPagerPresenter videoPagerPresenter) {
        this.presenter = videoPagerPresenter;
    }

    @Override
    public final void accept(Object object) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // A non-null result from the hook replaces this call. Otherwise a value that is not an
        // IUserInModel fails at the cast with ClassCastException.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            VideoPagerPresenter.a(this.presenter, (IUserInModel) object);
        }
    }
}
