/*
 * ARouter provider contract listing SV keys and opening a comment dialog; init does nothing by
 * default.
 */
package com.callaria.superclass.router.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface ISVService  : IProvider {

  fun getSvKeys(): List<String>

  /**
   * Callers may pass only activity, momentNum and pos, since the remaining two parameters default
   * to false and null.
   */
  fun showSvCommentDialog(activity: FragmentActivity,
                          momentNum: String,
                          pos: Int,
                          showCommentInputDialog: Boolean = false,//是否直接打开评论输入框
                          commentInputClickListener: (() -> Unit)? = null)


  override fun init(context: Context?) {
    // 默认无需初始化
  }
}
