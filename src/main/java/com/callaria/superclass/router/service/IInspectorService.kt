/*
 * ARouter provider contract with one method that opens a given jump URL from a Context.
 */
package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IInspectorService : IProvider {

  /**
   * 跳转到 inspector 巡检页面
   */
  fun openInspectorUrl(context: Context, jumpUrl: String)
}
