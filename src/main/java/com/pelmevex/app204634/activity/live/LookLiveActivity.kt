/*
 * Runs the viewer's side of a live room. On init it reads the room and live ids from the intent,
 * wires the chat and gift leaderboard lists, registers on the app bus and calls enterLive. The
 * enter response picks the mode. A live broadcast opens the room WebSocket, whose text goes to
 * WebSocketUtil.handleMsg. A replay starts a one-second timer, and message 100 on mHandler drives
 * showReplayBarrage. Both modes then load bullets through getBulletData. Bus events filtered by
 * room id deliver other viewers' comments, gifts and viewer counts. onDestroy tears everything
 * down and reports the exit to the server.
 */
package com.pelmevex.app204634.activity.live

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AvatarLoader
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.activity.adapter.LeaderboardAdapter
import com.pelmevex.app204634.activity.adapter.LiveBarrageAdapter
import com.pelmevex.app204634.apiservice.LiveService
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.databinding.ActivityLookliveBinding
import com.pelmevex.app204634.entity.live.LiveBarrageEntity
import com.pelmevex.app204634.entity.live.LiveBulletEntity
import com.pelmevex.app204634.entity.live.LiveEntity
import com.pelmevex.app204634.entity.live.LiveGiftEntity
import com.pelmevex.app204634.entity.live.LiveOtherEntity
import com.pelmevex.app204634.util.live.StartLiveUtil
import com.pelmevex.app204634.util.live.WebSocketUtil
import com.pelmevex.app204634.util.live.enter_live
import com.pelmevex.app204634.util.live.exit_live
import com.pelmevex.app204634.util.live.like_live
import com.pelmevex.app204634.util.live.send_live_barrage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.Call
import java.util.Timer
import java.util.TimerTask

/**
 * 看直播：进入直播间（extras roomId、liveId，isFromLiveList 交给结束页），直播中走房间 WebSocket
 * 收弹幕/礼物/人数，并每 10 秒拉一次弹幕；已结束的直播按回放播放，弹幕按 play_time 的秒数分桶，
 * 每秒（页面未暂停时）显示到当前秒的弹幕
 */
class LookLiveActivity : BaseActivity() {

    /**
     * Created on first access, which in init is the chat list setup.
     */
    val binding: ActivityLookliveBinding by lazy {
        LookLiveBindingFactory(this) as ActivityLookliveBinding
    }

    /**
     * Holds -1 when the intent extra is missing or not a number. Both ids go unchanged into every
     * request this page sends.
     */
    var liveId = -1
    var roomId = -1
    var liveInfo: LiveEntity? = null

    /**
     * 1 直播中，其它为回放
     */
    var liveType = 1
    var barrageType: Int? = null
    var isPaused = false
    var mHandler: Handler? = null
    var barrageAdapter: LiveBarrageAdapter? = null
    var leaderboardAdapter: LeaderboardAdapter? = null
    /**
     * Handed to LeaderboardAdapter in init. The LinkedHashMap keeps entries in insertion order.
     */
    val giftUser: MutableMap<Int?, Int?> = LinkedHashMap()

    /**
     * 回放弹幕：播放到第几秒 -> 这一秒的弹幕
     */
    val barrageByTime: MutableMap<Long, ArrayList<LiveBarrageEntity>> = LinkedHashMap()

    /**
     * 已取到的最后一条弹幕的 play_time（毫秒），下一次从这里往后取
     */
    var playTime = 0L

    /**
     * 倒数第二个秒数桶，播放到这里时取下一批
     */
    var previousPlayTime = 0L
    /**
     * Seconds of replay elapsed. It goes up once per tick in showReplayBarrage and is the key into
     * barrageByTime.
     */
    private var playSeconds = 0L
    /**
     * Created only for replays and cancelled in onDestroy.
     */
    private var tickTimer: Timer? = null
    /**
     * Non-null only while the room socket is open. onFailure clears it, so onDestroy's close call
     * is skipped for a failed socket.
     */
    private var webSocket: WebSocket? = null

