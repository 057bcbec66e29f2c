/*
 * Holds WeChat helpers keyed on its package name, plus a clipboard writer. Presence is tested by a
 * package lookup, launching uses the package's launch intent, and clipboard text goes in as a
 * plain-text clip labelled "text".
 */
package com.callaria.superclass.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object PackageUtils {
    @JvmStatic
    fun isWechatInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** Opens the WeChat app when it is installed. */
    @JvmStatic
    fun openWeChat(context: Context) {
        // With no launch intent, because WeChat is not installed or has no launcher activity, the
        // call does nothing. NEW_TASK lets a non-Activity context start it.
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm") ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
