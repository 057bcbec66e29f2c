/*
 * ARouter provider contract reporting whether the home feed A/B experiment is on, and its group.
 */
package com.callaria.superclass.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IHomeFeedABService : IProvider {
  /**
   * 是否开启feed首页AB实验
   */
  fun isFeedAbEnabled(): Boolean

  /**
   * 获取feed首页AB实验分组信息
   */
  fun getFeedAbGroup(): String
}
