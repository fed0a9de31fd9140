/*
 * Forwards register, unregister and post to an app-supplied EventBusCallback; before setCallback
 * runs, every call is silently dropped.
 */
package com.cyrofen.base.util

/**
 * 事件总线入口，实际的总线由应用通过setCallback提供
 */
object EventBusHelper {

    private var callback: EventBusCallback? = null

    fun setCallback(callback: EventBusCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun register(subscriber: Any) {
        callback?.register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        callback?.unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        callback?.post(event)
    }

    interface EventBusCallback {
        fun register(subscriber: Any)

        fun unregister(subscriber: Any)

        fun post(event: Any)

        fun postSticky(event: Any)
    }
}
