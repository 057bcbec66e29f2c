// Stand-in for the Baidu Titan hot-fix runtime (not served): holder of patched fields.
package com.baidu.titan.sdk.runtime;

public class FieldHolder {
}
