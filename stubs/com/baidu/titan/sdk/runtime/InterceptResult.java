// Stand-in for the Baidu Titan hot-fix runtime (not served): an interceptor's answer.
package com.baidu.titan.sdk.runtime;

public class InterceptResult {
    public Object objValue;
    public boolean booleanValue;
    public int intValue;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    /** Answer of ClassClinitInterceptable.invokeClinit. */
    public Interceptable interceptor;
    public int flags;
}
