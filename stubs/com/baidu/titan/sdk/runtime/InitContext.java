// Stand-in for the Baidu Titan hot-fix runtime (not served): constructor interception state.
package com.baidu.titan.sdk.runtime;

public class InitContext {
    public int flag;
    public Object thisArg;
    public Object[] initArgs;
}
