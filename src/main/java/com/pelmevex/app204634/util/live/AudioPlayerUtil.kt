/*
 * Keeps one shared MediaPlayer that loops a single audio file. init creates it or resets it, then
 * starts asynchronous preparation. The other calls act on that player, doing nothing or returning
 * 0/false while it is null. stopPlay and release both discard it, so the next init builds a new
 * one.
 */
package com.pelmevex.app204634.util.live

import android.annotation.SuppressLint
import android.media.MediaPlayer

/**
 * desc：音频播放
 */
@SuppressLint("StaticFieldLeak")
object AudioPlayerUtil {
    private var mMediaPlayer: MediaPlayer? = null

    fun init(audioPath: String) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
        } else {
            // Reset returns a reused player to the idle state, which setDataSource requires before
            // a new path can be set.
            mMediaPlayer?.reset()
        }
        mMediaPlayer?.isLooping = true

        //设置要播放的文件
        mMediaPlayer?.setDataSource(audioPath)
        mMediaPlayer?.prepareAsync()
        mMediaPlayer?.setOnPreparedListener { }
    }

    fun getPosition() = mMediaPlayer?.currentPosition ?: 0

    /**
     *  开始播放
     */
    fun startPlay() {
        mMediaPlayer?.start()
    }

    /**
     *  暂停播放
     */
    fun pausePlay() {
        mMediaPlayer?.pause()
    }

    /**
     *  是否播放
     */
    fun isPlaying() = mMediaPlayer?.isPlaying ?: false

    /**
     *  音频定位
     */
    fun setSeek(msc: Int) {
        mMediaPlayer?.seekTo(msc)
    }

    /**
     * 设置音量
     */
    fun setVolume(volume: Float) {
        mMediaPlayer?.setVolume(volume, volume)
    }

    /**
     *  获取音频长度
     */
    fun getDuration() = mMediaPlayer?.duration ?: 0

    /**
     * 停止播放
     */
    fun stopPlay() {
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        // Clearing the field turns every later call into a no-op until init runs again.
        mMediaPlayer = null
    }

    /**
     * 释放
     */
    fun release() {
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

}
