/*
 * Application subclass that registers itself with AppContextHolder in attachBaseContext, before
 * onCreate runs.
 */
package com.kwai.magic.engine.demo

import android.app.Application
import android.content.Context
import com.kwai.magic.platform.android.utils.AppContextHolder

/**
 * Demo Application
 */
class MagicDemoApplication : Application(){

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AppContextHolder.init(this)
    }

    override fun onCreate() {
        super.onCreate()
    }
}
