/*
 * Singleton logger that writes chat-prefixed daily files into the configured text-log directory.
 */
package com.pelmevex.app204634.util.log

import com.pelmevex.app204634.common.AppConfig

object ChatLogManager : AbsLogManager() {
    override fun getLogDir(): String = AppConfig.LOG_TEXT

    override fun getLogPrefix(): String = "chat"

    override fun getLogLimit(): Int = 15
}
