// Stand-in for the Baidu Titan hot-fix runtime (not served). No interceptor is ever installed,
// so every instrumented method runs its own body; these are only the members the code calls.
package com.baidu.titan.sdk.runtime;

public interface Interceptable {
    InterceptResult invokeV(int methodId, Object thisArg);
    InterceptResult invokeZ(int methodId, Object thisArg, boolean a);
    InterceptResult invokeI(int methodId, Object thisArg, int a);
    InterceptResult invokeIII(int methodId, Object thisArg, int a, int b, int c);
    InterceptResult invokeL(int methodId, Object thisArg, Object a);
    InterceptResult invokeLF(int methodId, Object thisArg, Object a, float b);
    InterceptResult invokeLZ(int methodId, Object thisArg, Object a, boolean b);
    InterceptResult invokeLL(int methodId, Object thisArg, Object a, Object b);
    InterceptResult invokeLIL(int methodId, Object thisArg, Object a, int b, Object c);
    InterceptResult invokeLLZ(int methodId, Object thisArg, Object a, Object b, boolean c);
    InterceptResult invokeCommon(int methodId, Object thisArg, Object[] args);
    void invokeUnInit(int methodId, InitContext context);
    void invokeInitBody(int methodId, InitContext context);
}
