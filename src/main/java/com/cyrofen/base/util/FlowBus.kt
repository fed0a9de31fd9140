/*
 * Removing a key drops its sticky event; absent keys are ignored.
 */
package com.cyrofen.base.util

/**
 * 按名称保存的粘性事件
 */
object FlowBus {

    private val stickyEvents = HashMap<String, Any>()

    fun clearStickyEvent(key: String) {
        stickyEvents.remove(key)
    }
}
