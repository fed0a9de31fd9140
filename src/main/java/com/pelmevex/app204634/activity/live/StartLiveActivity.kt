/*
 * Runs the host side of a live broadcast: a pre-live form (title, bulletin, cover, location,
 * goods, reservation) kept twice, in portrait and landscape layouts, then a three-second countdown
 * and the on-air overlay with stats, barrage, gifts, leaderboard and background music. Camera and
 * screen pushing go through the imported util.live functions, which init sets up before anything
 * calls startStreaming. Server calls go through LiveService, and handleLiveResponse turns a create
 * or view reply into UI and stream state. Room updates arrive as bus events in the onEvent
 * overloads, while uiHandler messages 100, 101 and 102 drive the live clock, the reservation
 * countdown and music progress polling.
 */
package com.pelmevex.app204634.activity.live

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.LeaderboardAdapter
import com.pelmevex.app204634.activity.adapter.LiveBarrageAdapter
import com.pelmevex.app204634.databinding.ActivityStartliveBinding
import com.pelmevex.app204634.entity.live.LiveBarrageEntity
import com.pelmevex.app204634.entity.live.LiveBean
import com.pelmevex.app204634.entity.live.LiveBulletEntity
import com.pelmevex.app204634.entity.live.LiveEntity
import com.pelmevex.app204634.entity.live.LiveGiftEntity
import com.pelmevex.app204634.entity.live.LiveOtherEntity
import com.pelmevex.app204634.newforum.activity.ChooseMusicActivity
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.util.PermissionUtils
import com.pelmevex.app204634.wedgit.CameraGLSurfaceView
import com.pelmevex.app204634.wedgit.ReportDialog
import com.pelmevex.app204634.wedgit.dialog.live.BottomAddGoodsDialog
import com.pelmevex.app204634.wedgit.dialog.live.BottomMenuDialog
import com.pelmevex.app204634.wedgit.dialog.live.BottomMusicDialog
import com.pelmevex.app204634.wedgit.dialog.live.BottomPopularityDialog
import com.cyrofen.base.uploadtoken.Position
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.LocationResultEntity
import com.pelmevex.app204634.newforum.entity.MusicModel
import com.pelmevex.app204634.entity.photo.FileEntity
import com.pelmevex.app204634.entity.webview.ShareEntity
import com.cyrofen.base.util.ChannelUtils
import com.cyrofen.base.util.AvatarLoader
import com.pelmevex.app204634.common.ReportManager
import com.cyrofen.base.util.StatusBarUtils
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.miterix.dbhelper.model.SongEntity
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.ResourceUtils
import app.dialog.ShareHelper
import com.pelmevex.app204634.apiservice.LiveService
import com.pelmevex.app204634.util.live.AudioPlayerUtil
import com.pelmevex.app204634.util.live.add_live_goods
import com.pelmevex.app204634.util.live.create_live
import com.pelmevex.app204634.util.live.stop_live
import com.pelmevex.app204634.util.live.update_live
import com.pelmevex.app204634.util.live.view_live
import com.pelmevex.app204634.util.live.StartLiveUtil
import com.pelmevex.app204634.util.live.initApplication
import com.pelmevex.app204634.util.live.initScreen
import com.pelmevex.app204634.util.live.init as initCamera
import com.pelmevex.app204634.util.live.startStreaming
import com.pelmevex.app204634.util.live.getPlayAudio
import com.pelmevex.app204634.util.live.pauseOrPlayAudio
import com.pelmevex.app204634.util.live.singleTapUp
import com.pelmevex.app204634.util.live.changeScreen
import com.pelmevex.app204634.util.live.switchCamera
import com.pelmevex.app204634.util.live.getFilter
import com.pelmevex.app204634.util.live.switchFilter
import com.pelmevex.app204634.util.live.seekMusic
import com.pelmevex.app204634.util.live.setVolume
import com.pelmevex.app204634.util.live.stopAudio
import com.pelmevex.app204634.util.live.isScreenStreaming
import com.pelmevex.app204634.util.live.isMirror
import com.pelmevex.app204634.util.live.setMirror
import com.pelmevex.app204634.util.live.getMute
import com.pelmevex.app204634.util.live.switchMute
import com.pelmevex.app204634.util.live.resume
import com.pelmevex.app204634.util.live.pause
import com.pelmevex.app204634.util.live.updateScreenUrl
import com.pelmevex.app204634.util.live.startScreenStreaming
import com.pelmevex.app204634.util.live.stopScreenStreaming
import com.pelmevex.app204634.util.live.getSplash
import com.pelmevex.app204634.util.live.switchSplash
import com.pelmevex.app204634.util.live.stopStreaming
import com.pelmevex.app204634.util.live.destory
import com.pelmevex.app204634.util.live.updateUrl
import com.pelmevex.app204634.util.live.setAudioFile
import com.pelmevex.app204634.util.live.authorization
import com.pelmevex.app204634.util.live.WebSocketUtil
import com.pelmevex.app204634.util.live.MsgLooper
import com.pelmevex.app204634.util.live.getTime
import com.pelmevex.app204634.util.live.startTimer
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.StreamStateChangedListener
import location.LocationCallback
import location.LocationProviderFactory
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import com.cyrofen.base.wedgit.listener.DataCallback
import app.photo.select.UploadController
import retrofit2.Call
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.pelmevex.app204634.util.DateUtil
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Timer
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.apache.commons.lang3.time.DurationFormatUtils

