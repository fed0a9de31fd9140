/*
 * Helpers for starting and running a live broadcast: goStartLive checks login and camera, audio
 * and storage permissions, then livePermision asks the server whether this user may go live. The
 * result goes to LivePermissionCallback, and the dialog helpers here offer help from the admin
 * chat or a settings link. During a broadcast, sendNotify and clearLiveNotify pair on notification
 * id 999. The remaining functions build barrage entries, show gift popups and update the
 * leaderboard and chat list on the UI thread. The only state kept in the object is the cached
 * always-deny dialog.
 */
package com.pelmevex.app204634.util.live

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.Chat.ChatActivity
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.activity.adapter.LeaderboardAdapter
import com.pelmevex.app204634.activity.adapter.LiveBarrageAdapter
import com.pelmevex.app204634.activity.live.StartLiveActivity
import com.pelmevex.app204634.apiservice.LiveService
import com.pelmevex.app204634.entity.gift.GiftDisplayEntity
import com.pelmevex.app204634.entity.live.LiveBarrageEntity
import com.pelmevex.app204634.entity.live.userBean
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.pelmevex.app204634.wedgit.CustomOneBtnDialog
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDisplayManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

object StartLiveUtil {

    /**
     * Entry point for the go-live button: not logged in opens LoginActivity, all four permissions
     * held goes straight to the server check, otherwise an explanation dialog comes first.
     */
    fun goStartLive(mContext: Context) {
        if (UserDataUtils.getInstance().isLogin) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )

