/*
 * Feeds each accepted value, as an LPStageWindowMoveModel, into StageViewModel.e along with the
 * view model captured at construction.
 */
package com.baijiahulian.live.ui.flow.module.discuss.chat.stage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.roomresponse.LPStageWindowMoveModel;

import functions.ValueConsumer;

public final class StageMoveConsumer implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StageViewModel viewModel;

    public StageMoveConsumer(StageViewModel stageViewModel) {
        this.viewModel = stageViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Reached only when no interceptor is set or it returns null; a value of another type
            // fails the cast with ClassCastException, and null passes through.
            StageViewModel.e(this.viewModel, (LPStageWindowMoveModel) obj);
        }
    }
}
