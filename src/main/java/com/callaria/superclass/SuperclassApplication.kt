package com.callaria.superclass

import android.app.Application
import com.callaria.superclass.base.IAppContext
import com.callaria.superclass.base.runtime.Env
import com.callaria.superclass.router.Router
import share.TencentManager

/** The app's Application: sets up what the program's classes expect at start. */
class SuperclassApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        IAppContext.init(this)
        Env.init(this, getString(R.string.app_channel))
        Router.init(this)
        Router.initModules()
        TencentManager.init(this)
    }
}