    private val webSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Raw room text is handed to WebSocketUtil.handleMsg; this listener does no parsing
            // itself.
            WebSocketUtil.handleMsg(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // The qualified this targets the activity's field, not the callback's webSocket
            // parameter.
            this@LookLiveActivity.webSocket = null
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Ids arrive as string extras. A missing or non-numeric value, such as "12a", becomes -1.
        roomId = intent.getStringExtra("roomId")?.toIntOrNull() ?: -1
        liveId = intent.getStringExtra("liveId")?.toIntOrNull() ?: -1
        // Bound to the main looper, so showReplayBarrage runs on the UI thread whichever thread
        // sends message 100.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 100) {
                    showReplayBarrage()
                }
            }
        }
        barrageAdapter = LiveBarrageAdapter(this)
        binding.rvChatLooklive.layoutManager = LinearLayoutManager(this)
        binding.rvChatLooklive.adapter = barrageAdapter
        leaderboardAdapter = LeaderboardAdapter(this, giftUser, false)
        binding.layoutTopLooklive.rvLeaderboardTopStartliveProcessing.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutTopLooklive.rvLeaderboardTopStartliveProcessing.adapter = leaderboardAdapter
        binding.layoutTopLooklive.ivFinishTopStartliveProcessing.setOnClickListener { finish() }
        binding.tvSendLooklive.setOnClickListener { sendComment() }
        binding.ivLikeLooklive.setOnClickListener { sendLike() }
        // Registering lets the three onEvent overloads receive bus posts. onDestroy undoes it.
        MyApplication.getBus().register(this)
        enterLive()
    }

    private fun enterLive() {
        RetrofitUtils.getInstance().create(LiveService::class.java)
            .enterlive(enter_live, MyApplication.getUmengDeviceToken() ?: "", roomId, liveId)
            .enqueue(object : QfCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    // A body without data leaves the page as it is: no socket, no timer and no
                    // bullet load.
                    val data = response?.data ?: return
                    liveInfo = data
                    val live = data.live?.data
                    // A missing live record counts as a live broadcast. Any status other than 1 is
                    // treated as a replay (2).
                    liveType = if (live == null || live.status == 1) 1 else 2
                    showLiveInfo()
                    if (liveType == 1) {
                        val roomUrl = live?.room_url
                        // Without a room URL, a live broadcast still shows its info and bullets
                        // but gets no real-time messages.
                        if (!roomUrl.isNullOrEmpty()) {
                            webSocket = WebSocketUtil.initWebSocket(roomUrl, webSocketListener)
                        }
                    } else {
                        startReplayTick()
                    }
                    // Runs in both modes, only after the mode is known.
                    getBulletData()
                }

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
                    // Any non-success ret closes the page.
                    finish()
                }

                override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
                    // A network failure only shows a toast; the page stays open with no room data.
                    Toast.makeText(mContext, "进入直播间失败", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {}
            })
    }

    private fun showLiveInfo() {
        // Nothing is shown until enterLive has stored liveInfo with a live record.
        val live = liveInfo?.live?.data ?: return
        binding.layoutTopLooklive.tvNameTopLooklive.text = live.user?.username ?: ""
        binding.layoutTopLooklive.tvNumLookerTopLooklive.text = live.online_num ?: ""
        AvatarLoader.loadImage(binding.layoutTopLooklive.ivAvaterTopStartliveProcessing, live.user?.avatar)
    }

    /**
     * 取弹幕：直播中取最新一批，回放从 playTime 往后取；在后台线程分桶后回到主线程显示
     */
    fun getBulletData() {
        // playTime is sent as stored: 0 on the first call, otherwise its current value.
        RetrofitUtils.getInstance().create(LookLiveService::class.java)
            .bulletList(roomId, liveId, playTime)
            .enqueue(object : QfCallback<BaseEntity<List<LiveBulletEntity>>>() {
                override fun onSuc(response: BaseEntity<List<LiveBulletEntity>>?) {
                    val bullets = response?.data ?: return
                    // A null data field stops before any work. Otherwise the list goes to
                    // saveBulletData on an IO dispatcher thread, together with a fresh empty list.
                    GlobalScope.launch(Dispatchers.IO) {
                        saveBulletData(bullets, ArrayList())
                    }
                }

                override fun onOtherRet(response: BaseEntity<List<LiveBulletEntity>>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<List<LiveBulletEntity>>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    private fun startReplayTick() {
        val tick = DelayedMessageCallback(this)
        tickTimer = Timer()
        // The first run comes after one second, then one every second, on the Timer's own
        // background thread rather than the UI thread.
        tickTimer?.schedule(object : TimerTask() {
            override fun run() {
                tick.onTick()
            }
        }, 1000, 1000)
    }

    /**
     * 回放每过一秒：显示这一秒的弹幕；播放到倒数第二个桶时取下一批
     */
    private fun showReplayBarrage() {
        // The counter goes up before the lookup, so the first tick reads bucket 1 and bucket 0 is
        // never read here.
        playSeconds++
        barrageByTime[playSeconds]?.let {
            StartLiveUtil.updateBullet(this, it, barrageAdapter, binding.rvChatLooklive, mHandler)
        }
        // The equality matches once per value. When the replay reaches second previousPlayTime,
        // the next batch is requested from playTime onward.
        if (playSeconds == previousPlayTime) {
            getBulletData()
        }
    }

    fun scrollToLeft() {
        // Position 0 is the leftmost item of the horizontal leaderboard.
        binding.layoutTopLooklive.rvLeaderboardTopStartliveProcessing.scrollToPosition(0)
    }

    private fun sendComment() {
        val content = binding.etCommentLooklive.text.toString()
        // Content that StartLiveUtil.isNoEmpty rejects is never sent.
        if (!StartLiveUtil.isNoEmpty(content)) {
            return
        }
        RetrofitUtils.getInstance().create(LiveService::class.java)
            .comment(send_live_barrage, roomId, content, liveId)
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    // The input is cleared and the comment shown locally only after the server
                    // accepts it. onEvent drops room bullets carrying the current user's uid, so
                    // this is the only place the user's own comment appears.
                    binding.etCommentLooklive.setText("")
                    val user = UserDataUtils.getInstance()
                    StartLiveUtil.updateBullet(
                        this@LookLiveActivity,
                        StartLiveUtil.getBarrage(null, "" + roomId, user.userName, null, content, null, null, user.uid),
                        barrageAdapter, binding.rvChatLooklive, mHandler
                    )
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    private fun sendLike() {
        // Each tap sends one like (count 1); the response is not used.
        RetrofitUtils.getInstance().create(LiveService::class.java)
            .like(like_live, roomId, 1, liveId)
            .enqueue(object : QfCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {}

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    /**
     * 房间弹幕（别人的），直播中才有
     */
    fun onEvent(bullet: LiveBulletEntity?) {
        bullet ?: return
        // The bullet is dropped if it belongs to another room, comes from the current user, or its
        // id is already in the chat list. Room ids compare as strings, so roomId 7 matches "7".
        if (bullet.room_id != "" + roomId || bullet.user?.uid == UserDataUtils.getInstance().uid
            || WebSocketUtil.isCheckExist(bullet.id, barrageAdapter?.list)) {
            return
        }
        // The level label is the text of the sender's first tag group, or null when there is none.
        val level = bullet.user?.tags?.groups?.getOrNull(0)?.text
        StartLiveUtil.updateBullet(
            this, StartLiveUtil.getBarrage(bullet.id, bullet.room_id, bullet.user?.username, level, bullet.content, null, null, bullet.user?.uid),
            barrageAdapter, binding.rvChatLooklive, mHandler
        )
    }

    fun onEvent(gift: LiveGiftEntity?) {
        gift ?: return
        if (gift.room_id == "" + roomId) {
            // handleGift is always run through runOnUiThread, and only for gifts in this room.
            runOnUiThread { handleGift(gift) }
        }
    }

    /**
     * 人数变化；直播结束（status 2）进入结束页
     */
    fun onEvent(other: LiveOtherEntity?) {
        other ?: return
        if (other.room_id != "" + roomId) {
            return
        }
        // The viewer count update and any navigation run on the UI thread.
        runOnUiThread {
            binding.layoutTopLooklive.tvNumLookerTopLooklive.text = other.online_num ?: ""
            // Status 2 ends the broadcast. The finish page gets the host's name, avatar and uid (0
            // if unknown), the total view count, and the isFromLiveList flag this page was opened
            // with; then this page closes.
            if (other.status == 2) {
                val user = liveInfo?.live?.data?.user
                val intent = Intent(mContext, LiveLookFinishActivity::class.java)
                intent.putExtra("username", user?.username)
                intent.putExtra("avatar", user?.avatar)
                intent.putExtra("looknum", other.view_num)
                intent.putExtra("uid", user?.uid ?: 0)
                intent.putExtra("isFromLiveList", getIntent().getBooleanExtra("isFromLiveList", false))
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops further onEvent calls on a page that is going away.
        MyApplication.getBus().unregister(this)
        // Stops replay ticks; messages already queued are removed from mHandler below.
        tickTimer?.cancel()
        // Code 1000 is the WebSocket normal-closure status.
        webSocket?.close(1000, "bye")
        mHandler?.removeCallbacksAndMessages(null)
        // The server is told the viewer left; the response is ignored because the activity is
        // already being destroyed.
        RetrofitUtils.getInstance().create(LiveService::class.java)
            .exitlive(exit_live, MyApplication.getUmengDeviceToken() ?: "", roomId, liveId)
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {}

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }
}
