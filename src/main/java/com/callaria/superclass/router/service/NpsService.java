/*
 * ARouter provider with one call that shows an NPS survey on a Context from three strings.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NpsService extends IProvider {
    //origin : 触发场景
    //types : 题目种类
    //content : 重要内容，如课程id
    void showNpsSurvey(Context context, String origin, String types, String content);
}
