/*
 * Forwards a message-delete callback to its enclosing ExpressMessageItemView by calling the static
 * handleMessageDelete with the stored outer view. The constructor and the callback both check the
 * static Titan interceptable first, and a patch registered there can take over either one.
 */
package com.callaria.superclass.user.ui.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.router.service.OnMessageDeleteListener;

public class ExpressMessageItemView$1 implements OnMessageDeleteListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Outer view, set in the constructor and handed to handleMessageDelete on each delete event.
     */
    public ExpressMessageItemView this$0;

    @Override // com.callaria.superclass.router.service.OnMessageDeleteListener
    public void onMessageDelete() {
        Interceptable interceptable = $ic;
        // Runs the original body unless a Titan patch handled the call
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ExpressMessageItemView.handleMessageDelete(this.this$0);
        }
    }

    public ExpressMessageItemView$1(ExpressMessageItemView expressMessageItemView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {expressMessageItemView};
            newInitContext.initArgs = objArr;
            // Lets a patch pre-handle construction with the original argument; its flag decides
            // whether the normal body runs.
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When bit 1 is set, the patched init body runs instead and returns early, so this$0
            // is not assigned below.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = expressMessageItemView;
    }
}
