// Stand-in for the Baidu Titan hot-fix runtime (not served). Nothing installs an interceptor.
package com.baidu.titan.sdk.runtime;

public final class ClassClinitInterceptorStorage {
    public static ClassClinitInterceptable $ic;

    private ClassClinitInterceptorStorage() {
    }
}
