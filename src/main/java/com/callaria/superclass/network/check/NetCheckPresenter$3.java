/*
 * Completion action for the network check. It tells the view that the check tagged "network_tag"
 * is done. Then, if the presenter holds an event parameter map, it adds the ping and HTTPS result
 * lists to that map and sends it as a performance event through HubbleStatisticsUtils.
 * NetCheckPresenter$19$4 fills the HTTPS list with one record per URL that returned its body.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.callaria.superclass.base.runtime.Env;
import com.callaria.superclass.base.statistical.HubbleStatisticsUtils;

import io.reactivex.functions.Action;

import java.util.ArrayList;

public class NetCheckPresenter$3 implements Action {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$3(NetCheckPresenter this$0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = this$0;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The view is told first, so the check finishes on screen even when no statistics are
            // sent.
            this.this$0.iView.getCheckDone("network_tag");
            // Without an event parameter map nothing is reported and the lists are left untouched.
            if (NetCheckPresenter.getEventParams(this.this$0) == null) {
                return;
            }
            // Missing lists are replaced by empty ones, so the event still carries both keys, each
            // with the value "[]".
            if (NetCheckPresenter.getPingResults(this.this$0) == null) {
                NetCheckPresenter.setPingResults(this.this$0, new ArrayList<>());
            }
            if (NetCheckPresenter.getHttpsResults(this.this$0) == null) {
                NetCheckPresenter.setHttpsResults(this.this$0, new ArrayList<>());
            }
            // ArrayList.toString joins entries as "[a, b]", so two HTTPS records become one string
            // such as "[{...}, {...}]".
            NetCheckPresenter.getEventParams(this.this$0).put("ping", NetCheckPresenter.getPingResults(this.this$0).toString());
            NetCheckPresenter.getEventParams(this.this$0).put("https", NetCheckPresenter.getHttpsResults(this.this$0).toString());
            // Sent with the application context from Env and a fixed event id.
            HubbleStatisticsUtils.onEventPerformanceSafe(Env.getApplicationContext(), "6391966685095936", NetCheckPresenter.getEventParams(this.this$0));
            return;
        }
    }
}
