/*
 * Counts in a process-wide field that is not persisted, so the count starts at zero in every new
 * process.
 */
package com.pelmevex.app204634.util

/**
 * 青少年模式密码输错次数
 */
object WrongPasswordTracker {
    private var wrongCount = 0

    @JvmStatic
    fun getWrongCount(): Int {
        return wrongCount
    }

    @JvmStatic
    fun addWrongCount() {
        wrongCount++
    }

    @JvmStatic
    fun reset() {
        wrongCount = 0
    }
}
