// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (not served in a version with the
// codegen delegates): a map the JS side hands to native code.
package com.facebook.react.bridge;

/**
 * Declares only hasKey and getArray, unlike React Native's ReadableMap, which also has getString,
 * getInt, isNull and more.
 */
public interface ReadableMap {
    boolean hasKey(String name);

    ReadableArray getArray(String name);
}
