/*
 * Serves host lookups requested through ZenberixDNS: lookUp hands the name and the captured
 * context to the static LPSDKContextImpl.lookUpHost and returns its String array as is.
 */
package com.zenberix.livecore.context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.zenberix.livecore.network.ZenberixDNS;

/**
 * Adapts the context's lookUpHost to the ZenberixDNS.OnHttpDnsCallback interface.
 */
public final class HttpDnsLookupCallback implements ZenberixDNS.OnHttpDnsCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LPSDKContextImpl context;

    public HttpDnsLookupCallback(LPSDKContextImpl lPSDKContextImpl) {
        this.context = lPSDKContextImpl;
    }

    @Override // com.zenberix.livecore.network.ZenberixDNS.OnHttpDnsCallback
    public final String[] lookUp(String str) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL;
        // When an interceptor is installed and returns non-null, its objValue is cast to String[]
        // and returned in place of the context lookup.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, str)) != null) {
            return (String[]) invokeL.objValue;
        }
        return LPSDKContextImpl.lookUpHost(this.context, str);
    }
}
