/*
 * Lazily created, synchronized singleton that collects activities so that clearActivity can finish
 * all of them at once. Null activities are ignored, and removal drops a single entry.
 */
package com.pelmevex.app204634.util

import android.app.Activity
import java.util.Stack

class LoginStackUtil {
    private var activityStack: Stack<Activity>? = Stack()

    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        if (activity != null) {
            activityStack?.add(activity)
        }
    }

    fun removeActivity(activity: Activity?) {
        activityStack?.remove(activity)
    }

    fun clearActivity() {
        activityStack ?: return
        // Finishes the activities in the order they were added, then empties the stack so it can
        // be reused.
        for (activity in activityStack!!) {
            activity.finish()
        }
        activityStack?.clear()
    }

    companion object {
        private var instance: LoginStackUtil? = null
        @JvmStatic
        @Synchronized
        fun getInstance(): LoginStackUtil {
            if (instance == null) {
                instance = LoginStackUtil()
            }
            return instance!!
        }
    }
}
