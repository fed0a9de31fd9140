/*
 * Keeps one lazily created, process-wide stack of activities so that all of them can be closed
 * together. Callers push an activity when it starts and remove it when it ends. finishAll calls
 * finish on every tracked activity and then empties the stack.
 */
package com.pelmevex.app204634.util

import android.app.Activity
import java.util.Stack

/**
 * Activity管理器
 */

class ActivityStack {

    private var activities: Stack<Activity>? = Stack()

    fun push(activity: Activity?) {
        if (activities == null) {
            activities = Stack()
        }
        if (activity != null) {
            activities?.add(activity)
        }
    }

    fun finishAll() {
        if (activities == null) return

        activities?.forEach {
            it.finish()
        }
        activities?.clear()
    }

    fun remove(activity: Activity?) {
        activities?.remove(activity)
    }

    companion object {
        private var instance: ActivityStack? = null

        /**
         * 获取单例
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ActivityStack? {
            // getInstance is @Synchronized, so two threads calling it at the same moment cannot
            // each create their own instance.
            if (instance == null) {
                instance = ActivityStack()
            }
            return instance
        }
    }

}
