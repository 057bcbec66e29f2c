/*
 * Holds a file-private tag and two wrappers that turn a message into a Tracker debug or warning
 * entry and submit it with track().
 */
package com.callaria.superclass.immersive.manager

/**
 * 常量定义
 */
private const val TAG = "OralInteraction"

/**
 * Tracker包装函数 - 用于普通调试日志
 */
private fun logDebug(message: String) {
    com.callaria.superclass.base.statistical.Tracker.d(message)
        .track()
}

/**
 * Tracker包装函数 - 用于警告日志
 */
private fun logWarning(message: String) {
    com.callaria.superclass.base.statistical.Tracker.w(message)
        .track()
}
