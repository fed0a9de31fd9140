/*
 * Keeps one AliyunRenderView player in a process-wide singleton and ties its playback to Android
 * audio focus. initAliPlayer must run first: it tears down any previous player, stores the context
 * and view, and sets the surface, scale and looping. setLocalSource and start request focus
 * through the stored context before playing, and pause and destroy give it up. The view calls do
 * nothing while no view is stored.
 */
package com.pelmevex.app204634.util.live

import android.content.Context
import android.media.AudioManager
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.pelmevex.app204634.wedgit.playvideo.AliyunRenderView

object PlayVideoUtil {
    private var mAliyunRenderView: AliyunRenderView? = null
    private var mAudioManager: AudioManager? = null
    private var mListener: MyAudioFocusChangeListener? = null
    private lateinit var mContext: Context


    /**
     * Calls destroy before replacing the fields, so the previous view is stopped and released and
     * focus is abandoned. A null context then throws NullPointerException at the !!.
     */
    fun initAliPlayer(mContext: Context?, mAliyunRenderView: AliyunRenderView, scaleMode: IPlayer.ScaleMode, isRepeat: Boolean) {
        this.destroy()
        this.mContext = mContext!!
        this.mAliyunRenderView = mAliyunRenderView
        mAliyunRenderView.initPlayer(mContext)
        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW)
        mAliyunRenderView.setScaleModel(scaleMode)
        mAliyunRenderView.setLoop(isRepeat)
    }

    fun getAudioManagerFocus(mContext: Context) {
        try {
            if (mAudioManager == null) {
                mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            if (mListener == null) {
                mListener = MyAudioFocusChangeListener()
            }
            // Transient focus is requested only when other music is already playing; otherwise the
            // manager and listener are just cached.
            if ((mAudioManager != null) && mAudioManager!!.isMusicActive) {
                mAudioManager!!.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun releaseAudioManager() {
        if (mAudioManager != null) {
            mAudioManager!!.abandonAudioFocus(mListener)
        }
        // Clearing the listener makes the next focus request create a new one.
        mListener = null

    }

    fun isCache(cache: Boolean) {
        if (cache) {
            mAliyunRenderView?.setCache()
        }
    }

    fun setLocalSource(aliyunLocalSource: UrlSource?) {
        // Reads the lateinit context, so calling this before initAliPlayer throws; unlike start,
        // nothing here catches that.
        getAudioManagerFocus(mContext)
        mAliyunRenderView?.setAutoPlay(true)
        mAliyunRenderView?.setDataSource(aliyunLocalSource)
        mAliyunRenderView?.prepare()
    }

    fun reload() {
        mAliyunRenderView?.reload()
    }

    fun start() {
        try {
            getAudioManagerFocus(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mAliyunRenderView?.start()
    }

    fun pause() {
        mAliyunRenderView?.pause()
        releaseAudioManager()
    }

    fun seekTo(pos: Long) {
        mAliyunRenderView?.seekTo(pos, IPlayer.SeekMode.Accurate)
    }

    fun stop() {
        mAliyunRenderView?.stop()
    }

    fun destroy() {
        stop()
        mAliyunRenderView?.release()
        releaseAudioManager()
    }


}
