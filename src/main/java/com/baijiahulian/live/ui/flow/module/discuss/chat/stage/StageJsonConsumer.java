/*
 * Feeds each accepted value, as an LPJsonModel, into StageViewModel.b together with the view model
 * bound at construction.
 */
package com.baijiahulian.live.ui.flow.module.discuss.chat.stage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.models.LPJsonModel;

import functions.ValueConsumer;

public final class StageJsonConsumer implements ValueConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final StageViewModel viewModel;

    public StageJsonConsumer(StageViewModel stageViewModel) {
        this.viewModel = stageViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Titan hotfix hook: an installed patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The cast runs only on this default path: a value of another type throws
            // ClassCastException, while null passes as null.
            StageViewModel.b(this.viewModel, (LPJsonModel) obj);
        }
    }
}
