/*
 * Callback that, on each Long value it receives, asks the owning LPChatServer to send a heartbeat
 * request and ignores the value itself. Both the constructor and accept first offer control to the
 * static Interceptable hook when one is set, and run their own body only if the hook does not take
 * over.
 */
package com.zenberix.livecore.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import rm.ValueConsumer;

public class LPChatServer$1 implements ValueConsumer<Long> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LPChatServer this$0;

    public LPChatServer$1(LPChatServer server) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = server;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = server;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Interceptable interceptable = $ic;
        // A null result from invokeL means the hook did not handle the call, so the default
        // heartbeat request runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, aLong) == null) {
            this.this$0.requestHeart();
        }
    }
}
