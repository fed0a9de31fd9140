/*
 * Mixing callbacks: a bare status-change signal and progress given as current and total Long
 * values.
 */
package com.cyrofen.base.live.listener

/**
 * 背景音乐混音回调
 */
interface AudioMixListener {
    fun onStatusChanged()
    fun onProgress(current: Long, total: Long)
}
