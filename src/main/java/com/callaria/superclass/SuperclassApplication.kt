package com.callaria.superclass

import android.app.Application

/** The app's Application: sets up what the program's classes expect at start. */
class SuperclassApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
