/*
 * Plays one video, given by URL or path in the intent extras, full screen with an optional cover
 * image. init reads the extras, wires the seek bar and player listeners, then hands the source to
 * the shared AliyunPlayerManager. The player drives the UI through callbacks: rendering start
 * hides the cover and sizes the seek bar, position reports advance the bar, and state changes are
 * cached for the tap handler. Lifecycle methods start, pause and release the player.
 * downloadAndPlay fetches the file and then plays the local copy.
 */
package com.pelmevex.app204634.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.view.isVisible
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.databinding.ActivityVideoPlayFullscreenBinding
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.WindowUtils
import okhttp3.Call
import com.cyrofen.base.util.AliyunPlayerManager
import com.quadalio.qfimage.QfImage
import com.pelmevex.app204634.base.VideoDownload.DownloadCallback
import com.pelmevex.app204634.base.VideoDownload.VideoDownloader
import com.pelmevex.app204634.util.DateUtil

/**
 * @Description 全屏播放视频
 */
class VideoFullScreenActivity : BaseActivity(), IPlayer.OnPreparedListener, IPlayer.OnErrorListener,
    IPlayer.OnInfoListener {

    private val binding: ActivityVideoPlayFullscreenBinding by binding()
    private var videoPath: String? = null
    private var coverUrl: String? = null
    private var noLoop: Boolean = false // 不需要循环播放
    private var mute: Boolean = false // 需要静音
    private var backInit: Boolean = false // 点击back后初始化视频列表的视频

    private var seeking: Boolean = false    // 是否正在拖动进度条
    /**
     * Holds -2 until the first state callback arrives. Any value other than IPlayer.started makes
     * a tap start playback.
     */
    private var playerState: Int = -2

    private var bottomLayout: Boolean = true   // 是否显示底部布局

    override fun setAppTheme() {
    }

    companion object {
        /**
         * Extra keys. init reads VIDEO_PATH, COVER_PATH, LOOP and MUTE.
         */
        const val VIDEO_PATH = "video_path" // 视频路径
        const val COVER_PATH = "cover_url" // 封面地址
        const val LOOP = "no_loop" // 是否循环播放
        const val VIDEO_WIDTH = "width"
        const val VIDEO_HEIGHT = "height"
        const val MUTE = "need_mute" // 是否需要静音

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val bundle = intent.extras
        videoPath = bundle?.getString(VIDEO_PATH)
        coverUrl = bundle?.getString(COVER_PATH)

        // The defaults differ by case. With no extras at all, noLoop is false. With extras that
        // lack the LOOP key, noLoop is true.
        noLoop = bundle?.getBoolean(LOOP, true) ?: false // 默认不循环播放
        mute = bundle?.getBoolean(MUTE, false) ?: false // 默认有声音
        backInit = bundle?.getBoolean("isBackInit", false) ?: false
        // The bottom layout is shown unless the extra is present and false.
        bottomLayout = bundle?.getBoolean("needBottomLayout", true) ?: true

        // All listeners are attached to the video view before the manager receives the source
        // below.
        initListener()

        setupPlayer()
        // 加载封面图
        if (!StringUtils.isEmpty(coverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            coverUrl?.let { QfImage.loadImage(binding.coverVideoFullscreen, it) }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }

        val urlSource = UrlSource()
        urlSource.setUri(videoPath)
        AliyunPlayerManager.initPlayer(this, binding.videoviewVideoFullscreen, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop) // 单例模式，不需要每次都重新创建
        AliyunPlayerManager.setHardwareDecoder(true)  // 开启硬解
        AliyunPlayerManager.setSource(urlSource)

        // 视频页  底部布局隐藏
        if (bottomLayout) {
            binding.bottomVideoFullscreen.isVisible = true
        } else {
            binding.bottomVideoFullscreen.isVisible = false
        }
    }


    private fun initListener() {
        binding.closeVideoFullscreen.setOnClickListener(this::onCloseClick)
        binding.rotateVideoFullscreen.setOnClickListener(this::onRotateClick)
        //设置进度条监听事件
        binding.seekbarVideoFullscreen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Seek bar units match the player's duration, because onRenderingStarted sets max from
            // it and onInfo feeds positions. The label refreshes on every change, including
            // changes made by code.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val curPosition = progress.toLong()
                val curTime = DateUtil.formatTime(curPosition, "mm:ss")
                val allTime = DateUtil.formatTime(binding.videoviewVideoFullscreen.duration, "mm:ss")
                binding.timeVideoFullscreen.text = "$curTime / $allTime"
                // Progress set by onInfo reports fromUser as false. Such changes never seek, so
                // only a drag moves the player.
                if (seeking && fromUser) {
                    //当前正在拖动进度条的时候设置视频进度
                    binding.videoviewVideoFullscreen.seekTo(curPosition, IPlayer.SeekMode.Inaccurate)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // While seeking is true, onInfo stops moving the thumb, so position reports cannot
                // fight the drag. The time label is visible only during a drag.
                seeking = true
                binding.timeVideoFullscreen.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                binding.timeVideoFullscreen.visibility = View.GONE
            }

        })
    }

    override fun onBackPressed() {
        finish()
    }

    private fun setupPlayer() {
        binding.videoviewVideoFullscreen.setOnPreparedListener(this)
        binding.videoviewVideoFullscreen.setOnInfoListener(this)
        binding.videoviewVideoFullscreen.setOnErrorListener(this)

        //渲染
        binding.videoviewVideoFullscreen.setOnRenderingStartListener { onRenderingStarted() }
        //播放完成
        binding.videoviewVideoFullscreen.setOnCompletionListener { onPlaybackCompleted() }
        //监听播放器状态
        binding.videoviewVideoFullscreen.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
                // The cached state is read by onSingleTapConfirmed to decide between pause and
                // start.
                playerState = state
            }
        })
        if (mute) {
            binding.videoviewVideoFullscreen.setMute(true)
        }
        //手势，单击暂停或播放
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {


            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (playerState == IPlayer.started) {
                    AliyunPlayerManager.pause()
                    binding.playVideoFullscreen.visibility = View.VISIBLE
                } else {
                    //如果是顺序播放 且 播放完成，再次点击重新播放
                    if (noLoop && binding.seekbarVideoFullscreen.progress == binding.videoviewVideoFullscreen.duration.toInt()) {
                        binding.seekbarVideoFullscreen.progress = 0
                        binding.videoviewVideoFullscreen.seekTo(0, IPlayer.SeekMode.Inaccurate)
                    }
                    AliyunPlayerManager.start()
                    binding.playVideoFullscreen.visibility = View.GONE
                }
                return super.onSingleTapConfirmed(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true // 必须重写此，否则所有方法都不生效
            }
        })

        //将手势用在触摸事件中
        binding.videoviewVideoFullscreen.setOnTouchListener(GestureTouchListener(gestureDetector))
    }

    private fun animateCoverOut() {
        // The cover fades from fully opaque to transparent over 500 ms. Its visibility is set to
        // INVISIBLE right after the fade starts.
        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 500
        binding.coverVideoFullscreen.startAnimation(alphaAnimation)
        binding.coverVideoFullscreen.visibility = View.INVISIBLE
    }

    /**
     * Nothing happens on prepare. Playback is started from onStart and onResume through
     * AliyunPlayerManager.
     */
    override fun onPrepared() {
    }

    override fun onError(errorInfo: ErrorInfo) {
        Toast.makeText(mContext, "播放出错，错误码 ${errorInfo.code}", Toast.LENGTH_SHORT).show()
    }

    override fun onInfo(infoBean: InfoBean?) {
        //当前的播放位置
        if (infoBean?.code == InfoCode.CurrentPosition) {
            val progress = infoBean.extraValue.toInt()
            if (!seeking && progress > binding.seekbarVideoFullscreen.progress) {
                binding.seekbarVideoFullscreen.progress = progress
            }
        }

        //视频重新开始播放
        if (infoBean?.code == InfoCode.LoopingStart) {
            binding.seekbarVideoFullscreen.progress = 0

        }
    }


    /**
     * 渲染开始
     */
    private fun onRenderingStarted() {
        binding.coverVideoFullscreen.visibility = View.INVISIBLE   //加载开始，隐藏封面
        // The duration is read once rendering begins. Until then the bar keeps its default max.
        binding.seekbarVideoFullscreen.max = binding.videoviewVideoFullscreen.duration.toInt() //设置进度条最大值
    }

    /**
     * 播放完成
     */
    private fun onPlaybackCompleted() {
        binding.playVideoFullscreen.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // A fresh launch calls start here and again in onResume. onPause pauses the player between
        // the two.
        AliyunPlayerManager.start()
    }

    override fun onPause() {
        super.onPause()
        AliyunPlayerManager.pause()
    }

    override fun onResume() {
        // Full screen is applied before super.onResume, on every resume.
        WindowUtils.applyFullScreen(this)
        super.onResume()
        AliyunPlayerManager.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared player is released when the screen is destroyed. Listeners get the
        // "video_init" message on the app bus only when the isBackInit extra was true.
        AliyunPlayerManager.release()
        if (backInit) {
            MyApplication.getBus().post("video_init")
        }
    }

    /**
     * 隐藏封面图，显示视频
     */
    private fun hideCover() {
        animateCoverOut()
    }

    /**
     * 下载视频到本地后播放
     */
    fun downloadAndPlay() {
        // The cover setup repeats the one in init, so the cover shows while the download runs.
        if (!StringUtils.isEmpty(coverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            coverUrl?.let { QfImage.loadImage(binding.coverVideoFullscreen, it) }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        binding.downloadProgressVideoFullscreen.visibility = View.VISIBLE
        // The callbacks may arrive off the main thread. Success therefore switches with
        // runOnUiThread, and progress is posted to the view.
        VideoDownloader.getInstance().loadVideo(videoPath, object : DownloadCallback() {
            override fun onDownloadSuccess(path: String) {
                // videoPath is replaced by the local path before the UI thread builds the new
                // source from it.
                videoPath = path
                runOnUiThread(Runnable {
                    val urlSource = UrlSource()
                    urlSource.setUri(videoPath)
                    AliyunPlayerManager.initPlayer(this@VideoFullScreenActivity, binding.videoviewVideoFullscreen, IPlayer.ScaleMode.SCALE_ASPECT_FIT, noLoop) // 单例模式，不需要每次都重新创建
                    AliyunPlayerManager.setHardwareDecoder(true)  // 开启硬解
                    AliyunPlayerManager.setSource(urlSource)
                    binding.downloadProgressVideoFullscreen.visibility = View.GONE
                })
            }

            override fun onStartDownload(call: Call) {
            }

            override fun onCancel() {
            }

            override fun onDownloadProgress(current: Long, total: Long, isChanged: Boolean) {
                binding.downloadProgressVideoFullscreen.post(Runnable {
                    // Progress is a fraction: 250 of 1000 gives 0.25. With a total of 0, the float
                    // division gives infinity or NaN rather than throwing.
                    binding.downloadProgressVideoFullscreen.setProgress(current * 1.0f / total * 1.0f)
                })
            }

            override fun onDownloadFailure(msg: String) {
                // A failed download closes the screen.
                finish()
            }
        })
    }

    private fun onCloseClick(view: View?) {
        // In landscape, the first close returns the screen to portrait. The next close finishes
        // the activity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 旋转屏幕。
     */
    private fun onRotateClick(view: View?) {
        // Setting requestedOrientation fixes the orientation, so from then on it follows these
        // taps rather than the device sensor.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Passes raw touch events to the detector, which calls onSingleTapConfirmed once a tap is
     * confirmed.
     */
    private class GestureTouchListener(val gestureDetector: GestureDetector) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

    }
}
