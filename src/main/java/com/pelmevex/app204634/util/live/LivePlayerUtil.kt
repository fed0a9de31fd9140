/*
 * Drives one live time-shift player. initLivePlayer builds it and wires its listeners, and prepare
 * hands it a URL. start, pause and destroy control it while taking or releasing audio focus
 * through PlayVideoUtil. The state listener keeps mPlayerState current, and start and pause read
 * it to decide whether to act. The optional progress bar is shown while loading and hidden when
 * loading ends or the player is prepared.
 */
package com.pelmevex.app204634.util.live

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.aliyun.player.AliLiveShiftPlayer
import com.aliyun.player.ApsaraLiveShiftPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.source.LiveShift
import com.miterix.utilslibrary.LogUtils
import java.math.BigDecimal

/**
 * desc：直播回看播放控制
 */
@SuppressLint("StaticFieldLeak")
object LivePlayerUtil {
    private var mAliLiveShiftPlayer: AliLiveShiftPlayer? = null

    private lateinit var mContext: Context

    /**
     * Holds the last state reported by the player, which stays 0 until the first callback.
     */
    private var mPlayerState: Int = 0

    /**
     * The first onLoadingBegin clears this, and nothing in this object sets it again, so later
     * loading-begin events leave the bar alone.
     */
    private var isFirst = true

    fun initLivePlayer(
            context: Context?,
            scaleMode: IPlayer.ScaleMode?,
            progressBar: ProgressBar?
    ): AliLiveShiftPlayer? {
        // The !! throws if context is null; start later uses the stored context to request audio
        // focus.
        mContext = context!!
        mAliLiveShiftPlayer = ApsaraLiveShiftPlayer(mContext)
        mAliLiveShiftPlayer?.isAutoPlay = true
        mAliLiveShiftPlayer?.setScaleMode(scaleMode)
        mAliLiveShiftPlayer?.setOnPreparedListener(object : IPlayer.OnPreparedListener {
            override fun onPrepared() {
                progressBar?.visibility = View.GONE
                start(false)
            }
        })
        mAliLiveShiftPlayer?.setOnRenderingStartListener { }
        mAliLiveShiftPlayer?.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
            override fun onStateChanged(newState: Int) {
                mPlayerState = newState
            }
        })
        mAliLiveShiftPlayer?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                if (progressBar != null && isFirst) {
                    LogUtils.i("===", "onLoadingBegin")
                    progressBar.visibility = View.VISIBLE
                    isFirst = false
                }
            }

            override fun onLoadingProgress(i: Int, v: Float) {
                progressBar?.visibility = View.VISIBLE

            }

            override fun onLoadingEnd() {
                progressBar?.visibility = View.GONE
            }


        })
        return mAliLiveShiftPlayer
    }

    fun prepare(s: String?) {
        val mLiveShift = LiveShift()
        mLiveShift.url = s
        mAliLiveShiftPlayer?.isAutoPlay = true
        mAliLiveShiftPlayer?.setDataSource(mLiveShift)
        mAliLiveShiftPlayer?.prepare()
    }

    fun start(hasCon : Boolean) {
        // Passing false starts unconditionally, as onPrepared does. Passing true only resumes when
        // the last reported state is paused.
        if (mPlayerState == IPlayer.paused||!hasCon) {
            PlayVideoUtil.getAudioManagerFocus(mContext)
            mAliLiveShiftPlayer?.start()
        }
    }

    fun stop() {
        mAliLiveShiftPlayer?.stop()
    }

    fun pause() {
        if (mPlayerState == IPlayer.started) {
            mAliLiveShiftPlayer?.pause()
        }
        PlayVideoUtil.releaseAudioManager()
    }

    fun destroy() {
        PlayVideoUtil.releaseAudioManager()
        mAliLiveShiftPlayer?.stop()
        mAliLiveShiftPlayer?.release()
        mAliLiveShiftPlayer = null
    }

    fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException("The scale must be a positive integer or zero")
        }
        // Both ints go through their Double string form, so BigDecimal gets exact decimals. For
        // example, divide(1, 3, 2) gives 0.33 and divide(2, 3, 2) gives 0.67 with half-up
        // rounding. A zero valueTwo makes BigDecimal throw ArithmeticException.
        return BigDecimal(valueOne.toDouble().toString()).divide(
                BigDecimal(valueTwo.toDouble().toString()), scale,
                BigDecimal.ROUND_HALF_UP
        ).toDouble()
    }
}
