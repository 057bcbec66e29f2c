// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (the RN versions that have the
// codegen delegates are not served): an array the JS side hands to native code.
package com.facebook.react.bridge;

/**
 * Declares only size and getString, unlike React Native's ReadableArray, which also has getInt,
 * getMap, isNull and more.
 */
public interface ReadableArray {
    int size();

    String getString(int index);
}
