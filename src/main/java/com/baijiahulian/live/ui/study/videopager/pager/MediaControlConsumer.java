/*
 * Feeds each IMediaControlModel received through g_2 into RecorderItem.g along with a
 * RecorderItem, a LiveRoom and a Context captured once. Every event therefore reuses the same
 * three objects for the consumer's lifetime.
 */
package com.baijiahulian.live.ui.study.videopager.pager;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.context.LiveRoom;
import com.zenberix.livecore.models.imodels.IMediaControlModel;

import do_.g_2;

public final class MediaControlConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final LiveRoom liveRoom;
    public final RecorderItem recorderItem;

    /**
     * Fields are final and set only here, so each later accept call uses exactly these references,
     * with no null check.
     */
    public MediaControlConsumer(RecorderItem recorderItem, LiveRoom liveRoom, Context context) {
        this.recorderItem = recorderItem;
        this.liveRoom = liveRoom;
        this.context = context;
    }

    @Override
    public final void accept(Object object) {
        // An installed Titan patch may handle the call instead
        Interceptable interceptable = $ic;
        // Arguments go to RecorderItem.g in the order item, room, context, value. The value is
        // cast to IMediaControlModel only after the hook declines.
        if (interceptable == null || interceptable.invokeL(1048576, this, object) == null) {
            RecorderItem.g(this.recorderItem, this.liveRoom, this.context, (IMediaControlModel) object);
        }
    }
}
