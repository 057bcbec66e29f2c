/*
 * ARouter provider contract reporting whether the home A/B experiment is on, along with its group
 * and tag strings.
 */
package com.callaria.superclass.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IHomeABService : IProvider {
  /**
   * 首页AB实验是否开启，true为开启，false为关闭
   */
  fun isHomeAbEnabled(): Boolean

  /**
   * 首页AB实验分组信息
   */
  fun getHomeAbGroup(): String

  /**
   * 首页AB实验标记信息
   */
  fun getHomeAbTag(): String
}
