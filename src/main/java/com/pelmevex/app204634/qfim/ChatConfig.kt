/*
 * Holds one process-wide, mutable IM mode, 2 by default; @JvmField exposes it to Java as a plain
 * static field.
 */
package com.pelmevex.app204634.qfim

/**
 * 聊天使用的 im：1 环信，2 千帆 im
 */
object ChatConfig {
    @JvmField
    var IM_MODE = 2
}
