/*
 * Drives the study room countdown by sending each Long tick to
 * routerListener.startStudyRoomTimeCountDown. The second argument is true only when the tick
 * equals val$timeCount, which is captured at construction. On that matching tick, the presenter's
 * disposableOfStudyRoomTimeCountDown is also disposed. Nothing happens while routerListener is
 * null, and the static Interceptable $ic can take over construction or the call.
 */
package com.baijiahulian.live.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import do_.g_2;

public class GlobalPresenter$36 implements g_2<Long> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public GlobalPresenter presenter;
    /**
     * Tick value that marks the end of the countdown. It is compared by exact equality, so a tick
     * stream that skips this value never sends true.
     */
    public long val$timeCount;

    public GlobalPresenter$36(GlobalPresenter presenter, long j) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter, Long.valueOf(j)};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = presenter;
        this.val$timeCount = j;
    }

    @Override
    public void accept(Long l) throws Exception {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048576, this, l) == null) && this.presenter.routerListener != null) {
            // Example: with val$timeCount 60, a tick of 59 sends (59, false), and a tick of 60
            // sends (60, true) and then disposes. A null tick would throw when it is unboxed.
            if (l.longValue() == this.val$timeCount) {
                this.presenter.routerListener.startStudyRoomTimeCountDown(l, true);
                // The disposable may be null if it was never stored, so it is checked before
                // dispose is called. Both branches return with no further work.
                if (this.presenter.disposableOfStudyRoomTimeCountDown != null) {
                    this.presenter.disposableOfStudyRoomTimeCountDown.dispose();
                    return;
                }
                return;
            }
            this.presenter.routerListener.startStudyRoomTimeCountDown(l, false);
        }
    }
}
