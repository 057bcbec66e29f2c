package com.callaria.superclass

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.runtime.Env

/** The app's Application: sets up what the program's classes expect at start. */
class SuperclassApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        IAppContext.init(this)
        Env.init(this, getString(R.string.app_channel))
        ARouter.init(this)
    }
}
