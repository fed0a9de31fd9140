/*
 * Helpers for the live screen: a repeating timer that drives a MsgLooper and a clock-style time
 * formatter.
 */
package com.pelmevex.app204634.util.live

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

fun startTimer(time: Long = 1000, mMsgLooper: MsgLooper): Timer? {
    var timer: Timer? = null
    try {
        timer = Timer()
        // With zero delay the first run happens at once, then it repeats every time milliseconds;
        // the caller must cancel the returned Timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mMsgLooper.startMsgLooper()
            }
        }, 0, time)

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return timer
}

fun getTime(second: Int): String {
    val formatter = SimpleDateFormat("HH:mm:ss")
    formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
    return formatter.format(second)
}
