// Stand-in for the Baidu Titan hot-fix runtime (not served).
package com.baidu.titan.sdk.runtime;

public final class TitanRuntime {
    private TitanRuntime() {
    }

    public static InitContext newInitContext() {
        return new InitContext();
    }
}
