package com.callaria.superclass.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 用户学段、身份与学校信息更新
 */
interface IUserProfileService : IProvider {

  /**
   * 更新当前选择的学段与身份
   * @param gradeId 学段id
   * @param identityId 身份id
   */
  fun updateGradeAndIdentity(gradeId:String,identityId:String)

  /**
   * 更新本地存储中的学段信息
   * @param gradeId 当前学段id
   * @param identityId 当前身份id
   * @param gradeName 当前学段名
   * @param identityName 当前身份名
   */
  fun updateLocalUserProfileGradeAndIdentityInfo(gradeId: String,
                                                 identityId:String,
                                                 gradeName: String,
                                                 identityName: String)

  /**
   * 更新当前选择的学校信息
   */
  fun updateCurrentSchool(school:String)
}
