/*
 * Delegates push setup to InitUtils.initPush with the given context.
 */
package com.cyrofen.base.util

import android.content.Context
import com.pelmevex.app204634.util.InitUtils

/**
 * 同意隐私政策后初始化推送
 */
object PushInitializer {

    fun initialize(context: Context) {
        InitUtils.initPush(context)
    }
}
