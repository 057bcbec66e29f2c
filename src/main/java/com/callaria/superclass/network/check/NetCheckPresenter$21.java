/*
 * Checks whether one host can be reached. It pings the host first; if the ping fails and
 * NetworkConfig enables traceroute, it runs a traceroute instead. It returns the successful
 * probe's own result text, or the host followed by a failure label, so the next step gets exactly
 * one string per input.
 */
package com.callaria.superclass.network.check;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.ixtavan.valdenix.network.probe.PingProbe;
import com.ixtavan.valdenix.network.probe.ProbeResult;
import com.ixtavan.valdenix.network.probe.TraceRouteProbe;
import com.callaria.superclass.network.retrofit.okhttp.NetworkConfig;

import io.reactivex.functions.Function;

public class NetCheckPresenter$21 implements Function<String, String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NetCheckPresenter this$0;

    public NetCheckPresenter$21(NetCheckPresenter this$0) {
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
    public String apply(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, url);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // A null ProbeResult is treated the same as an unsuccessful one, for both the ping and the
        // traceroute.
        ProbeResult result = new PingProbe(url).ping();
        if (result == null || !result.isSuccess()) {
            // fall back to traceroute when enabled
            if (NetworkConfig.getInstance().isOpenTraceRoute()) {
                ProbeResult result2 = new TraceRouteProbe(url).traceRoute();
                if (result2 == null || !result2.isSuccess()) {
                    // When traceroute is enabled its outcome replaces the ping failure: input "h"
                    // yields "h:traceroute 失败", and the ping failure is not mentioned.
                    return url + ":traceroute 失败";
                }
                return result2.getResult();
            }
            // With traceroute disabled, input "h" yields "h:ping 失败".
            return url + ":ping 失败";
        }
        return result.getResult();
    }
}
