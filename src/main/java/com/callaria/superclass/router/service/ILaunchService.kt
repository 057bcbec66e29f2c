/*
 * ARouter provider contract with one launch callback that accepts a nullable Context.
 */
package com.callaria.superclass.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ILaunchService : IProvider {

  fun onLaunch(context: Context?)
}
