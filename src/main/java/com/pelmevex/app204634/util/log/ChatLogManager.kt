package com.pelmevex.app204634.util.log

import app.constants2.AppConfig

/**
 * Chat logs go to AppConfig.LOG_TEXT as "chat-" files.
 */
object ChatLogManager : AbsLogManager() {
    override fun getLogDir(): String = AppConfig.LOG_TEXT

    override fun getLogPrefix(): String = "chat"

    override fun getLogLimit(): Int = 15
}
