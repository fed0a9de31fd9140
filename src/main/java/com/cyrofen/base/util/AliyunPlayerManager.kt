/*
 * Keeps one shared render view at a time. init releases a different previous view before taking
 * the new one, and every later control call goes to whichever view was set last. The playing flag
 * mirrors the last command rather than the player's real state, and togglePlayback decides by it.
 * Calls made before init or after release reach no view.
 */
package com.cyrofen.base.util

import android.app.Activity
import android.content.Context
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView

/**
 * 全局唯一的视频播放：同一时间只有一个播放画面，换到新画面时停掉之前的
 */
object AliyunPlayerManager {

    @JvmField
    val instance: AliyunPlayerManager = this

    private var renderView: AliyunRenderView? = null
    private var playing = false

    fun init(context: Context, view: AliyunRenderView, scaleMode: IPlayer.ScaleMode, noLoop: Boolean) {
        // !== compares identity, so the same view passed again is not released, only set up again.
        if (renderView != null && renderView !== view) {
            renderView?.release()
        }
        renderView = view
        playing = false
        view.initPlayer(context)
        view.setScaleModel(scaleMode)
        view.setLoop(!noLoop)
        view.setAutoPlay(true)
    }

    fun initPlayer(context: Context, view: AliyunRenderView, scaleMode: IPlayer.ScaleMode, noLoop: Boolean) {
        init(context, view, scaleMode, noLoop)
    }

    fun attachPlayer(activity: Activity, view: AliyunRenderView, scaleMode: IPlayer.ScaleMode, noLoop: Boolean) {
        init(activity, view, scaleMode, noLoop)
    }

    fun setHardwareDecoder(enable: Boolean) {
        renderView?.aliPlayer?.enableHardwareDecoder(enable)
    }

    /**
     * 设置视频源并准备，准备好后自动播放
     */
    fun setSource(source: UrlSource) {
        renderView?.let {
            it.setDataSource(source)
            it.prepare()
            playing = true
        }
    }

    fun setDataSource(source: UrlSource) {
        setSource(source)
    }

    fun start() {
        renderView?.start()
        playing = true
    }

    fun play() {
        start()
    }

    fun resume() {
        start()
    }

    fun pause() {
        renderView?.pause()
        playing = false
    }

    fun togglePlayback() {
        if (playing) {
            pause()
        } else {
            start()
        }
    }

    fun seekTo(position: Long) {
        renderView?.seekTo(position, IPlayer.SeekMode.Accurate)
    }

    fun setSpeed(speed: Float) {
        renderView?.aliPlayer?.setSpeed(speed)
    }

    /**
     * 停止该页面上的播放
     */
    fun stop(activity: Activity?) {
        // A null activity stops whatever is playing. Otherwise only a view whose context is that
        // exact activity is stopped, so stopping another screen leaves playback running.
        if (renderView != null && (activity == null || renderView?.context === activity)) {
            renderView?.stop()
            playing = false
        }
    }

    fun release() {
        renderView?.release()
        renderView = null
        playing = false
    }
}