            // Every listed permission must already be granted; if any one is missing, the
            // explanation dialog is shown instead.
            if (XXPermissions.isGranted(mContext, *permissions)) {
                livePermision(mContext)
            } else {
                val dialog = Custom2btnDialog(mContext)
                dialog.showInfo("申请相机,录音和存储权限，用于直播的录制", "确定", "取消")
                dialog.contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                dialog.cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.okButton.setOnClickListener {
                    dialog.dismiss()
                    // The request is bound to the current top activity because XXPermissions needs
                    // an activity to show the system prompt.
                    XXPermissions.with(ApplicationUtils.getTopActivity())
                        .permission(*permissions)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // A partial grant, such as camera but not audio, does nothing
                                // here; the live check runs only when every permission was
                                // granted.
                                if (all) {
                                    livePermision(mContext)
                                }
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                // When a permission is denied for good, only the settings route
                                // can restore it, so that dialog is shown; a plain denial gets the
                                // rationale dialog, where asking again is still possible.
                                if (never) {
                                    showAlwaysDenyDialog(mContext)
                                } else {
                                    showRationalDialog(mContext)
                                }
                            }
                        })
                }
            }
        } else {
            ApplicationUtils.getTopActivity().startActivity<LoginActivity>()
        }
    }

    /**
     * Shows a spinner, then asks the live service whether the user may broadcast. The spinner and
     * the activity are passed to LivePermissionCallback, which handles the reply.
     */
    fun livePermision(mContext: Context) {
        // Dialogs need an Activity window, so the current top activity is used rather than the
        // Context argument.
        val activity: Activity = ApplicationUtils.getTopActivity()
        val pd = ProgressDialog(activity)
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pd.setMessage("请稍后...")
        pd.show()

        val service = RetrofitUtils.getInstance().creatBaseApi(
            com.pelmevex.app204634.apiservice.LiveService::class.java
        )
        val call = service.looklive(view_live)
        // The call is asynchronous, so this method returns while the spinner is still showing.
        call.enqueue(
            LivePermissionCallback(
                AtomicReference<Context?>(activity),
                AtomicReference<ProgressDialog?>(pd)
            )
        )
    }

    /**
     * One-button notice that cannot be cancelled with back or an outside tap; it closes only
     * through its button.
     */
    fun showLDialog(mContext: Context, message: String) {
        val context: Context = ApplicationUtils.getTopActivity()
        val dialog = CustomOneBtnDialog(context)
        dialog.showInfo("", message, "好的")
        dialog.setCancelable(false)
        dialog.show()
        dialog.okButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Two-button dialog whose buttons depend on type: for type 2, OK opens url and Cancel opens
     * the admin chat; for any other type, OK opens the admin chat and Cancel only closes.
     */
    fun showDialog(mContext: Context, message: String, type: Int, url: String?) {
        val activity: Activity = ApplicationUtils.getTopActivity()
        var ok_btn = "联系客服"
        var cancel_btn = "取消"
        if (type == 2) {
            ok_btn = "申请权限"
            cancel_btn = "联系客服"
        }
        val dialog = Custom2btnDialog(activity)
        dialog.showInfo(message, ok_btn, cancel_btn)
        dialog.contentTextView.setTextColor(ContextCompat.getColor(activity, R.color.black))
        dialog.cancelButton.setTextColor(
            ContextCompat.getColor(
                activity, R.color.color_account_dialog_confirm
            )
        )
        dialog.cancelButton.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                chatAdmin(activity)
            }
        }
        dialog.okButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        dialog.okButton.setTextColor(
            ContextCompat.getColor(
                activity, R.color.color_account_dialog_confirm
            )
        )
        dialog.okButton.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                // A null url is passed on as an empty string.
                Utils.jumpIntent(activity, url ?: "", false)
            } else {
                val adminUid = BaseSettingUtils.getInstance().admin_Uid
                // A missing admin is shown by an id of zero or below; in that case the button only
                // closes the dialog.
                if (adminUid > 0) {
                    val intent = Intent(activity, ChatActivity::class.java)
                    intent.putExtra("uid", adminUid.toString())
                    intent.putExtra("nickname", BaseSettingUtils.getInstance().admin_username)
                    intent.putExtra("headimagename", BaseSettingUtils.getInstance().admin_icon)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens a chat with the configured admin, passing id, name and icon as extras; it does nothing
     * when admin_Uid is not positive.
     */
    fun chatAdmin(mContext: Context) {
        val context: Context = ApplicationUtils.getTopActivity()
        val adminUid = BaseSettingUtils.getInstance().admin_Uid
        if (adminUid > 0) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("uid", adminUid.toString())
            intent.putExtra("nickname", BaseSettingUtils.getInstance().admin_username)
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().admin_icon)
            context.startActivity(intent)
        }
    }

    /**
     * Cached always-deny dialog, reused across calls by showAlwaysDenyDialog.
     */
    private var mAlertDialog: AlertDialog? = null
    /**
     * Built again on every call and not cached, unlike the always-deny dialog; it cannot be
     * dismissed except through its buttons.
     */
    fun showRationalDialog(mContext: Context) {
        val context: Context = ApplicationUtils.getTopActivity()
        val dialog =
            AlertDialog.Builder(context, R.style.Translucent_NoTitle).setMessage("开始直播需要存储，相机，录音权限").setCancelable(false)
                .setPositiveButton(
                    "确定", RationaleDialogOkClickListener()
                ).setNegativeButton(
                    "取消", RationaleDialogCancelClickListener()
                ).create()
        dialog.show()
    }

    /**
     * 显示永久拒绝弹框
     */
    fun showAlwaysDenyDialog(mContext: Context) {
        // The deny dialog is cached in this object. Later calls reuse it only while the same
        // activity is on top; otherwise it is built again for the current top activity.
        val activity: Activity = ApplicationUtils.getTopActivity()
        if (mAlertDialog == null || mAlertDialog?.ownerActivity !== activity) {
            mAlertDialog = AlertDialog.Builder(activity, R.style.Translucent_NoTitle).setMessage(
                "开始直播需要存储，相机，录音权限,请至设置->应用->"
                        + activity.getString(R.string.app_name) + "中开启相应权限"
            ).setCancelable(false).setPositiveButton(
                "去设置", AlwaysDenyDialogSettingsClickListener(AtomicReference<Context?>(activity))
            ).setNegativeButton(
                "取消", AlwaysDenyDialogCancelClickListener()
            ).create()
            // Recording the owner is what lets the identity check above spot a change of top
            // activity on the next call.
            mAlertDialog?.setOwnerActivity(activity)
        }
        mAlertDialog?.show()
    }

    /**
     * Posts an ongoing "now live" notification; tapping it reopens StartLiveActivity. Any
     * exception is caught and printed, so a failure leaves no notification and no error for the
     * caller.
     */
    fun sendNotify(mContext: Context) {
        try {
            val intent = Intent(mContext, StartLiveActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            // Fixed request code 900 with FLAG_UPDATE_CURRENT, so repeated calls update one
            // pending intent instead of creating new ones.
            val pendingIntent = PendingIntent.getActivity(
                mContext, 900, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // From Android O a notification must name a channel; the "living" channel is created
            // before notify, and creating an existing channel again is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notification = Notification.Builder(mContext)
                    .setChannelId("living")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(mContext.getString(R.string.app_name))
                    .setContentText(mContext.getString(R.string.app_name) + "正在直播中")
                    .setContentIntent(pendingIntent)
                    .build()

                // Assigning, not OR-ing, replaces any flags set by the builder with the ongoing
                // flag, so the user cannot swipe it away.
                notification.flags = Notification.FLAG_ONGOING_EVENT
                val mNManager =
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val mChannel =
                    NotificationChannel("living", "直播通知", NotificationManager.IMPORTANCE_DEFAULT)
                mNManager.createNotificationChannel(mChannel)
                // Id 999 is shared with clearLiveNotify; a second call replaces this notification
                // rather than adding another.
                mNManager.notify(999, notification)
            } else {
                val notification = Notification.Builder(mContext)
                    .setContentTitle(mContext.getString(R.string.app_name))
                    .setContentText(mContext.getString(R.string.app_name) + "正在直播中")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .build()
                notification.flags = Notification.FLAG_ONGOING_EVENT
                val mNManager =
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNManager.notify(999, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the notification posted by sendNotify; if none is showing, cancel has no effect.
     */
    fun clearLiveNotify(mContext: Context) {
        val mNManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNManager.cancel(999)
    }

    /**
     * 缩放动画
     */

    fun addAnimation(tv: View, time: Long, animationEndListener: AnimationEndListener) {
        // Scales from half size to double size in both directions, pivoting on the view's own
        // centre.
        val sAnim = ScaleAnimation(
            0.5f,
            2f,
            0.5f,
            2f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        sAnim.duration = time
        tv.startAnimation(sAnim)
        // The caller's callback is wrapped in ScaleAnimationEndListener, which receives the
        // animation events.
        sAnim.setAnimationListener(ScaleAnimationEndListener(animationEndListener))
    }

    /**
     * 获取一条弹幕
     */
    fun getBarrage(
        id: Int?,
        roomId: String?,
        username: String?,
        level: String?,
        content: String?,
        giftNum: String?,
        giftUrl: String?,
        uid: Int? = null
    ): List<LiveBarrageEntity> {
        // The level is kept only if it contains "LV" or "lv": "LV5" stays, while "5" or "Lv5"
        // becomes null.
        val barrageLevel = if (level != null
            && (level.contains("LV") || level.contains("lv"))
        ) level else null
        // The second constructor argument is always null here.
        val liveBarrageEntity = LiveBarrageEntity(
            id, null, roomId, barrageLevel, username, content, giftNum, giftUrl, uid
        )
        val list = ArrayList<LiveBarrageEntity>()
        list.add(liveBarrageEntity)
        // Returns a new one-element list, the shape that updateBullet's setList and addList take.
        return list
    }

    /**
     * 显示礼物
     */
    fun showGift(
        avatar: String?,
        giftName: String?,
        userName: String?,
        giftCover: String?,
        giftCount: Int?,
        fm: FragmentManager
    ) {
        val entity = GiftDisplayEntity()
        entity.avatar = avatar
        entity.giftName = giftName
        entity.userName = userName
        entity.giftCover = giftCover
        // A null count is shown as 0.
        entity.giftCount = if (giftCount == null) 0 else giftCount
        GiftDisplayManager.getInstance().showGift(entity, fm)
    }

    /**
     * 更新排行榜
     */
    fun updateGift(
        mActivity: Activity,
        userBean: userBean,
        giftUser: MutableMap<Int?, Int?>,
        leaderboardAdapter: LeaderboardAdapter?
    ) {
        // The map and adapter are changed on the UI thread, so callers on network threads can use
        // this directly.
        mActivity.runOnUiThread {
            // The map holds uid to uid, so one user is added once: a second gift from uid 42 finds
            // 42 among the values and is skipped.
            if (!giftUser.containsValue(userBean.uid)) {
                val key: Int = userBean.uid ?: -1
                val value: Int = userBean.uid ?: -1
                giftUser.put(key, value)
                val list = leaderboardAdapter?.getList() ?: ArrayList<userBean>()
                // Index 0 puts the newest gifter at the top of the leaderboard.
                list?.add(0, userBean)
                leaderboardAdapter?.setList(list)
            }
        }
    }

    /**
     * 更新公屏
     */
    fun updateBullet(
        mActivity: Activity,
        data: List<LiveBarrageEntity>,
        barrageAdapter: LiveBarrageAdapter?,
        rv: RecyclerView,
        mHandler: Handler?
    ) {
        mActivity.runOnUiThread {
            // An adapter with no items takes the data as its whole list and jumps without
            // animation to the last item; for 3 new entries the target is index 2.
            if (barrageAdapter?.list == null || barrageAdapter.list?.size == 0) {
                barrageAdapter?.setList(data)
                rv.scrollToPosition(
                    (barrageAdapter?.list?.size ?: 0) - 1
                )
            } else {
                // Once items exist, new ones are appended, and the smooth scroll waits 500 ms.
                // With a null handler no scroll happens.
                barrageAdapter.addList(data)
                mHandler?.postDelayed(Runnable {
                    // The size is read when the runnable fires, so entries added during the delay
                    // are included; with 4 items the target is index 3.
                    val itemCount = (barrageAdapter.list?.size ?: 0) - 1
                    rv.smoothScrollToPosition(itemCount)
                }, 500)
            }
        }
    }


    fun isNoEmpty(tv: String?): Boolean {
        return !TextUtils.isEmpty(tv)
    }

    interface AnimationEndListener {
        fun animationEnd()
    }

    /**
     * Reified T gives the activity class at runtime, so a call such as
     * startActivity<LoginActivity>() needs no Class argument; extras are added only when a bundle
     * is given.
     */
    inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) {
        val intent = Intent(this, T::class.java)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }


    /**
     * 通过反射调用 checkOpNoThrow 判断 op 10021 是否允许，不支持时视为允许
     */
    fun isAllowed(mContext: Context): Boolean {
        // The reflective call returns a mode for this app's uid and package; only MODE_ALLOWED
        // counts as allowed.
        val ops = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val op = 10021
            val method =
                ops.javaClass.getMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
            val result = method.invoke(ops, op, Process.myUid(), mContext.packageName) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            LogUtils.e("not support")
        }
        return true
    }

}
