/*
 * Shows a finish screen after identification that returns by itself after a countdown, or at once
 * through its close or skip buttons. All three exits send message 1 to the handler, which cancels
 * the countdown, posts StatusEvent(0) on the application bus and finishes the activity. The
 * countdown is an inner AppCountDownTimer that writes the remaining seconds into tvCountdown on
 * each tick.
 */
package com.pelmevex.app204634.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app204634.wedgit.AppCountDownTimer
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.event.StatusEvent

class IdentificationFinishActivity : BaseActivity() {
    /**
     * The layout is inflated on first access, which happens in init, and it is installed as the
     * content view at that point.
     */
    val binding by lazy {
        ActivityIdentificationFinishBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    /**
     * 100 * 60 is 6000. It is passed, together with the interval of 1000 parsed in init, as the
     * timer's millisInFuture and countDownInterval.
     */
    var show_time: Long = 100 * 60
    var myCountDownTimer: IdentificationFinishActivity.MyCountDownTimer? = null


    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {//返回
                    // Clearing the field here lets onDestroy skip its own cancel after this path
                    // has finished the activity.
                    if (myCountDownTimer != null) {
                        myCountDownTimer?.cancel()
                        myCountDownTimer = null
                    }
                    //发通知
                    MyApplication.getBus().post(StatusEvent(0))
                    finish()
                }
                else -> {
                }
            }
        }
    }



    override fun init(savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        binding.btnSkip.setOnClickListener {
            handler.sendEmptyMessage(1)
        }
        val strTimerInterval = "1000"
        val timerInterval: Long = strTimerInterval.toLong()
        myCountDownTimer = MyCountDownTimer(show_time, timerInterval)
        myCountDownTimer?.start()
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()

        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }


    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
            AppCountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(arg0: Long) {
            try {
                // Integer division drops the fraction, so 5400 remaining shows as 5.
                val str = arg0 / 1000
                binding.tvCountdown.text = "${str}s后自动返回"
            } catch (e1: java.lang.Exception) {
                e1.printStackTrace()
            }
        }

        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }
    }
}
