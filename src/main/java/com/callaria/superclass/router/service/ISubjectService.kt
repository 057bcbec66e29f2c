package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * No init default is given here, so implementations must supply IProvider.init. Several methods
 * hand results to a callback rather than returning them, so callers should read those results
 * inside the callback.
 */
interface ISubjectService : IProvider {

  /**
   * 获取已选学段 grade级别编码 集合
   */
  fun getGradeCodes(): List<Int>

  /**
   * 获取当前已选择的学科id
   */
  fun getSubjectIds(): List<Long>

  /**
   * 获取当前已选择的学科name
   */
  fun getSubjectNames(): List<String>

  /**
   * 初始化学科信息
   */
  fun initSubjects(context: Context?)

  /**
   * 刷新学科信息
   */
  fun refreshSubjects(context: Context?)

  /**
   * 提供学科信息拉取能力
   */
  fun fetchSubjects(callback: (String) -> Unit)

  /**
   * 保存拉取到的学科内容
   */
  fun saveSubjectJson(subjectJson: String, identityId: String, gradeId: String,callback: (Boolean) -> Unit)

  /**
   * 缓存学科信息
   * @param data 缓存的内容
   */
  fun cacheSubjectData(data:String)

  /**
   * 获取当前已选学科
   */
  fun queryCurrentSubject(callback: (String) -> Unit)

  /**
   * 将当前获取到的学科信息解析成业务需要的数据格式
   * @param jsonStr 学科数据信息
   * @param callback 解析结果回调
   */
  fun parseSubjectJson(jsonStr: String,callback:(Boolean)->Unit)

  /**
   * 加载最新学段信息
   */
  fun loadSubjects(context: Context, callback: (String) -> Unit)

  /**
   * 清理当前的学科数据
   */
  fun clearSubjects()
}
