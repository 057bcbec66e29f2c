/*
 * ARouter provider for course business work: a prepare step and an open call taking a content
 * string.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICourseBizService extends IProvider {

    void prepareCourseBiz();

    void openCourseBiz(Context context ,String content);

}
