// Stand-in for the Baidu Titan hot-fix runtime (not served): static-initialiser interception.
package com.baidu.titan.sdk.runtime;

public interface ClassClinitInterceptable {
    InterceptResult invokeClinit(int classId, String className);
    void invokePostClinit(int classId, String className);
}
