/*
 * A single callback that an implementer receives each time the streaming state changes.
 */
package com.cyrofen.base.live.listener

/**
 * 推流状态回调，state 为 ILiveProvider 实现给出的状态码
 */
interface StreamStateChangedListener {
    fun streamingStateChange(state: Int)
}
