/*
 * Two handled-event callbacks, each carrying only an int code and no other detail.
 */
package com.cyrofen.base.live.listener

/**
 * 推流会话回调：重新推流、录音失败
 */
interface StreamSessionListener {
    fun onRestartStreamingHandled(code: Int)
    fun onRecordAudioFailedHandled(code: Int)
}