class StartLiveActivity : BaseActivity(),
    CameraGLSurfaceView.Listener {

    /**
     * Text for the on-air clock, rebuilt from elapsedSeconds by getTime on each message 100 and
     * written into the top bar; it stays null until the first tick arrives.
     */
    internal var durationText: String? = null // 直播已播放时长

    /**
     * Passed both to the ShareHelper builder and into the ShareEntity when the host taps share, so
     * changing it changes both at once.
     */
    internal var shareType = 3

    /**
     * Built on first access by StartLiveActivityBindingInitializer; every view in this class is
     * reached through binding, and init first touches it through initView.
     */
    internal val bindingLazy: Lazy<ActivityStartliveBinding> =
        lazy(StartLiveActivityBindingInitializer(this))
    val binding: ActivityStartliveBinding
        get() = bindingLazy.value

    /**
     * Holds a local crop path after a cover is picked, or the server cover when refreshLiveInfo
     * restores a live; startLiveRequest and createLive send it when coverFileName is empty.
     */
    internal var corverUrl: String? = null  //封面图地址
    /**
     * Set only from the upload response of a picked cover; it is the value sent as the cover field
     * of createlive and updateliveinfo.
     */
    internal var coverFileName: String? = null  //上传后封面图文件名
    /**
     * Starts as the push_stream intent extra for engine setup, then handleLiveResponse replaces it
     * with the server's push address and hands it to updateUrl and updateScreenUrl.
     */
    internal var pushStreamUrl: String? = null
    var livingDialog: Custom2btnDialog? = null
    /**
     * Flipped by the start icon; true hides the option rows with INVISIBLE, so they keep their
     * space in the layout.
     */
    internal var isPreviewHidden = false // 隐藏或显示预览
    internal var bottomMenuDialog: BottomMenuDialog? = null
    internal var locationDialog: Custom2btnDialog? = null
    internal var city: String? = null
    /**
     * Address and coordinates come from startLocation and go out with createlive; a location
     * failure resets them to an empty string and 0.0, which is also their starting value.
     */
    internal var address: String = ""
    internal var longitude: Double = 0.0
    internal var latitude: Double = 0.0

    /**
     * what-codes for uiHandler: the location callbacks and the location toggle post these to
     * switch the city row on or off on the main thread.
     */
    internal val msgLocationFail = 1
    internal val msgLocationSuccess = 2

    internal var timePickerDialog: TimePickerView? = null
    /**
     * Holds either a server start_time in seconds (refreshLiveInfo multiplies it by 1000) or the
     * picker's Date.time in milliseconds; the immediate-start button clears it to an empty string.
     */
    internal var reserveTime: String? = null // 设置预约的日期
    /**
     * When 1, startLiveRequest demands a reserveTime and handleLiveResponse goes back to the
     * preview countdown via refreshLiveInfo(0) instead of going on air; the reservation countdown
     * sets it to 0 before it starts the live.
     */
    internal var liveType = 0 // 0立即直播 1预约
    internal var titleLayoutParams: LinearLayout.LayoutParams? = null
    internal var leaderboardAdapter: LeaderboardAdapter? = null // 排行榜Adapter
    internal var liveBean: LiveBean? = null
    internal var barrageAdapter: LiveBarrageAdapter? = null // 评论Adapter
    internal var barrageLayoutManager: LinearLayoutManager? = null
    internal var popularityDialog: BottomPopularityDialog? = null
    internal var musicDialog: BottomMusicDialog? = null
    internal var activityDestroyed = false
    /**
     * Seconds of push-address validity from push_stream_expire; message 100 compares on-air
     * seconds against it and refetches the live when within 10 seconds of it.
     */
    internal var expireTime: String? = null // 到期时间
    internal var goodsDialog: BottomAddGoodsDialog? = null
    internal var loadingDialog: ProgressDialog? = null
    /**
     * True after a location success; the location controls then clear the location instead of
     * asking for it again.
     */
    internal var locationSuccess = false // 是否已经获取到地址
    internal var hasMusicPath = false // 是否已经选择背景音乐
    internal var musicPath: String? = null  // 选择的音乐路径
    internal var musicModel: MusicModel? = null
    /**
     * Set by the screen engine's listener on state 1 and checked by the bottom menu before it will
     * switch to screen streaming.
     */
    internal var screenCapturePermitted = false // 屏幕录制已就绪
    /**
     * Set true only in playBackgroundMusic once playback succeeds; it decides whether music bars
     * appear after rotation or leaving the cover panel, whether the music button offers a first
     * pick, and whether headset changes move playback between players.
     */
    internal var isLiveStarted = false // 背景音乐已开始播放
    /**
     * Set by the camera engine listener on state 13; the same listener's state 1 branch restarts
     * pushing only when this is true and the live overlay is visible.
     */
    internal var screenCaptureFailed = false
    /**
     * True once the camera engine reports state 1, false again in onStop; the countdown starts
     * streaming and the live clock only when it is true, and taps only set focus then.
     */
    internal var isPushing = false // 摄像头就绪，可以推流
    /**
     * Makes the music dialog show its first-use tip once per activity instance.
     */
    internal var isFirstMusicDialog = true
    internal var headsetReceiver: HeadsetPlugReceiver? = null
    /**
     * Tracks the last headset plug broadcast; every music action uses it to choose between the
     * stream helper's audio functions (seekMusic, pauseOrPlayAudio, setVolume) and
     * AudioPlayerUtil.
     */
    internal var headsetConnected = false  //耳机是否连接
    /**
     * Music position in seconds; multiplied by 1000 before seekMusic, passed as is to
     * AudioPlayerUtil.setSeek, and reset to 0 when a new track is chosen.
     */
    internal var musicPositionSeconds = 0   // 上次暂停的音乐播放时间
    /**
     * Decremented once per finished animation in startCountdown and never reset, so the 3, 2, 1
     * sequence runs once per activity.
     */
    internal var preLiveCountdown = 3L // 直播倒计时
    internal var liveState = 0
    /**
     * Read by the admin-close branch of onEvent, which does nothing once this is true.
     */
    internal var isLiveEnded = false
    /**
     * Read by queryLiveStatus, which skips the stop request while this is true unless reopen is
     * asked for.
     */
    internal var isStatusPolling = false

    internal var webSocket: WebSocket? = null
    /**
     * Reconnect budget: each reconnect in closeWebSocket spends one, and onOpen and onResume put
     * it back to 5, so at most five reconnects run in a row without a successful open.
     */
    var retryCount = 5

    /**
     * Stays -1 until refreshLiveInfo copies the server id; uploadGoods sends it and hands it to
     * the goods dialog.
     */
    var liveId = -1 // 直播ID
    /**
     * Seeded with liveStartOffset when the countdown ends and raised by one on each message 100,
     * so the clock shows time since the server start_time rather than since this screen went live.
     */
    internal var elapsedSeconds = 0 // 直播已进行的秒数
    /**
     * Seconds between the server start_time and the moment it was computed; subtracting it from
     * elapsedSeconds gives the seconds counted since then, which is what the expiry check uses.
     */
    internal var liveStartOffset = 0 // 直播开始时刻与当前时间的时差/s
    internal var liveTimer: Timer? = null
    /**
     * LinkedHashMap keeps insertion order; the same map instance is handed both to
     * LeaderboardAdapter and to StartLiveUtil.updateGift.
     */
    internal var userRankMap: MutableMap<Int?, Int?> = LinkedHashMap() // 直播间观众排行

    /**
     * Milliseconds left before a reserved start; message 101 subtracts 1000 per tick, and null is
     * read as 0.
     */
    internal var countTime: Long? = null
    internal var countdownTimer: Timer? = null
    /**
     * Set when the reservation countdown reaches zero; the timer callback stops posting message
     * 101 once it is true.
     */
    internal var countdownFinished = false
    /**
     * Copied from the liveCamera preference each time the camera engine reports state 1.
     */
    internal var cameraId = 0

    /**
     * 切换音乐｜确认关闭音乐
     */
    internal var musicCloseDialog: Custom2btnDialog? = null

    /**
     * 正在直播 退出确认弹窗
     */
    internal var closeLiveDialog: Custom2btnDialog? = null

    /**
     * One watcher instance serves the portrait, landscape and cover-panel title fields, so typing
     * in any of them updates all three hint labels, not just its own.
     */
    val titleTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            // Example: an empty title shows the hint; typing one character hides it on all three
            // layouts at once.
            binding.layoutBeforePort.tvTitleHintStartliveBeforePort.visibility =
                if (length > 0) View.GONE else View.VISIBLE
            binding.layoutBeforeLand.tvTitleHintStartliveBeforeLand.visibility =
                if (length > 0) View.GONE else View.VISIBLE
            binding.layoutCoverProcessing.tvTitleHintStartliveProcessing.visibility =
                if (length > 0) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Shared by the three bulletin fields; it rewrites all three counters from whichever field
     * changed.
     */
    val bulletinTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            // The counter shows the current length over 60, e.g. 12 characters gives 12/60; the
            // watcher itself does not stop input past 60.
            binding.layoutBeforeLand.tvBulletinNumStartliveBeforeLand.text = "${length}/60"
            binding.layoutBeforePort.tvBulletinNumStartliveBeforePort.text = "${length}/60"
            binding.layoutCoverProcessing.tvBulletinNumStartliveProcessing.text = "${length}/60"
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Handler() binds to the looper of the thread that creates the activity, so every branch below
     * touches views on the main thread; location callbacks, timers and the music controls post
     * here by what-code.
     */
    internal val uiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Success: stores the city from the LOCATION_CITY bundle entry, swaps the location
                // icon for the city row in both orientations and marks locationSuccess.
                msgLocationSuccess -> {
                    locationSuccess = true
                    city = msg.data.getString("LOCATION_CITY")
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.tvCityStartliveBeforeLand.text = city
                    binding.layoutBeforePort.tvCityStartliveBeforePort.text = city
                }
                // Failure, denial or a tap on an existing location all land here: the off icon
                // returns, the city row hides, and city, address and coordinates are cleared so
                // createlive sends empty values.
                msgLocationFail -> {
                    locationSuccess = false
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.setImageResource(R.mipmap.location_startlive_off)
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.setImageResource(R.mipmap.location_startlive_off)
                    city = ""
                    address = ""
                    longitude = 0.0
                    latitude = 0.0
                    binding.layoutBeforeLand.tvCityStartliveBeforeLand.text = city
                    binding.layoutBeforePort.tvCityStartliveBeforePort.text = city
                }
                // Message 100 is one on-air tick. Example: liveStartOffset 30 and elapsedSeconds
                // 3619 becoming 3620 give duration 3590, and with expireTime 3600 the check 3590 +
                // 10 >= 3600 holds, so fetchLiveInfo asks for a fresh push address.
                100 -> {
                    elapsedSeconds += 1
                    durationText = getTime(elapsedSeconds * 1000)
                    binding.layoutProcessing.layoutTopProcessing.tvDurationTopStartliveProcessing.text = durationText
                    val duration = elapsedSeconds - liveStartOffset
                    if (duration + 10L >= (expireTime?.toLong() ?: 0)) {
                        // After the refetch, handleLiveResponse recomputes liveStartOffset from
                        // the clock, so while the ticks keep pace with real seconds duration falls
                        // back near zero and is measured against the new expireTime.
                        fetchLiveInfo() // 推流地址即将到期，重新获取
                    }
                }
                // Message 101 is one reservation-countdown tick, taking 1000 ms off countTime per
                // message.
                101 -> {
                    countTime = (countTime ?: 0L) - 1000
                    // Example: countTime 3,661,000 becomes 3,660,000 and formats as 01:01:00; a
                    // value at or below zero shows 00:00:00.
                    val timeString = if ((countTime ?: 0L) > 0L) {
                        DurationFormatUtils.formatDuration(
                            countTime ?: 0,
                            "HH:mm:ss"
                        )
                    } else {
                        "00:00:00"
                    }
                    binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text = timeString
                    binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text = timeString
                    // At zero the countdown stops, the reservation rows clear and hide, and
                    // liveType becomes 0 so startLiveRequest creates an immediate live from the
                    // form.
                    if ((countTime ?: 0L) <= 0L) {
                        countdownTimer?.cancel()
                        countdownFinished = true
                        binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text = ""
                        binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text = ""
                        binding.layoutBeforePort.llReserveTimeStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.llReserveTimeStartliveBeforeLand.visibility = View.GONE
                        liveType = 0
                        startLiveRequest()
                    }
                }
                102 -> {
                    // Message 102 polls local-player progress for the music dialog, scaling
                    // AudioPlayerUtil positions by 1000 for setProgress. Inside run,
                    // sendEmptyMessage resolves to this handler, so it re-posts itself with no
                    // delay until a headset is connected or musicDialog is null.
                    musicDialog?.run {
                        val progress = (AudioPlayerUtil.getPosition() * 1000)
                        val duration = (AudioPlayerUtil.getDuration() * 1000)
                        setProgress(progress, duration)
                        if (!headsetConnected) {
                            sendEmptyMessage(102)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the room socket alive: text frames go to WebSocketUtil.handleMsg, failures call
     * closeWebSocket(true) to reconnect, and a successful open refills the retry budget.
     */
    val mWebSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (retryCount != 5) retryCount = 5
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            WebSocketUtil.handleMsg(text)
        }

        // Closes the broken socket and, while retryCount is above zero, opens a new one on the
        // same room_url.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            //断网了 先关闭，再重连多次：
            closeWebSocket(true)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            LogUtils.debug("=====", code.toString() + "\n" + reason)
        }
    }

    /**
     * Order matters: initApplication and the bus come first, initView wires the views, then both
     * engines are created with the push_stream extra before the status extra decides between a
     * reservation, an already running live or a fresh setup.
     */
    override fun init(savedInstanceState: Bundle?) {
        initApplication(mContext, JumpUtils.getUserId())
        MyApplication.getBus().register(this)
        initView()
        registerHeadsetReceiver() // 耳机插入事件监听
        //初始化推流sdk ，预览主播页面
        pushStreamUrl = intent.getStringExtra("push_stream")
        // 初始化引擎
        initScreen(
            mContext,
            pushStreamUrl ?: "",
            480,
            848,
            object : StreamStateChangedListener {
                // Screen engine: state 1 marks screen capture as usable for the bottom menu, state
                // 14 shows a toast, and other states are ignored.
                override fun streamingStateChange(state: Int) {
                    when (state) {
                        1 -> {
                            screenCapturePermitted = true
                        }

                        14 -> {
                            Toast.makeText(
                                mContext,
                                "Request screen capturing fail",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            },
            EmptyStreamListener(),
            ResourceUtils.getBoolean(R.string.debug)
        )
        // 关联摄像头 开始录制
        initCamera(
            this,
            binding.glSurfaceViewStartlive,
            pushStreamUrl ?: "",
            object : StreamStateChangedListener {
                // Camera engine: state 13 only records screenCaptureFailed; state 1 marks the
                // camera ready, which the countdown and tap-to-focus both wait for.
                override fun streamingStateChange(state: Int) {
                    when (state) {
                        13 -> {
                            screenCaptureFailed = true
                        }

                        1 -> {
                            isPushing = true
                            cameraId = SpUtils.getInstance().getInt("liveCamera", 0)
                            // Pushing restarts here only when screenCaptureFailed was recorded and
                            // the live overlay is visible; if music is active in the stream helper
                            // (getPlayAudio) with a headset connected, pauseOrPlayAudio is then
                            // called to toggle it.
                            if (screenCaptureFailed && binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE) {
                                LogUtils.debug("===推流", "推流ing")
                                startStreaming()
                                StartLiveUtil.sendNotify(mContext)
                                if (isLiveStarted && getPlayAudio() && headsetConnected) {
                                    pauseOrPlayAudio()
                                }
                            }
                        }
                    }
                }
            },
            StreamRestartListener(),
            ResourceUtils.getBoolean(R.string.debug)
        )

        // expireTime and liveBean come from the intent; the status extra defaults to 2, which
        // matches neither branch and leaves the plain setup form.
        expireTime = intent.getStringExtra("expireTime")
        liveBean = intent.getSerializableExtra("live") as LiveBean?
        when (intent.getIntExtra("status", 2)) {
            0 -> {  // 预约直播
                liveType = 1
                // refreshLiveInfo(0) fills the form from liveBean and either starts at once or
                // runs the countdown to the reserved time.
                refreshLiveInfo(0)
            }
            1 -> {   // 已有直播正在进行
                // The living dialog is built once and reused; setContent gives it the restart and
                // cancel labels.
                if (livingDialog == null) {
                    livingDialog = createDialog("living")
                }
                livingDialog?.setContent(
                    "您有一个直播正在进行\n\n取消直播将退出此页面，不影响其他设备直播，重新开始直播将关闭其他设备直播",
                    "重新开始app直播",
                    "取消"
                )
            }
        }
    }

    /**
     * Returns true only when it handled the tap, which happens only while the camera is ready.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return if (isPushing) {
            singleTapUp(e, binding.layoutFocus.viewFocusOuter, binding.layoutFocus.viewFocusInner)
            true
        } else
            false
    }

    /**
     * Zoom is not handled; this always returns false.
     */
    override fun onZoomValueChanged(factor: Float): Boolean {
        return false
    }

    override fun setAppTheme() {
        // 状态栏使用浅色图标
        setStatusBarIconDark(false)
    }

    /**
     * Builds the views once from init: status-bar spacers, underlined links, the leaderboard, the
     * barrage list and the text watchers, then opens the preview form for editing.
     */
    fun initView() {
        titleLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        titleLayoutParams?.let {
            // One LayoutParams instance sized to the status bar height is shared by three spacers,
            // and the cover panel later reuses it too, so changing it affects all of them.
            it.height = StatusBarUtils.getStatusBarHeight(this)
            binding.layoutBeforeLand.viewTopStartliveBeforeLand.layoutParams = it
            binding.layoutBeforePort.viewTopStartliveBeforePort.layoutParams = it
            binding.layoutProcessing.rlRootStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).layoutParams = it
        }
        binding.layoutBeforeLand.tvPrivacyStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvPrivacyStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforeLand.tvAdminStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvAdminStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // 排行榜横向倒序排列
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        // reverseLayout true with stackFromEnd false puts the first leaderboard item at the right
        // edge, with later items extending leftward.
        layoutManager.stackFromEnd = false
        binding.layoutProcessing.layoutTopProcessing.rvLeaderboardTopStartliveProcessing.layoutManager = layoutManager
        // The adapter gets userRankMap; tapping it opens the popularity dialog, built once with
        // the live id known at the first tap and refreshed on each show.
        leaderboardAdapter = LeaderboardAdapter(mContext, userRankMap, false)
        leaderboardAdapter?.setClickListener {
            if (popularityDialog == null) {
                popularityDialog =
                    BottomPopularityDialog(
                        mContext,
                        0,
                        liveBean?.data?.id ?: -1
                    )
            }
            popularityDialog?.refresh()
            popularityDialog?.show()
        }
        binding.layoutProcessing.layoutTopProcessing.rvLeaderboardTopStartliveProcessing.adapter = leaderboardAdapter

        //公屏区
        barrageAdapter = LiveBarrageAdapter(this)
        barrageLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        barrageLayoutManager?.apply {
            isSmoothScrollbarEnabled = true
        }
        binding.layoutProcessing.rvBarrageStartliveProcessing.layoutManager = barrageLayoutManager
        binding.layoutProcessing.rvBarrageStartliveProcessing.itemAnimator = DefaultItemAnimator()
        // Long-pressing a barrage line opens a report dialog, except for lines without a user id
        // or from the host's own account.
        barrageAdapter?.setOnItemLongClickListener { userId ->
            if (userId != null && UserDataUtils.getInstance().uid != userId) {
                LogUtils.error("currentlog startlive" + userId)
                val dialog = ReportDialog(mContext)
                dialog.setTitles("举报", "")

                dialog.setButtons({
                    // Live and room ids fall back to -1 when liveBean is missing; room_id is
                    // converted with toInt.
                    val liveId = liveBean?.data?.id ?: -1
                    val roomId = liveBean?.data?.room_id?.toInt() ?: -1
                    ReportManager.reportLive(
                        mContext,
                        liveId,
                        roomId,
                        userId!!
                    )
                    dialog.dismiss()
                }, {
                })
                dialog.show()
            }
        }
        binding.layoutProcessing.rvBarrageStartliveProcessing.adapter = barrageAdapter
        // setPreviewEditable(true) starts the form editable; refreshLiveInfo(0) may lock it again
        // for a pending reservation.
        initListener()
        setPreviewEditable(true)
    }

    /**
     * Registers this activity as the surface's listener, which routes taps to onSingleTapUp, and
     * attaches the shared watchers to all three title and bulletin fields.
     */
    fun initListener() {
        binding.glSurfaceViewStartlive.setListener(this)
        binding.layoutBeforeLand.etTitleStartliveBeforeLand.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforePort.etTitleStartliveBeforePort.addTextChangedListener(titleTextWatcher)
        binding.layoutCoverProcessing.etTitleStartliveProcessing.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.addTextChangedListener(bulletinTextWatcher)
        binding.layoutBeforePort.etBulletinStartliveBeforePort.addTextChangedListener(bulletinTextWatcher)
        binding.layoutCoverProcessing.etBulletinStartliveProcessing.addTextChangedListener(bulletinTextWatcher)
    }

    /**
     * Hides both preview forms at once, then one second later shows the big countdown number and
     * starts the 3, 2, 1 animation.
     */
    fun scheduleShowPreview() {
        binding.layoutBeforePort.rlRootStartliveBeforePort.visibility = View.GONE
        binding.layoutBeforeLand.rlRootStartliveBeforeLand.visibility = View.GONE
        uiHandler.postDelayed({
            binding.tvCountTimerStartliveBefore.visibility = View.VISIBLE
            startCountdown()
        }, 1000)
    }

    /**
     * isReCon false drops the socket for good; true reopens on liveBean's room_url while
     * retryCount allows. Example: starting at 5, five failures in a row reconnect five times, and
     * the sixth leaves the closed socket in place.
     */
    fun closeWebSocket(isReCon: Boolean) {
        // 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, "bye")
        val roomUrl = liveBean?.data?.room_url ?: ""
        if (!isReCon) {
            webSocket = null
        } else {
            if (retryCount > 0) {
                webSocket = WebSocketUtil.initWebSocket(roomUrl, mWebSocketListener)
                retryCount -= 1
            }
        }
    }

    /**
     * Back has three levels: on the live overlay it asks to end the live, on the cover panel it
     * returns to the overlay, otherwise it leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE) {
            showCloseLiveDialog()
        } else if (binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.GONE
            binding.layoutProcessing.rlRootStartliveProcessing.visibility = View.VISIBLE
        } else
            super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayoutForOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Reapplies orientation-specific layout: which preview form shows (none while live), which
     * music bar shows once music started, the cover panel spacers and the barrage height, and it
     * carries title and bulletin text into the form for the new orientation.
     */
    fun adjustLayoutForOrientation(isPort: Boolean) {
        val layoutParams = binding.layoutProcessing.rvBarrageStartliveProcessing.layoutParams
        val processingTopView =
            binding.layoutProcessing.rlRootStartliveProcessing.findViewById<View>(R.id.view_margintop_startlive_processing)
        processingTopView.visibility = if (isPort) View.VISIBLE else View.GONE
        if (binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutBeforePort.rlRootStartliveBeforePort.visibility = View.GONE
            binding.layoutBeforeLand.rlRootStartliveBeforeLand.visibility = View.GONE
        } else {
            binding.layoutBeforePort.rlRootStartliveBeforePort.visibility = if (isPort) View.VISIBLE else View.GONE
            binding.layoutBeforeLand.rlRootStartliveBeforeLand.visibility = if (isPort) View.GONE else View.VISIBLE
        }
        if (isLiveStarted) {
            binding.layoutMusicPort.visibility = if (isPort) View.VISIBLE else View.GONE
            binding.layoutMusicLand.visibility = if (isPort) View.GONE else View.VISIBLE
        }
        if (binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.psapce_title_startlive_processing).visibility =
                if (isPort) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.psapce_bulletin_startlive_processing).visibility =
                if (isPort) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.psapce_reserve_startlive_processing).visibility =
                if (isPort) View.VISIBLE else View.GONE

            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).visibility =
                if (isPort) View.VISIBLE else View.GONE

        }
        // Text typed in the old orientation's form is copied into the new one; setText fires the
        // shared watchers, which refresh every hint and counter.
        if (isPort) {
            binding.layoutBeforePort.etTitleStartliveBeforePort.setText(binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString())
            binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString())
        } else {
            binding.layoutBeforeLand.etTitleStartliveBeforeLand.setText(binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString())
            binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString())
        }
        // Barrage list height: 180 dp in portrait, 120 dp in landscape.
        val height = if (isPort) {
            DensityUtil.dp2px(mContext, 180f)
        } else {
            DensityUtil.dp2px(mContext, 120f)
        }
        layoutParams.height = height
        binding.layoutProcessing.rvBarrageStartliveProcessing.layoutParams = layoutParams
    }

    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering also delivers the current plug
     * state and sets headsetConnected right away; the receiver is unregistered in onDestroy.
     */
    fun registerHeadsetReceiver() {
        headsetReceiver = HeadsetPlugReceiver()
        val filter = IntentFilter()
        filter.addAction("android.intent.action.HEADSET_PLUG")
        registerReceiver(headsetReceiver, filter)
    }

    /**
     * Re-fetches the current live when the push address nears expiry; only a success is acted on,
     * passed to handleLiveResponse with isUpdateUrl true so the stream URL is swapped without
     * replaying the countdown.
     */
    fun fetchLiveInfo() {
        val liveApi = RetrofitUtils.getInstance().create(LiveService::class.java)
        liveApi.looklive(view_live)
            .enqueue(object : QfCallback<BaseEntity<LiveEntity>>() {
                override fun onFail(
                    call: Call<BaseEntity<LiveEntity>>?,
                    throwable: Throwable?,
                    httpcode: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

                }

                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    handleLiveResponse(response?.data, true)
                }

                override fun onAfter() {
                }
            })
    }

    /**
     * One click dispatcher for the preview forms, the live overlay and the cover panel, keyed by
     * view id; portrait and landscape twins share one branch.
     */
    fun onViewClick(view: View?) {
        when (view?.id) {
            // The location controls act as a toggle: with a location held they post the failure
            // message to clear it, otherwise they check permission and locate.
            R.id.iv_address_startlive_before_port, R.id.iv_address_startlive_before_land, R.id.ll_location_success_startlive_before_port, R.id.ll_location_success_startlive_before_land -> {
                if (locationSuccess) {
                    uiHandler.sendEmptyMessage(msgLocationFail)
                } else {
                    checkLocationPermission()
                }
            }
            // The keyboard is hidden before the orientation change.
            R.id.iv_screen_startlive_before_port, R.id.iv_screen_startlive_before_land -> {
                hideKeyboard()
                changeScreen(this)
            }
            R.id.iv_switch_startlive_before_land, R.id.iv_switch_startlive_before_port -> {
                switchCamera()
            }
            R.id.iv_finish_startlive_before_port, R.id.iv_finish_startlive_before_land -> {
                finish()
            }
            // Any cover control opens a single-image picker with cropping; the upload name goes to
            // coverFileName and the local crop path to corverUrl, then all three cover views show
            // the crop and the add-cover icons hide.
            R.id.iv_add_cover_startlive_before_port, R.id.iv_add_cover_startlive_before_land, R.id.iv_cover_startlive_before_port, R.id.iv_cover_startlive_before_land, R.id.iv_add_cover_startlive_processing, R.id.iv_cover_startlive_processing -> {
                UploadController.createDefault()
                    .setUploadType(0)
                    .setMaxCount(1)
                    .setCropEnabled(true)
                    .setPosition(Position.LIVE)
                    .startPicker { fileResult ->
                        if (fileResult.size > 0) {
                            // Only the first result is used, and it is cast to FileEntity.
                            val fileEntity = fileResult[0] as FileEntity
                            coverFileName = fileEntity.fileResponse.name
                            corverUrl = fileEntity.cropPath
                            Toast.makeText(mContext, "封面上传成功", Toast.LENGTH_SHORT).show()
                            binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                            binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                            binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility = View.GONE
                            binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
                            binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
                            binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility = View.VISIBLE
                            Uri.parse(fileEntity.cropPath)
                            QfImage.display(
                                binding.layoutBeforePort.ivCoverStartliveBeforePort, corverUrl ?: "", ImageOptions.builder
                                    .color(R.color.color_666666)
                                    .placeholder(R.color.color_666666)
                                    .centerCrop()
                                    .build()
                            )
                            QfImage.display(
                                binding.layoutBeforeLand.ivCoverStartliveBeforeLand, corverUrl ?: "", ImageOptions.builder
                                    .color(R.color.color_666666)
                                    .placeholder(R.color.color_666666)
                                    .centerCrop()
                                    .build()
                            )
                            QfImage.display(
                                binding.layoutCoverProcessing.ivCoverStartliveProcessing, corverUrl ?: "", ImageOptions.builder
                                    .color(R.color.color_666666)
                                    .placeholder(R.color.color_666666)
                                    .centerCrop()
                                    .build()
                            )
                        } else {
                            Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show()
                        }
                    }
            }
            R.id.iv_title_startlive_before_land -> {
                binding.layoutBeforeLand.etTitleStartliveBeforeLand.isFocusable = true
            }
            R.id.iv_title_startlive_before_port -> {
                binding.layoutBeforePort.etTitleStartliveBeforePort.isFocusable = true
            }

            // Toggles the filter, then reads the new state back: with the filter on, the labels
            // read 美颜关 and the off icon shows; with it off, 美颜开 and the filter icon.
            R.id.ll_filter_startlive_before_port, R.id.ll_filter_startlive_before_land -> {
                switchFilter(!getFilter())
                binding.layoutBeforePort.tvFilterStartliveBeforePort.text = if (getFilter()) "美颜关" else "美颜开"
                binding.layoutBeforeLand.tvFilterStartliveBeforeLand.text = if (getFilter()) "美颜关" else "美颜开"
                binding.layoutBeforePort.ivFilterStartliveBeforePort.setImageResource(
                    if (getFilter()) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter
                )
                binding.layoutBeforeLand.ivFilterStartliveBeforeLand.setImageResource(
                    if (getFilter()) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter
                )
            }
            // Immediate start: clears any reservation and sends the create request from the form.
            R.id.rl_start_startlive_before_land, R.id.rl_start_startlive_before_port -> {
                liveType = 0 // 0立即直播 1预约
                reserveTime = ""
                startLiveRequest()
            }
            // The start icon only hides or shows the option rows; it starts nothing.
            R.id.iv_start_startlive_before_land, R.id.iv_start_startlive_before_port -> {
                isPreviewHidden = !isPreviewHidden
                binding.layoutBeforeLand.llOptionsStartliveBeforeLand.visibility = if (isPreviewHidden) View.INVISIBLE else View.VISIBLE
                binding.layoutBeforePort.llOptionsStartliveBeforePort.visibility = if (isPreviewHidden) View.INVISIBLE else View.VISIBLE
            }
            // When both reservation labels hold text a countdown is already running, so a second
            // reservation is refused; otherwise liveType becomes 1 and the picker opens.
            R.id.rl_reserve_startlive_before_port, R.id.rl_reserve_startlive_before_land -> {
                if (StartLiveUtil.isNoEmpty(binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text.toString()) && StartLiveUtil.isNoEmpty(binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text.toString())) {
                    Toast.makeText(mContext, "您已经预约过了", Toast.LENGTH_LONG).show()
                } else {
                    liveType = 1 // 0立即直播 1预约
                    showReserveTimePicker()
                }
            }
            R.id.rl_goods_startlive_before_port, R.id.rl_goods_startlive_before_land -> {
                showGoodsDialog()
            }
            R.id.tv_privacy_startlive_before_port, R.id.tv_privacy_startlive_before_land -> {
                PageNavigator.openServiceProvision(mContext)
            }
            R.id.tv_admin_startlive_before_port, R.id.tv_admin_startlive_before_land -> {
                StartLiveUtil.chatAdmin(this@StartLiveActivity)
            }
            R.id.iv_finish_top_startlive_processing -> {
                showCloseLiveDialog()
            }
            // Closing music asks for confirmation through the music dialog, built once and reused.
            R.id.tv_music_close_top_startlive_processing_port, R.id.tv_music_close_top_startlive_processing_land -> {
                if (musicCloseDialog == null) {
                    musicCloseDialog = createDialog("music")
                }
                musicCloseDialog?.setContent("确认关闭音乐", "继续播放音乐", "关闭音乐")
            }
            // Play or pause: with a headset the stream helper toggles and seeks to the saved
            // position (seconds times 1000); without one the local player is paused, or started at
            // the saved position with the 102 progress poll running.
            R.id.iv_play_music_top_startlive_processing_port, R.id.iv_play_music_top_startlive_processing_land -> {
                if (headsetConnected) {
                    pauseOrPlayAudio()
                    seekMusic(
                        musicPositionSeconds * 1000,
                        AudioPlayerUtil.getDuration() * 1000
                    )
                    updatePlayingState(getPlayAudio())
                } else if (AudioPlayerUtil.isPlaying()) {
                    AudioPlayerUtil.pausePlay()
                    updatePlayingState(false)
                } else {
                    AudioPlayerUtil.startPlay()
                    // If nothing was saved yet but the player already has a position, that
                    // position is kept so setSeek does not jump back to 0.
                    if (musicPositionSeconds == 0 && AudioPlayerUtil.getPosition() != 0) {
                        musicPositionSeconds = AudioPlayerUtil.getPosition()
                    }
                    AudioPlayerUtil.setSeek(musicPositionSeconds)
                    uiHandler.sendEmptyMessage(102)
                    updatePlayingState(true)
                }
            }
            // Opens the sound dialog, built once; its seek bars route to the stream helper when a
            // headset is connected and to AudioPlayerUtil otherwise.
            R.id.rl_sound_effects_top_startlive_processing_port, R.id.rl_sound_effects_top_startlive_processing_land -> {
                bottomMenuDialog?.dismiss()
                if (musicDialog == null) {
                    musicDialog = BottomMusicDialog(mContext).apply {

                        setOnSeekListener { seekBarId, progress, maxProgress ->
                            when (seekBarId) {
                                R.id.seekBarP_dialog_live_bottom_music -> {
                                    if (headsetConnected) {
                                        setVolume(progress)
                                    } else {
                                        // Volume progress is scaled by 0.01 for the local player,
                                        // e.g. 50 becomes 0.5f; with a headset the raw value goes
                                        // to setVolume.
                                        AudioPlayerUtil.setVolume(progress * 0.01f)
                                    }
                                }
                                R.id.seekBarM_dialog_live_bottom_music -> {
                                    if (headsetConnected) seekMusic(
                                        progress,
                                        maxProgress
                                    ) else {
                                        // Music progress arrives in milliseconds here: 61,500
                                        // becomes 61 seconds, which is saved and sent to the local
                                        // player.
                                        musicPositionSeconds = progress / 1000
                                        AudioPlayerUtil.setSeek(musicPositionSeconds)
                                    }
                                }
                            }
                        }
                    }
                }
                // Without a headset the dialog is primed with local progress and the 102 poll is
                // started.
                if (!headsetConnected) {
                    musicDialog?.setProgress(
                        AudioPlayerUtil.getPosition() * 1000,
                        AudioPlayerUtil.getDuration() * 1000
                    )
                    uiHandler.sendEmptyMessage(102)
                }
                musicDialog?.show()
                if (isFirstMusicDialog) {
                    isFirstMusicDialog = false
                    musicDialog?.showFirstTip()
                }
            }
            // Switching tracks uses type 1, so the current track is stopped before the new one
            // plays.
            R.id.rl_select_music_top_startlive_processing_port, R.id.rl_select_music_top_startlive_processing_land -> {
                chooseMusic(1)
            }
            R.id.iv_gift_bottom_startlive_processing -> {
                if (popularityDialog == null) {
                    popularityDialog = BottomPopularityDialog(
                        mContext,
                        0,
                        liveBean?.data?.id ?: -1
                    )
                }
                popularityDialog?.refresh()
                popularityDialog?.show()
            }
            // Shares the live using liveBean's share block; missing fields become empty strings
            // and a missing id becomes 0.
            R.id.iv_share_bottom_startlive_processing -> {
                val shareBean = liveBean?.data?.share
                ShareHelper.Builder(mContext, shareType).setShowQrCode(true).build().share(
                    ShareEntity(
                        (liveBean?.data?.id ?: 0).toString(),
                        shareBean?.title ?: "", shareBean?.url ?: "", shareBean?.content ?: "",
                        shareBean?.image ?: "", shareType, 1, shareBean?.direct
                            ?: "", shareBean?.url, null, ""
                    ), null
                )
            }

            R.id.iv_setting_bottom_startlive_processing -> {
                showBottomMenu()
                binding.layoutProcessing.tvTipStartliveProcessing.visibility = View.GONE
            }

            // The first track is picked with type 0; once music has started this only shows a
            // toast, and switching goes through the music bar instead.
            R.id.iv_music_bottom_startlive_processing -> {
                if (!isLiveStarted) {
                    chooseMusic(0)
                } else {
                    Toast.makeText(mContext, "已添加背景音乐", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.iv_goods_bottom_startlive_processing -> {
                showGoodsDialog()
            }
            // Returning from the cover panel shows the overlay, plus the music bar for the current
            // orientation only if music has started.
            R.id.iv_back_cover_startlive_processing -> {
                binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.GONE
                binding.layoutProcessing.rlRootStartliveProcessing.visibility = View.VISIBLE
                if (isLiveStarted) {
                    val isPort =
                        resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                    binding.layoutMusicPort.visibility = if (isPort) View.VISIBLE else View.GONE
                    binding.layoutMusicLand.visibility = if (isPort) View.GONE else View.VISIBLE
                } else {
                    binding.layoutMusicPort.visibility = View.GONE
                    binding.layoutMusicLand.visibility = View.GONE
                }
            }
            // Saves the cover panel's title, bulletin and cover to the running live.
            R.id.rl_reserve_startlive_processing -> {
                createLive()
            }
        }
    }

    /**
     * Opens the music chooser; type 0 is a first pick, type 1 a switch that stops both players
     * first. A picked track resets the saved position, fills the music bars and goes to
     * playBackgroundMusic; a null result changes nothing.
     */
    fun chooseMusic(type: Int) {
        hasMusicPath = musicPath != null
        ChooseMusicActivity.navToActivity(mContext, hasMusicPath, musicModel, Position.LIVE,
            { data: SongEntity? ->
                    data?.let {
                        musicPositionSeconds = 0
                        if (type == 1) {
                            stopAudio()
                            AudioPlayerUtil.stopPlay()
                        }
                        musicPath = it.filePath
                        musicModel = MusicModel().apply {
                            name = it.title
                            url = musicPath
                        }
                        binding.tvMusicNamePort.text = "${it.title}"
                        binding.tvMusicNameLand.text = "${it.title}"
                        binding.tvSingerPort.text = "歌手：${it.singer}"
                        binding.tvSingerLand.text = "歌手：${it.singer}"
                        playBackgroundMusic(type, it.filePath)
                    }
            })
    }

    /**
     * Toasts the new state and sets the play icon in both music bars.
     */
    fun updatePlayingState(isPlaying: Boolean) {
        val msg: String =
            if (isPlaying) "正在播放背景音乐" else "背景音乐已暂停"
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
        binding.ivPlayMusicPort.setImageResource(
            if (isPlaying) R.mipmap.play_music else R.mipmap.pause_music
        )
        binding.ivPlayMusicLand.setImageResource(
            if (isPlaying) R.mipmap.play_music else R.mipmap.pause_music
        )
    }

    /**
     * Built once for the live id known at first use; the count listener shows the goods badge on
     * all three layouts only when the count is above zero, and at zero hides it without changing
     * its text.
     */
    fun showGoodsDialog() {
        if (goodsDialog == null) {
            goodsDialog = BottomAddGoodsDialog(mContext, 0, liveBean?.data?.id ?: -1)
            goodsDialog?.setOnCountChangedListener(object :
                BottomAddGoodsDialog.OnCountChangedListener {
                override fun onCountChanged(count: Int) {
                    if (count > 0) {
                        binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = "$count"
                        binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = "$count"
                        binding.layoutProcessing.tvGoodsNumStartliveProcessing.text = "$count"
                    }
                    binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = if (count > 0) View.VISIBLE else View.GONE
                    binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = if (count > 0) View.VISIBLE else View.GONE
                    binding.layoutProcessing.tvGoodsNumStartliveProcessing.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            })
        }
        goodsDialog?.show()
    }

    /**
     * The menu dialog and its click handler are built once; each call only updates its orientation
     * and shows it. Every item dismisses the menu first.
     */
    fun showBottomMenu() {
        if (bottomMenuDialog == null) {
            bottomMenuDialog = BottomMenuDialog(mContext)
            bottomMenuDialog?.setOnItemClickListener { id ->
                bottomMenuDialog?.dismiss()
                when (id) {
                    R.id.ll_switch_camera_bottom_menu -> {
                        // Camera switching is refused while screen streaming.
                        if (isScreenStreaming()) {
                            Toast.makeText(mContext, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            switchCamera()
                            // One second after switching, the liveCamera preference is read: on
                            // camera 1 the current mirror setting is applied again, on any other
                            // camera mirroring is turned off. The switch ends up checked exactly
                            // when mirroring is off.
                            uiHandler.postDelayed({
                                if (SpUtils.getInstance().getInt("liveCamera", 0) == 1) {
                                    if (isMirror()) {
                                        setMirror(true)
                                        bottomMenuDialog?.setSwitchChecked(false)
                                    } else {
                                        setMirror(false)
                                        bottomMenuDialog?.setSwitchChecked(true)
                                    }
                                } else {
                                    setMirror(false)
                                    bottomMenuDialog?.setSwitchChecked(true)
                                }
                            }, 1000)
                        }
                    }
                    R.id.ll_filter_camera_bottom_menu -> switchFilter(
                        !getFilter()
                    )
                    R.id.ll_voice_camera_bottom_menu -> switchMute(
                        !getMute()
                    )
                    R.id.ll_mirror_live_camera_bottom_menu -> setMirror(!isMirror())
                    // Screen live needs screenCapturePermitted. Leaving screen mode resumes the
                    // camera, stops screen pushing and restarts camera pushing; entering it pauses
                    // the camera, points the screen engine at pushStreamUrl and starts screen
                    // pushing. The menu is refreshed afterwards.
                    R.id.ll_screen_live_camera_bottom_menu -> {
                        if (screenCapturePermitted) {
                            if (isScreenStreaming()) {
                                binding.layoutProcessing.tvScreenLiveStartliveProcessing.visibility = View.GONE
                                resume()
                                stopScreenStreaming()
                                startStreaming()
                            } else {
                                binding.layoutProcessing.tvScreenLiveStartliveProcessing.visibility = View.VISIBLE
                                pause()
                                updateScreenUrl(pushStreamUrl ?: "")
                                startScreenStreaming()
                            }
                            bottomMenuDialog?.refresh()
                        } else
                            Toast.makeText(
                                mContext,
                                "需要在READY状态之后才能开始屏幕直播！！！",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                    R.id.ll_screen_bottom_menu -> {
                        hideKeyboard()
                        changeScreen(this@StartLiveActivity)
                    }
                    // Opens the cover panel over the live: hides the overlay and music bars, fills
                    // title and bulletin from liveBean, shows the cover or the add-cover icon
                    // depending on corverUrl, and sets the spacers for the orientation.
                    R.id.ll_fengmian_bottom_menu -> {
                        binding.layoutProcessing.rlRootStartliveProcessing.visibility = View.GONE
                        binding.layoutMusicPort.visibility = View.GONE
                        binding.layoutMusicLand.visibility = View.GONE
                        binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.VISIBLE
                        binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).layoutParams =
                            titleLayoutParams
                        binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility =
                            if (StartLiveUtil.isNoEmpty(corverUrl)) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility =
                            if (StartLiveUtil.isNoEmpty(corverUrl)) View.GONE else View.VISIBLE
                        if (StartLiveUtil.isNoEmpty(liveBean?.data?.title)) {
                            binding.layoutCoverProcessing.etTitleStartliveProcessing.setText(liveBean?.data?.title)
                            binding.layoutCoverProcessing.tvTitleHintStartliveProcessing.visibility = View.GONE
                        }
                        binding.layoutCoverProcessing.etBulletinStartliveProcessing.setText(
                            if (StartLiveUtil.isNoEmpty(liveBean?.data?.introduce)) liveBean?.data?.introduce else ""
                        )
                        binding.layoutCoverProcessing.tvBulletinNumStartliveProcessing.text =
                            if (StartLiveUtil.isNoEmpty(liveBean?.data?.introduce)) "${binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.length}/60" else "0/60"
                        val isPort =
                            resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        binding.layoutCoverProcessing.spaceTitleStartliveProcessing.visibility = if (isPort) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.spaceBulletinStartliveProcessing.visibility = if (isPort) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.spaceReserveStartliveProcessing.visibility = if (isPort) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).visibility =
                            if (isPort) View.VISIBLE else View.GONE
                    }
                    R.id.ll_splash_bottom_menu -> {
                        switchSplash(!getSplash())
                    }
                }
            }
        }
        bottomMenuDialog?.apply {
            this.setOrientation(
                resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
            )
            show()
        }
    }

    /**
     * Applies liveBean to the UI. Type 0 fills the preview form for a reserved live and handles
     * its countdown; type 1 fills the live overlay. Both set liveId first, and every call opens
     * the room socket if none exists, even when liveBean has no data.
     */
    fun refreshLiveInfo(type: Int) {
        liveBean?.data?.let {
            liveId = it.id ?: -1
            when (type) {
                0 -> {
                    corverUrl = it.cover
                    // The restored cover goes only into the form for the current orientation.
                    if (StartLiveUtil.isNoEmpty(corverUrl)) {
                        Uri.parse(corverUrl)
                        val isPort =
                            resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        if (isPort) {
                            QfImage.display(
                                binding.layoutBeforePort.ivCoverStartliveBeforePort, corverUrl ?: "", ImageOptions.builder
                                    .color(R.color.color_666666)
                                    .placeholder(R.color.color_666666)
                                    .centerCrop()
                                    .build()
                            )
                            binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
                            binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                        } else {
                            QfImage.display(
                                binding.layoutBeforeLand.ivCoverStartliveBeforeLand, corverUrl ?: "", ImageOptions.builder
                                    .color(R.color.color_666666)
                                    .placeholder(R.color.color_666666)
                                    .centerCrop()
                                    .build()
                            )
                            binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
                            binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                        }
                    }
                    if (StartLiveUtil.isNoEmpty(it.title)) {
                        binding.layoutBeforePort.etTitleStartliveBeforePort.setText(it.title)
                        binding.layoutBeforeLand.etTitleStartliveBeforeLand.setText(it.title)
                        binding.layoutBeforePort.tvTitleHintStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.tvTitleHintStartliveBeforeLand.visibility = View.GONE
                    }
                    if (StartLiveUtil.isNoEmpty(it.introduce)) {
                        binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(it.introduce)
                        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(it.introduce)
                        binding.layoutBeforePort.tvBulletinNumStartliveBeforePort.setText("${it.introduce?.length ?: 0}/60")
                        binding.layoutBeforeLand.tvBulletinNumStartliveBeforeLand.setText("${it.introduce?.length ?: 0}/60")
                    }
                    // An empty product count or 0 leaves the badge hidden; the badge is set only
                    // for the current orientation.
                    if (StartLiveUtil.isNoEmpty(it.product_num) && "0" != it.product_num) {
                        val isPort =
                            resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        if (isPort) {
                            binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = "${it.product_num}"
                            binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = View.VISIBLE
                        } else {
                            binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = "${it.product_num}"
                            binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = View.VISIBLE
                        }
                    }
                    reserveTime = it.start_time
                    // start_time is in seconds. Example: a start 90 seconds ahead gives remaining
                    // 90,000 ms and the countdown shows 00:01:29 after its first tick; a start
                    // already past starts the live at once.
                    val startTime = (reserveTime?.toLong() ?: 0) * 1000L
                    val curTime = System.currentTimeMillis()
                    val remaining = startTime - curTime
                    if (remaining < 0) {
                        binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text = ""
                        binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text = ""
                        binding.layoutBeforePort.llReserveTimeStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.llReserveTimeStartliveBeforeLand.visibility = View.GONE
                        liveType = 0
                        startLiveRequest()
                        setPreviewEditable(true)
                    } else {
                        binding.layoutBeforePort.llReserveTimeStartliveBeforePort.visibility = View.VISIBLE
                        binding.layoutBeforeLand.llReserveTimeStartliveBeforeLand.visibility = View.VISIBLE
                        countTime = remaining
                        // startTimer is given 1000L, and its looper posts message 101 while
                        // countdownFinished is false; the form is locked while waiting.
                        countdownTimer =
                            startTimer(1000L, object : MsgLooper {
                                override fun startMsgLooper() {
                                    if (!countdownFinished) uiHandler.sendEmptyMessage(101)
                                }
                            })
                        setPreviewEditable(false)
                    }
                }

                // Overlay data: avatar, name, stats, leaderboard users, goods badge, cover, and a
                // notice line shown only when there is a bulletin.
                1 -> {
                    AvatarLoader.loadAvatar(
                        binding.layoutProcessing.layoutTopProcessing.ivAvatarTopStartliveProcessing,
                        Uri.parse(liveBean?.data?.user?.avatar ?: ""),
                        R.mipmap.icon_default_avatar_female
                    )
                    binding.layoutProcessing.layoutTopProcessing.tvNameTopStartliveProcessing.text = it.user?.username
                    // Each stat line is rewritten only when its value is non-empty; otherwise the
                    // text already there stays.
                    setLiveStat(it.online_num, binding.layoutProcessing.tvOnlineTopStartliveProcessing, "${it.online_num ?: "0"}在线")
                    setLiveStat(it.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, "${it.like_num ?: "0"}点赞")
                    setLiveStat(it.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, "${it.view_num ?: "0"}观看")
                    setLiveStat(it.hot, binding.layoutProcessing.layoutTopProcessing.tvHotTopStartliveProcessing, it.hot ?: "")
                    // 排行数据更新
                    leaderboardAdapter?.setUsers(it.gift?.users)
                    if (StartLiveUtil.isNoEmpty(it.product_num) && "0" != it.product_num) {
                        binding.layoutProcessing.tvGoodsNumStartliveProcessing.visibility = View.VISIBLE
                        binding.layoutProcessing.tvGoodsNumStartliveProcessing.text = it.product_num
                    }
                    corverUrl = it.cover
                    QfImage.display(
                        binding.layoutCoverProcessing.ivCoverStartliveProcessing, corverUrl ?: "", ImageOptions.builder
                            .color(R.color.color_666666)
                            .placeholder(R.color.color_666666)
                            .centerCrop()
                            .build()
                    )
                    binding.layoutProcessing.tvNoticeStartliveProcessing.text = if (StartLiveUtil.isNoEmpty(it.introduce)) {
                        "公告：" + it.introduce
                    } else ""
                    binding.layoutProcessing.tvNoticeStartliveProcessing.visibility =
                        if (StartLiveUtil.isNoEmpty(it.introduce)) View.VISIBLE else View.GONE
                }
            }
        }
        // The room socket is opened once per activity; later calls find it set and keep it.
        webSocket ?: kotlin.run {
            webSocket = WebSocketUtil.initWebSocket(liveBean?.data?.room_url ?: "", mWebSocketListener)
        }
    }

    /**
     * Shows the current count and animates it for 1000 ms; each animation end lowers the count and
     * recurses, so a count of 3 gives three steps before the overlay appears.
     */
    fun startCountdown() {
        binding.tvCountTimerStartliveBefore.text = preLiveCountdown.toString()
        StartLiveUtil.addAnimation(binding.tvCountTimerStartliveBefore, 1000L,
            object : StartLiveUtil.AnimationEndListener {
                override fun animationEnd() {
                    preLiveCountdown--
                    if (preLiveCountdown > 0) {
                        startCountdown()
                    } else {
                        binding.tvCountTimerStartliveBefore.visibility = View.GONE
                        binding.layoutProcessing.rlRootStartliveProcessing.visibility = View.VISIBLE
                        // Pushing and the clock start only if the camera is ready at that moment.
                        // liveStartOffset is now minus start_time in seconds and seeds
                        // elapsedSeconds, e.g. a start_time 120 s ago makes the clock begin at 120
                        // s.
                        if (isPushing) {
                            LogUtils.debug("===push_stream", pushStreamUrl) //rtmp地址
                            startStreaming()
                            liveStartOffset =
                                (System.currentTimeMillis() / 1000 - (liveBean?.data?.start_time
                                    ?: "0").toLong()).toInt()
                            elapsedSeconds = liveStartOffset
                            liveTimer =
                                startTimer(1000L, ReadyCallback(this@StartLiveActivity))
                        }
                    }
                }
            })
    }

    /**
     * 开始直播按钮的处理
     */
    fun startLiveRequest() {
        // Runs only when the authorization callback reports 1. The title is read from the form for
        // the current orientation and is required; the bulletin is optional. Any early return
        // skips the request and leaves the form enabled.
        authorization(object : AuthenticationResultCallback {
            override fun authenticationResult(result: Int) {
                if (result == 1) {
                    val (title, introduce) = if (resources?.configuration?.orientation
                        == Configuration.ORIENTATION_PORTRAIT
                    ) {
                        if (!StartLiveUtil.isNoEmpty(binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString())) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
                            return
                        }
                        binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString() to if (StartLiveUtil.isNoEmpty(
                                binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString()
                            )
                        ) binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString() else ""
                    } else {
                        if (!StartLiveUtil.isNoEmpty(binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString())) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
                            return
                        }
                        binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString() to if (StartLiveUtil.isNoEmpty(
                                binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString()
                            )
                        ) binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString() else ""
                    }
                    // Without an uploaded name, a cover restored from liveBean is sent as
                    // corverUrl.
                    if (StartLiveUtil.isNoEmpty(coverFileName).not() && StartLiveUtil.isNoEmpty(corverUrl)) {
                        coverFileName = corverUrl
                    }
                    // A reservation needs reserveTime, formatted as yyyy-MM-dd HH:mm:ss; an
                    // immediate start sends an empty time.
                    val preTime = if (liveType == 1) {
                        if (!StartLiveUtil.isNoEmpty(reserveTime)) {
                            Toast.makeText(mContext, "请选择预约时间", Toast.LENGTH_SHORT).show()
                            return
                        }
                        DateUtil.timestampToStringFormat(reserveTime?.toLong(), "yyyy-MM-dd HH:mm:ss")
                    } else {
                        ""
                    }
                    // The start buttons and option rows are disabled before the request so they
                    // take no more taps while it runs; the reply goes to StartCallback.
                    binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = false
                    binding.layoutBeforePort.llOptionsStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.llOptionsStartliveBeforeLand.isEnabled = false
                    showLoading("正在加载中...")
                    val channelName = ChannelUtils.getChannel(mContext)
                    val liveApi = RetrofitUtils.getInstance().create(LiveService::class.java)
                    // Location fields are sent as they stand, empty and 0.0 when no location was
                    // taken; a null channel name is sent as an empty string.
                    liveApi.createlive(
                        create_live, title, coverFileName ?: "", introduce,
                        city ?: "", address, longitude, latitude, liveType,
                        preTime, channelName ?: ""
                    ).enqueue(StartCallback(this@StartLiveActivity))
                } else {
                    Toast.makeText(mContext, "请申请鉴权sdk", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * One ProgressDialog is reused with a new message; failures while showing it are caught and
     * printed.
     */
    fun showLoading(msg: String) {
        try {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this)
                loadingDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            loadingDialog?.let {
                it.setMessage(msg)
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request 124 is the location request: only the first grant result is checked, success
        // locates, and anything else posts the failure message. Other codes go to the superclass.
        if (requestCode == 124) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation()
            } else {
                // Permission Denied
                uiHandler.sendEmptyMessage(msgLocationFail)
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 显示关闭直播的确认弹窗
     */
    fun showCloseLiveDialog() {
        // Built once and reused for each back press or close tap during a live.
        if (closeLiveDialog == null) {
            closeLiveDialog = createDialog("closelive")
        }
        closeLiveDialog?.setContent("观众正在赶来的路上哦\n确认关闭直播吗", "结束直播", "继续直播")
    }

    /**
     * Requests one location and moves the result to the main thread through uiHandler; a success
     * with no data counts as failure and offers the settings dialog.
     */
    fun startLocation() {
        LocationProviderFactory.getProvider()
            .requestLocation(this, object : LocationCallback {
                override fun locationSuccess(resultEntity: LocationResultEntity?) {
                    resultEntity?.let {
                        address = resultEntity.address
                        longitude = it.getLongitude().toDouble()
                        latitude = it.getLatitude().toDouble()
                        val msg = Message()
                        val b = Bundle()// 存放数据
                        b.putString("LOCATION_CITY", it.city)
                        msg.data = b
                        msg.what = msgLocationSuccess
                        uiHandler.sendMessage(msg)
                    } ?: run {
                        uiHandler.sendEmptyMessage(msgLocationFail)
                        showLocationDialog()
                    }
                }

                override fun locationError(error: String?) {
                    uiHandler.sendEmptyMessage(msgLocationFail)
                    showLocationDialog()
                }
            }, true)
    }

    /**
     * Locates when permission is held; otherwise clears the location and offers the settings
     * dialog.
     */
    fun checkLocationPermission() {
        PermissionUtils.checkLocationPermission(
            this, "",
            object : PermissionUtils.PermissionCallback {
                override fun hasPermission() {
                    startLocation()
                }

                override fun noPermission() {
                    uiHandler.sendEmptyMessage(msgLocationFail)
                    showLocationDialog()
                }
            }
        )
    }

    fun showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = createDialog("location")
        }
        locationDialog?.setContent("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消")
    }

    /**
     * Reservation picker limited to today through the end of this year, showing month, day, hour
     * and minute but not year or seconds; the picked Date becomes reserveTime in milliseconds and
     * startLiveRequest runs with the liveType 1 set by the reserve button.
     */
    fun showReserveTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar set(year, month, day) through the index operator: the range starts today.
        startDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] =
            selectedDate[Calendar.DAY_OF_MONTH]
        // Month index 11 is December, so the range ends on December 31 and reservations cannot
        // cross into next year.
        endDate[selectedDate[Calendar.YEAR], 11] = 31

        //时间选择器
        timePickerDialog =
            TimePickerBuilder(
                mContext,
                OnTimeSelectListener { date, v -> //选中事件回调 v 所在View
                    if (date != null) {
                        reserveTime = "${date.time}"
                        startLiveRequest()
                    }
                })
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate) //起始终止年月日设定
                .setLayoutRes(
                    R.layout.layout_datetime
                ) { v -> //自定义布局
                    val btn_finish = v?.findViewById<TextView>(R.id.tv_finish)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Picker height: 300 dp in portrait, 160 dp in landscape.
                    params.height = if (resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        DensityUtil.dp2px(mContext, 300f)
                    } else {
                        DensityUtil.dp2px(mContext, 160f)
                    }
                    v?.findViewById<LinearLayout>(R.id.timepicker)?.layoutParams = params
                    btn_finish?.setOnClickListener(RetryClickListener(this@StartLiveActivity))
                }
                .setLineSpacing(2f)
                .setTextSize(20)
                .setType(
                    booleanArrayOf(
                        false,
                        true,
                        true,
                        true,
                        true,
                        false
                    )
                )
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCyclic(false)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .build()
        timePickerDialog?.show()
    }


    /**
     * Clears the locally held goods, calls stopStreaming and destory, cancels both timers and
     * pending 101 messages, and marks the activity destroyed. Any exception is printed so
     * super.finish still runs; onDestroy calls this again, so these steps also run a second time.
     */
    override fun finish() {
        try {
            SpUtils.getInstance().put("goods", null)
            SpUtils.getInstance().put("goodsList", null)
            stopStreaming()
            destory()
            liveTimer?.cancel()
            liveTimer = null
            countdownTimer?.cancel()
            countdownTimer = null
            // Removing queued 101 messages keeps a last countdown tick from calling
            // startLiveRequest after teardown.
            uiHandler.removeMessages(101)
            activityDestroyed = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.finish()
    }


    /**
     * 直播间状态更新
     */
    fun onEvent(event: LiveOtherEntity?) {
        // Room update from the bus, ignored unless room_id matches liveBean. Status 1 refreshes
        // stats, notice and goods badge; status 2 shows the admin-closed toast and sends the stop
        // request through queryLiveStatus(false), unless the live already ended or
        // LiveLookFinishActivity is on top.
        event?.let {
            if (it.room_id == liveBean?.data?.room_id) {
                runOnUiThread {
                    if (it.status == 1) {
                        setLiveStat(event.hot, binding.layoutProcessing.layoutTopProcessing.tvHotTopStartliveProcessing, event.hot ?: "")
                        setLiveStat(event.online_num, binding.layoutProcessing.tvOnlineTopStartliveProcessing, "${event.online_num ?: "0"}在线")
                        setLiveStat(event.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, "${event.like_num ?: "0"}点赞")
                        setLiveStat(event.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, "${event.view_num ?: "0"}观看")
                        if (StartLiveUtil.isNoEmpty(event.introduce)) {
                            liveBean?.data?.introduce = event.introduce
                            binding.layoutProcessing.tvNoticeStartliveProcessing.text = "公告：${event.introduce}"
                            binding.layoutProcessing.tvNoticeStartliveProcessing.visibility = View.VISIBLE
                        }
                        if (StartLiveUtil.isNoEmpty(event.product_num) && "0" != event.product_num) {
                            binding.layoutProcessing.tvGoodsNumStartliveProcessing.text = event.product_num
                            binding.layoutProcessing.tvGoodsNumStartliveProcessing.visibility = View.VISIBLE
                        }
                    } else if (it.status == 2 && !isLiveEnded && !(ActivityUtils.getTopActivity() is LiveLookFinishActivity)) {
                        Toast.makeText(this, "您的直播被后台管理员关闭了", Toast.LENGTH_LONG).show()
                        queryLiveStatus(false)
                    }
                }
            }
        }
    }

    /**
     * 公屏加入评论 ｜只在直播页显示
     */
    fun onEvent(bulletinEntity: LiveBulletEntity?) {
        // A new barrage line is added only while the overlay is visible, for this room, not from
        // the host's own uid, and not already in the list by id.
        bulletinEntity?.let {
            val isSelf = (bulletinEntity.user?.let { user ->
                UserDataUtils.getInstance().uid == user.uid
            }) ?: false
            if (binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE && it.room_id == liveBean?.data?.room_id && !isSelf
                && !WebSocketUtil.isCheckExist(it.id, barrageAdapter?.list)
            ) {
                // The first tag group's text goes into the barrage line.
                val taggroup = bulletinEntity.user?.tags?.groups?.get(0)?.text
                val newBarrages: List<LiveBarrageEntity> = StartLiveUtil.getBarrage(it.id, it.room_id, it.user?.username, taggroup, it.content, null, null, it.user?.uid)
                StartLiveUtil.updateBullet(this@StartLiveActivity, newBarrages, barrageAdapter, binding.layoutProcessing.rvBarrageStartliveProcessing, uiHandler)
            }
        }
    }

    /**
     * 显示礼物｜只在直播页显示
     */
    @MainThread
    fun onEvent(event: LiveGiftEntity?) {
        // Gift event for this room while live: shows the gift animation with 送出 removed from the
        // hint, updates the ranking map and leaderboard, and adds a barrage line; an id already in
        // the list is skipped.
        event?.let {
            if (binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE && it.room_id == liveBean?.data?.room_id) {
                runOnUiThread {
                    if (!WebSocketUtil.isCheckExist(event.id, barrageAdapter?.list)) {
                        StartLiveUtil.showGift(it.send_user?.avatar,
                            it.send_hint?.replace("送出", ""), it.send_user?.username,
                            it.cover, it.num?.toInt(), supportFragmentManager)
                        event.send_user?.let { user ->
                            StartLiveUtil.updateGift(this@StartLiveActivity, user, userRankMap, leaderboardAdapter)
                        }
                        val taggroup = it.send_user?.tags?.groups?.get(0)?.text
                        val newBarrages: List<LiveBarrageEntity> = StartLiveUtil.getBarrage(it.id, it.room_id, it.send_user?.username, taggroup, it.send_hint, it.num, it.cover, it.send_user?.uid)
                        StartLiveUtil.updateBullet(this@StartLiveActivity, newBarrages, barrageAdapter, binding.layoutProcessing.rvBarrageStartliveProcessing, uiHandler)
                    }
                }
            }
        }
    }

    /**
     * Edits the running live from the cover panel: title required, bulletin optional, and the same
     * cover fallback as startLiveRequest. On success liveBean is replaced, the overlay returns and
     * its notice follows the bulletin; the loading dialog closes either way.
     */
    fun createLive() {
        if (!StartLiveUtil.isNoEmpty(binding.layoutCoverProcessing.etTitleStartliveProcessing.text.toString())) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
            return
        }
        val title = binding.layoutCoverProcessing.etTitleStartliveProcessing.text.toString()
        val introduce =
            if (StartLiveUtil.isNoEmpty(binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString())) binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString() else ""
        if (StartLiveUtil.isNoEmpty(coverFileName).not() && StartLiveUtil.isNoEmpty(corverUrl)) {
            coverFileName = corverUrl
        }
        showLoading("正在加载中...")
        val liveApi = RetrofitUtils.getInstance().create(LiveService::class.java)
        liveApi.updateliveinfo(
            update_live, title, coverFileName ?: "", introduce
        ).enqueue(object : QfCallback<BaseEntity<LiveEntity>>() {
            override fun onFail(
                call: Call<BaseEntity<LiveEntity>>?,
                throwable: Throwable?,
                httpcode: Int
            ) {
            }

            override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<LiveEntity>?) {
                liveBean = response?.data?.live
                binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.GONE
                binding.layoutProcessing.rlRootStartliveProcessing.visibility = View.VISIBLE
                val hasBulletin = StartLiveUtil.isNoEmpty(binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString())
                binding.layoutProcessing.tvNoticeStartliveProcessing.visibility =
                    if (hasBulletin) View.VISIBLE else View.GONE
                binding.layoutProcessing.tvNoticeStartliveProcessing.text =
                    if (hasBulletin) "公告：" + binding.layoutCoverProcessing.etBulletinStartliveProcessing.text else ""
            }

            override fun onAfter() {
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Locks or unlocks the preview title, bulletin and cover controls together; they stay locked
     * while a reservation countdown runs.
     */
    fun setPreviewEditable(editable: Boolean) {
        binding.layoutBeforePort.etTitleStartliveBeforePort.isEnabled = editable
        binding.layoutBeforeLand.etTitleStartliveBeforeLand.isEnabled = editable
        binding.layoutBeforePort.etBulletinStartliveBeforePort.isEnabled = editable
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.isEnabled = editable
        binding.layoutBeforePort.ivAddCoverStartliveBeforePort.isEnabled = editable
        binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.isEnabled = editable
        binding.layoutBeforePort.ivCoverStartliveBeforePort.isEnabled = editable
        binding.layoutBeforeLand.ivCoverStartliveBeforeLand.isEnabled = editable
    }

    /**
     * Attaches goods chosen before the live existed: the goods preference holds a JSON array of
     * ids, e.g. [12,7] becomes ids 12 and 7, sent with liveId. On success the local copies are
     * cleared and the goods dialog switches to the real live id; no preference means nothing is
     * sent.
     */
    fun uploadGoods() {
        val localGood = SpUtils.getInstance().getString("goods", null)
        localGood ?: return // 本地无产品
        val jsonArray = JSONArray(localGood)
        val ids = IntArray(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            ids[i] = jsonArray.getInt(i)
        }
        val liveApi = RetrofitUtils.getInstance().create(LiveService::class.java)
        liveApi.addgoods(
            add_live_goods, liveId, ids
        ).enqueue(object : QfCallback<BaseEntity<String>>() {
            override fun onFail(
                call: Call<BaseEntity<String>>?,
                throwable: Throwable?,
                httpcode: Int
            ) {
            }

            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<String>?) {
                SpUtils.getInstance().put("goods", null)
                SpUtils.getInstance().put("goodsList", null)
                goodsDialog?.also {
                    it.setLiveId(liveId)
                    it.refresh()
                }
            }

            override fun onAfter() {

            }
        })
    }

    ///////////////////////////////////////////////////////////////////////////
    // HTTP
    ///////////////////////////////////////////////////////////////////////////
    fun handleLiveResponse(entity: LiveEntity?, isUpdateUrl: Boolean) {
        // Applies a create or view reply. Status 0 is acted on below; 1 shows one dialog with the
        // message; 2 and 3 show a dialog with the message and permission data. A null entity is
        // ignored.
        if (entity == null) return
        when (entity.status) {
            0 -> {
                expireTime = entity.push_stream_expire
                liveBean = entity.live
                if (isUpdateUrl) {
                    // On a URL refresh the offset is recomputed so the expiry check in message 100
                    // measures from now.
                    liveStartOffset =
                        (System.currentTimeMillis() / 1000 - (liveBean?.data?.start_time
                            ?: "0").toLong()).toInt()
                }
                // A reservation only refreshes the preview and its countdown; the push URL is
                // taken only for an immediate live.
                if (liveType == 1) {
                    refreshLiveInfo(0)
                } else {
                    pushStreamUrl = entity.push_stream
                    // Order: the countdown is scheduled on first creation only, refreshLiveInfo(1)
                    // sets liveId before uploadGoods reads it, and both engines get the new URL.
                    // On a URL refresh, screen streaming is restarted if active instead of
                    // uploading goods.
                    if (isUpdateUrl.not()) scheduleShowPreview()
                    refreshLiveInfo(1)
                    updateUrl(pushStreamUrl ?: "")
                    updateScreenUrl(pushStreamUrl ?: "")
                    if (isUpdateUrl.not()) uploadGoods() else if (isScreenStreaming()) startScreenStreaming()
                }
            }
            1 -> {
                StartLiveUtil.showLDialog(
                    mContext, entity.message ?: ""
                )
            }
            2 -> {
                StartLiveUtil.showDialog(
                    mContext, entity.message ?: "",
                    2, entity.permission
                )
            }
            3 -> {
                StartLiveUtil.showDialog(
                    mContext, entity.message ?: "",
                    3, entity.permission
                )
            }
        }
    }

    /**
     * Writes defaultString only when analysis is non-empty, so a missing value keeps the previous
     * text.
     */
    fun setLiveStat(analysis: String?, ivState: TextView, defaultString: String) {
        if (StartLiveUtil.isNoEmpty(analysis)) {
            ivState.text = defaultString
        }
    }

    /**
     * Resumes the camera unless screen streaming is active, keeps the screen on while visible, and
     * refills the reconnect budget.
     */
    override fun onResume() {
        super.onResume()
        if (isScreenStreaming().not()) {
            resume()
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//设置页面常亮
        if (retryCount != 5) retryCount = 5
    }

    /**
     * Hides the soft keyboard for the focused view; skipped when the window's soft input mode is
     * already HIDDEN or nothing has focus.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            val focusView = currentFocus
            if (focusView != null) imm.hideSoftInputFromWindow(
                focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Teardown: leaves the bus, drops the headset receiver registered in init, releases the local
     * player, closes the socket without reconnecting and runs finish's cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        unregisterReceiver(headsetReceiver)
        AudioPlayerUtil.release()
        closeWebSocket(false)
        finish()
    }

    /**
     * isPushing drops so taps stop focusing until the camera reports ready again; the camera
     * pauses, StartLiveUtil.sendNotify runs if the host is live and the app is in the background,
     * and keep-screen-on is cleared.
     */
    override fun onStop() {
        super.onStop()
        isPushing = false
        pause()
        if (binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE && !ActivityUtils.isAppForeground()) {
            StartLiveUtil.sendNotify(this@StartLiveActivity)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//取消页面常亮
    }

    /**
     * Loads the track into both players, then starts the one the headset state selects: with a
     * headset the stream helper plays at volume 50, without one the local player. Success marks
     * music started and shows the music bar for the orientation; failure toasts a message that
     * depends on type.
     */
    fun playBackgroundMusic(type: Int, path: String) {
        AudioPlayerUtil.init(path)
        setAudioFile(path, true, object : AudioMixListener {
            override fun onStatusChanged() {
                updatePlayingState(getPlayAudio())
            }

            override fun onProgress(progress: Long, mDuration: Long) {
                // Progress is in milliseconds: 61,500 saves 61 seconds, and the dialog is updated
                // only while it is showing.
                musicPositionSeconds = (progress / 1000).toInt()
                musicDialog?.also {
                    if (it.isShowing) it.setProgress(progress.toInt(), mDuration.toInt())
                }
            }
        })
        val isSuccess = if (headsetConnected) { // 插入耳机
            pauseOrPlayAudio()
            setVolume(50)
            getPlayAudio()
        } else {
            AudioPlayerUtil.startPlay()
            AudioPlayerUtil.isPlaying()
        }
        if (isSuccess) {
            isLiveStarted = true
            binding.layoutMusicPort.visibility =
                if (resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
            binding.layoutMusicLand.visibility =
                if (resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) View.GONE else View.VISIBLE
        } else {
            val msg: String =
                if (type == 0) "播放背景音乐失败"
                else "切换背景音乐播放失败"
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
        }
        updatePlayingState(isSuccess)
    }

    /**
     * Moves background music between the two players when a headset is plugged or unplugged,
     * carrying the position across.
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.hasExtra("state")) {
                    // Unplugged (state 0): if the stream helper is playing it is toggled off and
                    // the local player starts with the 102 poll; the local player then seeks to
                    // the saved second.
                    if (it.getIntExtra("state", 0) == 0) {
                        LogUtils.debug("===", "headset not connected")
                        headsetConnected = false
                        if (isLiveStarted) {
                            if (getPlayAudio()) {
                                pauseOrPlayAudio()
                                AudioPlayerUtil.startPlay()
                                uiHandler.sendEmptyMessage(102)
                            }
                            AudioPlayerUtil.setSeek(musicPositionSeconds)
                        }
                    } else if (it.getIntExtra("state", 0) == 1) {
                        LogUtils.debug("===", "headset  connected")
                        // Plugged in (state 1): if the local player is playing, its position is
                        // saved, it pauses, the stream helper toggles on and seeks to that
                        // position in milliseconds.
                        headsetConnected = true
                        if (isLiveStarted) {
                            if (AudioPlayerUtil.isPlaying()) {
                                musicPositionSeconds = AudioPlayerUtil.getPosition()
                                AudioPlayerUtil.pausePlay()
                                pauseOrPlayAudio()
                                seekMusic(
                                    musicPositionSeconds * 1000,
                                    AudioPlayerUtil.getDuration() * 1000
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a two-button dialog for a type key: music, closelive and living get a black title and
     * accent buttons, with a bold confirm except for living; location keeps default styling. Both
     * button handlers receive the same type key and this activity.
     */
    fun createDialog(type: String): Custom2btnDialog {
        val dialog = Custom2btnDialog(this, R.style.DialogTheme)
        if ("music" == type || "closelive" == type || "living" == type) {
            dialog.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            dialog.cancelButton.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_account_dialog_confirm
                )
            )
            if ("living" != type) {
                dialog.confirmButton
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            dialog.confirmButton.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_account_dialog_confirm
                )
            )
        }
        dialog.cancelButton.setOnClickListener(DialogClickListener(dialog, type, this))
        dialog.confirmButton.setOnClickListener(ActionClickListener(dialog, type, this))
        return dialog
    }

    /**
     * Sends the stop request when the live overlay is showing and no status poll is running, or
     * always when reopen is true; LiveEndCallback receives reopen.
     */
    fun queryLiveStatus(reopen: Boolean) {
        if ((binding.layoutProcessing.rlRootStartliveProcessing.visibility == View.VISIBLE && isStatusPolling.not()) || reopen) {
            RetrofitUtils.getInstance().create(LiveService::class.java).deletelive(stop_live)
                .enqueue(
                    LiveEndCallback(reopen, this)
                )
        }
    }
}
