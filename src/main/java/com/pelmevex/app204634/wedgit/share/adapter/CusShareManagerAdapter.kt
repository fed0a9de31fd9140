/*
 * Builds the grid of share-panel actions: each CusShareEntity row is bound to an icon, a title and
 * a click action chosen by its type string. The shared LocalShareEntity in mShareEntity drives
 * toggle icons and labels, the ids put into URLs and requests, and the download permission. Clicks
 * mostly post integer codes to the owner's Handler; some also open activities, start Retrofit
 * calls or run a JS callback through iWebView. The canClick flag gates nearly every listener.
 * Toggle actions change flags on mShareEntity and rebind their row, so setLocalShareData should be
 * called before rows are bound.
 */
package com.pelmevex.app204634.wedgit.share.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.activity.My.SetBakNameActivity
import com.pelmevex.app204634.activity.redpacket.RedPacketDetailsActivity
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity
import com.pelmevex.app204634.apiservice.ForumService
import com.pelmevex.app204634.apiservice.PaiService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.base.retrofit.SimpleQfCallback
import com.pelmevex.app204634.common.ReportManager
import com.pelmevex.app204634.common.appurl.AppUrlPath
import com.pelmevex.app204634.entity.CusShareEntity
import com.pelmevex.app204634.entity.packet.SendPacketEntity
import com.pelmevex.app204634.entity.webview.LocalShareEntity
import com.pelmevex.app204634.js.FunctionCallback
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.PermissionUtil
import com.pelmevex.app204634.util.UmengAnalyticsUtils
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.pelmevex.app204634.wedgit.CustomTitleDialog
import com.pelmevex.app204634.wedgit.dialog.DownVideoDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quadalio.qfimage.QfImage
import com.cyrofen.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.qfwebview.IWebView
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ClipBoardUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import java.io.Serializable
import retrofit2.Call

/**
 * The constructor values are stored by the init block at the bottom of the class. A null list is
 * allowed and shows as an empty grid until setData supplies rows.
 */
class CusShareManagerAdapter(mContext: Context, mHandler: Handler, list: List<CusShareEntity>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from mContext in init and reused for every row, because all rows share one
     * layout.
     */
    private val inflater: LayoutInflater
    internal val mContext: Context
    /**
     * Describes the content being shared. It is read at bind time for icons and titles and read
     * again when a listener fires, so a later setLocalShareData changes what an existing listener
     * does. The order, view_master, collect and add_share_packet flows write flags back into it.
     */
    internal var mShareEntity: LocalShareEntity? = null
    /**
     * Each listener reads this flag when it is clicked, not when it is bound. When it is false,
     * the click shows a toast and does nothing else. The only listener that does not check it is
     * the one on a row whose download is disabled.
     */
    private var canClick = true
    private var list: List<CusShareEntity>?
    internal val mHandler: Handler
    internal var videoDialog: DownVideoDialog? = null
    /**
     * Receives FunctionCallback calls from rows that carry a callback name. When it is null the JS
     * call is skipped, but the handler is still sent 999.
     */
    private var iWebView: IWebView? = null
    /**
     * Replaces the whole row list and redraws every row.
     */
    fun setData(list: List<CusShareEntity>?) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setSys_webView(iWebView: IWebView?) {
        this.iWebView = iWebView
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never reached while list is null.
     */
    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_share_dialog_detail, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Binding takes up to two passes through setImgAndClick: first in image mode for the icon and
     * title, then in click mode for the listener. For example, a "collect" row with no url and no
     * callback gets the collected or uncollected icon and title, and then the collect listener.
     * The same row with a callback gets the icon, but its click runs the JS callback instead of
     * collecting. "copy" and "refresh" keep their built-in actions even when a callback is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        // getItemCount returns 0 for a null list, so the list is non-null whenever a position is
        // bound.
        val entity = list!![position]
        val type = entity.type
        itemViewHolder.text_title.text = entity.name
        // With no icon URL, setImgAndClick runs in image mode to pick a built-in icon and, for
        // toggle types, swap the title. With a URL, the remote icon is loaded instead and
        // text_title keeps entity.name.
        if (TextUtils.isEmpty(entity.url)) {
            setImgAndClick(type, true, itemViewHolder, position)
        } else {
            QfImage.loadImage(itemViewHolder.icon_share, entity.url ?: "")
        }
        // A row with a callback name hands its click to the web page and skips the built-in
        // action. "copy" and "refresh" are excluded from this, so they always run their own
        // behaviour.
        if (!TextUtils.isEmpty(entity.callback) && type != "copy" && type != "refresh") {
            itemViewHolder.icon_share.setOnClickListener {
                if (!canClick) {
                    Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (iWebView != null) {
                    val jsonObject = JSONObject()
                    // Sends an empty JSON object string, with status 1, to the callback named on
                    // the row.
                    FunctionCallback.callBack(iWebView, 1, jsonObject.toJSONString(), entity.callback)
                }
                mHandler.sendEmptyMessage(999)
            }
        } else {
            setImgAndClick(type, false, itemViewHolder, position)
        }
    }

    fun setLocalShareData(mLocalShareEntity: LocalShareEntity?) {
        mShareEntity = mLocalShareEntity
    }

    /**
     * Two-mode dispatcher. With isImg true it sets the built-in icon, for toggle types picks a
     * title that matches mShareEntity's state, and hides the "new" badge (add_share_packet decides
     * the badge itself). With isImg false it installs the click listener for the type. A type that
     * matches no branch gets neither icon nor listener.
     */
    private fun setImgAndClick(type: String?, isImg: Boolean, itemViewHolder: ItemViewHolder, position: Int) {
        when (type) {
            "save_photo" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_share_save)
                    itemViewHolder.imvNew.visibility = View.GONE
                    return
                }
                // Download is blocked only when the author disallowed it and the viewer is not the author
                val allowDownloadVideo = !(mShareEntity != null && mShareEntity!!.videoAllow == 0 && UserDataUtils.getInstance().getUid() != mShareEntity!!.authorId)
                if (!allowDownloadVideo) {
                    // A blocked row is dimmed to half opacity and its icon only shows a toast. An
                    // allowed row resets alpha to 1, so a recycled holder that was dimmed before
                    // does not stay dimmed.
                    itemViewHolder.itemView.alpha = 0.5f
                    itemViewHolder.icon_share.setOnClickListener { Toast.makeText(mContext, "作者已关闭下载功能", Toast.LENGTH_SHORT).show() }
                } else {
                    itemViewHolder.itemView.alpha = 1f
                    itemViewHolder.icon_share.setOnClickListener(View.OnClickListener {
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@OnClickListener
                        }
                        //已有存储权限
                        if (PermissionUtil.hasReadWritePermission(mContext)) {
                            // Both branches end in an XXPermissions request for the storage group,
                            // each passing this adapter to its callback. They differ in the
                            // callback class and in whether an explanation dialog is shown first.
                            XXPermissions.with(mContext)
                                    .permission(Permission.Group.STORAGE)
                                    .request(SaveVideoHeldPermissionCallback(this))
                        } else {
                            // The storage request is made only when OK is pressed in this dialog;
                            // Cancel just closes it.
                            val dialog = Custom2btnDialog(mContext)
                            dialog.showInfo("申请存储权限，用于文件的下载保存", "确定", "取消")
                            dialog.contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                            dialog.cancelButton.setOnClickListener { dialog.dismiss() }
                            dialog.okButton.setOnClickListener {
                                dialog.dismiss()
                                XXPermissions.with(mContext)
                                        .permission(Permission.Group.STORAGE)
                                        .request(SaveVideoAskedPermissionCallback(this))
                            }
                        }
                    })
                }
            }
            "refresh" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_refresh)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        mHandler.sendEmptyMessage(1)
                    }
                    // The long-press listener is attached only in web-view debug mode. It returns
                    // sendEmptyMessage's Boolean, so the long click counts as consumed when the
                    // message is queued.
                    if (MyApplication.isWebViewDebug()) {
                        itemViewHolder.icon_share.setOnLongClickListener {
                            Toast.makeText(mContext, "强制刷新", Toast.LENGTH_SHORT).show()
                            mHandler.sendEmptyMessage(17)
                        }
                    }
                }
            }
            "edit" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_share_edit)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // The target is mShareEntity's allowEditUrl, looked up when the click
                        // happens.
                        Utils.jumpIntent(mContext, mShareEntity?.allowEditUrl, true)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }
            "manage" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_manager)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // from 0 is treated as a post throughout this adapter.
                        val isAdminPost = mShareEntity != null && mShareEntity!!.from == 0
                        // Example: from 0, tid "123", authorId 45 gives the ADMIN_THREAD full URL
                        // followed by "?tid=123&uid=45". Any other from gives the ADMIN_SIDE full
                        // URL followed by "?id=123".
                        val jumpAdmin: String = if (isAdminPost) {
                            AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD) + "?tid=" + mShareEntity?.tid + "&uid=" + mShareEntity?.authorId
                        } else {
                            AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + mShareEntity?.tid
                        }
                        Utils.jumpIntent(mContext, jumpAdmin, true)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }
            "blacklist" -> {
                if (isImg) {
                    // The icon and title show the action that is currently available, which
                    // depends on isIntoBlackList.
                    if (mShareEntity?.isIntoBlackList == true) {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_pull_out_blacklist)
                        itemViewHolder.text_title.text = mContext.resources.getString(R.string.person_pull_out_blacklist)
                    } else {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_pull_into_blacklist)
                        itemViewHolder.text_title.text = mContext.resources.getString(R.string.person_pull_into_blacklist)
                    }
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // isIntoBlackList is not changed here. The choice between 11 and 10 is
                        // left to the handler, so the row only changes after the owner updates
                        // mShareEntity and the row is rebound.
                        if (mShareEntity?.isIntoBlackList == true) {
                            mHandler.sendEmptyMessage(11)
                        } else {
                            mHandler.sendEmptyMessage(10)
                        }
                    }
                }
            }
            "remark_name" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_bakname)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val logined = UserDataUtils.getInstance().isLogin()
                        if (!logined) {
                            //未登录执行
                            go2Login()
                            return@setOnClickListener
                        }
                        // An empty remarkName marks this as the first time: otherName prefills the
                        // editor and first_enter is true. Otherwise the existing remark is used to
                        // prefill it.
                        val isFirst = TextUtils.isEmpty(mShareEntity?.remarkName)
                        val userName: String? = if (isFirst) {
                            //为空则获取otherName
                            mShareEntity?.otherName
                        } else {
                            mShareEntity?.remarkName
                        }
                        val intent = Intent(mContext, SetBakNameActivity::class.java)
                        // A null name is sent as an empty string, so the extra is never null.
                        intent.putExtra("user_name", if (userName == null) "" else userName)
                        // tid is parsed as an Int for user_id; a null tid passes null, and a
                        // non-numeric tid stops the handler.
                        val userId = try {
                            mShareEntity?.tid?.toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            return@setOnClickListener
                        }
                        // The cast picks the Serializable overload of putExtra, so a nullable
                        // boxed Int can be sent. A null tid sends a null user_id.
                        intent.putExtra("user_id", userId as Serializable?)
                        //首次进入
                        intent.putExtra("first_enter", isFirst)
                        mContext.startActivity(intent)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }
            "collect" -> {
                if (isImg) {
                    // A collected item (isCollect 1) shows the collected icon with the uncollect
                    // label; any other value shows the collect pair.
                    if (mShareEntity?.isCollect == 1) {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_collected)
                        itemViewHolder.text_title.text = mContext.getString(R.string.forum_uncollect)
                    } else {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_collect_normal)
                        itemViewHolder.text_title.text = mContext.getString(R.string.forum_collect)
                    }
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val isLogin = UserDataUtils.getInstance().isLogin()
                        if (!isLogin) {
                            go2Login()
                            return@setOnClickListener
                        }
                        try {
                            // Toggles the stored state: isCollect 1 requests 0, and any other
                            // value, including a null entity, requests 1.
                            val collectOperate = if (mShareEntity?.isCollect == 1) 0 else 1
                            //帖子
                            if (mShareEntity?.from == 0) {
                                mHandler.sendEmptyMessage(999)
                                val tidNum = mShareEntity?.tid ?: "0"
                                requestCollectThread(tidNum.toInt(), collectOperate, position)
                            } else {
                                mHandler.sendEmptyMessage(999)
                                // The post path sends the operation to the server. The other path
                                // sends only the tid and gives the operation to the callback
                                // instead.
                                requestPaiCollect(collectOperate)
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            Toast.makeText(mContext, "收藏失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            "report" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_report)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // 999 is sent before the login check, so it is posted even when the user
                        // is sent to log in.
                        mHandler.sendEmptyMessage(999)
                        val isLogin = UserDataUtils.getInstance().isLogin()
                        if (!isLogin) {
                            //未登录执行
                            go2Login()
                        } else {
                            if (mShareEntity?.from == 0) {
                                // A post report needs a nonzero authorId and a non-empty numeric
                                // tid; otherwise only a toast is shown.
                                if (mShareEntity != null && mShareEntity!!.authorId != 0 && !TextUtils.isEmpty(mShareEntity!!.tid) && mShareEntity!!.tid?.toIntOrNull() != null) {
                                    ReportManager.reportForum(mContext, if (mShareEntity!!.tid == null) 0 else mShareEntity!!.tid!!.toInt(), mShareEntity!!.authorId)
                                } else {
                                    Toast.makeText(mContext, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show()
                                }
                            } else if (mShareEntity?.from == 2) {
                                // Reaching this branch means from was 2, so mShareEntity is
                                // non-null. reportType 1 goes to the person-home report, and any
                                // other reportType goes to the shop report. A from value other
                                // than 0, 1 or 2 reports nothing.
                                if (mShareEntity!!.reportType == 1) {
                                    ReportManager.reportPersonHome(mContext, mShareEntity!!.reportBelongId)
                                } else {
                                    ReportManager.reportShop(mContext, mShareEntity!!.reportBelongId, mShareEntity!!.reportUid)
                                }
                            } else if (mShareEntity?.from == 1) {
                                ReportManager.reportPai(mContext, mShareEntity!!.reportBelongId, mShareEntity!!.reportUid)
                            }
                        }
                    }
                }
            }
            "jump_page" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_to_page)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        mHandler.sendEmptyMessage(14)
                    }
                }
            }
            "order" -> {
                if (isImg) {
                    if (mShareEntity?.isOrderDesc == true) {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_sort_desc)
                        itemViewHolder.text_title.text = mContext.getString(R.string.forum_sort_desc)
                    } else {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_sort_asc)
                        itemViewHolder.text_title.text = mContext.getString(R.string.forum_sort_asc)
                    }
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // arg1 carries the state from before the click. Example: isOrderDesc true
                        // sends what 13 with arg1 1 and sets the flag to false. The rebind then
                        // shows the ascending icon and label.
                        val msg = Message()
                        msg.what = 13
                        if (mShareEntity?.isOrderDesc == true) {
                            msg.arg1 = 1
                            //设置为顺序
                            mShareEntity?.isOrderDesc = false
                        } else {
                            //设置为倒序
                            msg.arg1 = 0
                            mShareEntity?.isOrderDesc = true
                        }
                        // The flag is written before this call, so the rebound row reads the new
                        // state. When mShareEntity is null the flag writes do nothing, but the
                        // message is still sent.
                        notifyItemChanged(position)
                        mHandler.sendMessage(msg)
                    }
                }
            }
            "view_master" -> {
                if (isImg) {
                    if (mShareEntity?.isViewMaster == true) {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_view_all)
                        itemViewHolder.text_title.text = mContext.getString(R.string.forum_view_all)
                    } else {
                        itemViewHolder.icon_share.setImageResource(R.mipmap.icon_view_author)
                        itemViewHolder.text_title.text = mContext.getString(R.string.forum_view_author)
                    }
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val msg = Message()
                        // A null entity counts as not viewing the author only, so the click sends
                        // arg1 1 even though there is no flag to set.
                        if (mShareEntity == null || !mShareEntity!!.isViewMaster) {
                            mShareEntity?.isViewMaster = true
                            //设置楼主
                            msg.arg1 = 1
                        } else {
                            //取消楼主
                            msg.arg1 = 0
                            mShareEntity?.isViewMaster = false
                        }
                        notifyItemChanged(position)
                        msg.what = 12
                        mHandler.sendMessage(msg)
                    }
                }
            }
            "copy" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_copy_url)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // Precedence for what is copied: a non-empty shareWord wins. Otherwise
                        // link is used. For a post with an empty link, the FORUM_POST_DETAIL full
                        // URL with the tid appended is used. Example: empty link, from 0, tid
                        // "88", no shareWord gives that URL ending in "88".
                        var shareUrl: String? = mShareEntity?.link
                        //帖子
                        if (mShareEntity?.from == 0 && StringUtils.isEmpty(shareUrl)) {
                            shareUrl = AppUrlPath.getFullUrl(AppUrlPath.FORUM_POST_DETAIL) + mShareEntity?.tid
                        }
                        if (!TextUtils.isEmpty(mShareEntity?.shareWord)) {
                            shareUrl = mShareEntity?.shareWord
                        }
                        ClipBoardUtils.addContentToClip(mContext, "QFCommand", "$shareUrl")
                        mHandler.sendEmptyMessage(999)
                        Toast.makeText(mContext, "拷贝链接成功", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            "add_share_packet" -> {
                // This is the only type whose "new" badge can show. The badge stays visible until
                // the boolean preference is set, with separate keys for posts (from 0) and for
                // everything else.
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_add_red_packet)
                    //是否是贴子
                    if (mShareEntity?.from == 0) {
                        val isFirst = SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)
                        if (isFirst) {
                            itemViewHolder.imvNew.visibility = View.GONE
                        } else {
                            itemViewHolder.imvNew.visibility = View.VISIBLE
                        }
                    } else {
                        val isFirst = SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false)
                        if (isFirst) {
                            itemViewHolder.imvNew.visibility = View.GONE
                        } else {
                            itemViewHolder.imvNew.visibility = View.VISIBLE
                        }
                    }
                } else {
                    itemViewHolder.icon_share.setOnClickListener(View.OnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@OnClickListener
                        }
                        // A null or non-numeric tid leaves 0, and the flow continues with that id.
                        var tid = 0
                        try {
                            tid = mShareEntity?.tid?.toInt() ?: 0
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                        //帖子
                        if (mShareEntity?.from == 0) {
                            mHandler.sendEmptyMessage(999)
                            // && short-circuits, so open_pay is read only after
                            // checkBind(mContext, 1) returns true. 999 is sent whether or not the
                            // check passes.
                            if (Utils.checkBind(mContext, 1) && BaseSettingUtils.getInstance().open_pay == 1) {
                                val entity = SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid)
                                val isFirstAdd = SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)
                                // The first time the action goes through, the preference is stored
                                // and the row is rebound, which hides the badge through the
                                // image-mode branch above.
                                if (!isFirstAdd) {
                                    SpUtils.getInstance().putBoolean("forum_add_share_red_packet", true)
                                    //进行添加操作了，去掉new
                                    notifyItemChanged(position)
                                }
                                val intent = Intent(mContext, SendRedPacketActivity::class.java)
                                intent.putExtra("red_packet_entity", entity)
                                mContext.startActivity(intent)
                            }
                        } else {
                            mHandler.sendEmptyMessage(999)
                            // Same flow as the post branch, but with checkBind kind 2, the PAI
                            // target type and the pai preference key.
                            if (Utils.checkBind(mContext, 2) && BaseSettingUtils.getInstance().open_pay == 1) {
                                val entity = SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid)
                                val isFirstAdd = SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false)
                                if (!isFirstAdd) {
                                    SpUtils.getInstance().putBoolean("pai_add_share_red_packet", true)
                                    //进行添加操作了，去掉new
                                    notifyItemChanged(position)
                                }
                                val intent = Intent(mContext, SendRedPacketActivity::class.java)
                                intent.putExtra("red_packet_entity", entity)
                                mContext.startActivity(intent)
                            }
                        }
                    })
                }
            }
            "packet_record" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_red_packet_record)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener { v: View? ->
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        val packetIntent = Intent(mContext, RedPacketDetailsActivity::class.java)
                        // pid is cast so the Serializable putExtra overload is used, which also
                        // allows a null pid.
                        packetIntent.putExtra("pid", mShareEntity?.pid as Serializable?)
                        mContext.startActivity(packetIntent)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }
            "delete" -> {
                if (isImg) {
                    itemViewHolder.icon_share.setImageResource(R.mipmap.icon_btn_delete_normal)
                    itemViewHolder.imvNew.visibility = View.GONE
                } else {
                    itemViewHolder.icon_share.setOnClickListener(View.OnClickListener {
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show()
                            return@OnClickListener
                        }
                        mHandler.sendEmptyMessage(999)
                        // redPacketStatus 1 means a share red packet is attached, and that case
                        // gets the titled dialog with the balance-return note. Both dialogs send
                        // OK to deletePost for from 0 and to requestPaiDelete otherwise, then
                        // dismiss at once without waiting for the asynchronous request.
                        val isPacketProtect = mShareEntity != null && mShareEntity!!.redPacketStatus == 1
                        //是否设置红包
                        if (isPacketProtect) {
                            val dialog = CustomTitleDialog(mContext)
                            dialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想")
                            dialog.okButton.setOnClickListener {
                                if (mShareEntity != null && mShareEntity!!.from == 0) {
                                    deletePost()
                                } else {
                                    requestPaiDelete()
                                }
                                dialog.dismiss()
                            }
                            dialog.cancelButton.setOnClickListener { dialog.dismiss() }
                            // Only the red-packet confirmation recolours its buttons.
                            dialog.okButton.setTextColor(Color.parseColor("#0072FF"))
                            dialog.cancelButton.setTextColor(Color.parseColor("#0072FF"))
                        } else {
                            val dialog = Custom2btnDialog(mContext)
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想")
                            dialog.okButton.setOnClickListener {
                                if (mShareEntity != null && mShareEntity!!.from == 0) {
                                    deletePost()
                                } else {
                                    requestPaiDelete()
                                }
                                dialog.dismiss()
                            }
                            dialog.cancelButton.setOnClickListener { dialog.dismiss() }
                        }
                    })
                }
            }
        }
    }

    /**
     * Listeners read canClick when clicked, so existing listeners see the new value right away.
     * The full notify also rebinds every row.
     */
    fun setHasClick(canClick: Boolean) {
        this.canClick = canClick
        notifyDataSetChanged()
    }

    private fun go2Login() {
        val intent = Intent(mContext, LoginActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * Deletes a post by its tid and the fid turned into a string. Only the success path is
     * overridden here: it shows a toast and sends 4. Any other result is handled by
     * SimpleQfCallback.
     */
    private fun deletePost() {
        val forumService = RetrofitUtils.getInstance().creatBaseApi(ForumService::class.java)
        forumService.deleteMyThread(mShareEntity?.tid, mShareEntity?.fid.toString() + "").enqueue(object : SimpleQfCallback<BaseEntity<Void?>>() {
            override fun onSuccess(response: BaseEntity<Void?>) {
                // 刷新列表&界面
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                mHandler.sendEmptyMessage(4)
            }
        })
    }

    /**
     * A null or non-numeric tid becomes 0, and the delete request is still sent with that id.
     */
    private fun requestPaiDelete() {
        val paiId = try {
            mShareEntity?.tid?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
        // Success shows a toast and sends 4. Another ret code shows the server's text. onFail and
        // onAfter do nothing, so a network failure gives no feedback here.
        RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java).requestPaiDelete(paiId).enqueue(object : QfCallback<BaseEntity<Void?>>() {
            override fun onSuc(entity: BaseEntity<Void?>) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                mHandler.sendEmptyMessage(4)
            }

            override fun onOtherRet(entity: BaseEntity<Void?>, ret: Int) {
                Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show()
            }

            override fun onFail(call: Call<BaseEntity<Void?>>, t: Throwable, httpCode: Int) {}
            override fun onAfter() {}
        })
    }

    /**
     * The layout has two icon views. init hides icon_share, and the property initializer makes
     * icon_share_cus visible and exposes it as icon_share, so every listener and image in the
     * adapter goes to the custom view.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Kotlin runs init blocks and property initializers in declaration order, so this runs
         * before icon_share is assigned. The two target different view ids.
         */
        init {
            view.findViewById<View>(R.id.icon_share).visibility = View.GONE
        }

        var icon_share: ImageView = view.findViewById<ImageView>(R.id.icon_share_cus).apply {
            visibility = View.VISIBLE
        }

        var text_title: TextView = view.findViewById(R.id.text_title)
        var ll_item: LinearLayout = view.findViewById(R.id.ll_item)
        /**
         * The "new" badge. It is hidden for every type except add_share_packet, which shows it
         * until its preference flag is set.
         */
        var imvNew: TextView = view.findViewById(R.id.imv_new)

    }

    /**
     * Sends 999 and then queues the request with the operation, which is 1 to collect and 0 to
     * uncollect. Only success has an effect: it stores the operation on mShareEntity, rebinds the
     * row so the icon and label flip, sends what 7 with arg1 set to the operation, shows the
     * matching toast and records an analytics event for the tid. Other ret codes and failures are
     * silent.
     */
    private fun requestCollectThread(tid: Int, isCollect: Int, position: Int) {
        mHandler.sendEmptyMessage(999)
        RetrofitUtils.getInstance().creatBaseApi(ForumService::class.java)
                .requestCollectThread(tid, isCollect)
                .enqueue(object : QfCallback<BaseEntity<Void?>>() {
                    override fun onSuc(entity: BaseEntity<Void?>) {
                        if (mShareEntity != null) mShareEntity!!.isCollect = isCollect
                        notifyItemChanged(position)
                        var msgTitle = ""
                        // The operation is always 0 or 1 when it comes from the collect listener,
                        // so msgTitle is always set to one of the two texts.
                        when (isCollect) {
                            1 -> msgTitle = "收藏成功"
                            0 -> msgTitle = "取消收藏成功"
                        }
                        val message = Message()
                        message.arg1 = isCollect
                        message.what = 7
                        mHandler.sendMessage(message)
                        Toast.makeText(mContext, "" + msgTitle, Toast.LENGTH_SHORT).show()
                        UmengAnalyticsUtils.contentCollect(mShareEntity?.tid, "帖子", "", isCollect)
                    }

                    override fun onOtherRet(entity: BaseEntity<Void?>, ret: Int) {}
                    override fun onFail(call: Call<BaseEntity<Void?>>, t: Throwable, httpCode: Int) {}
                    override fun onAfter() {}
                })
    }

    /**
     * The request body is only the tid turned into a string. The intended operation and this
     * adapter go to PaiCollectCallback, which handles the response.
     */
    private fun requestPaiCollect(collectOperate: Int) {
        val paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java)
        val call = paiService.requestPaiCollect(mShareEntity?.tid.toString() + "")
        call.enqueue(PaiCollectCallback(collectOperate, this))
    }

    /**
     * Runs after the field initializers above, so mShareEntity, canClick and iWebView already hold
     * their defaults when the constructor arguments are stored.
     */
    init {
        this.mContext = mContext
        this.list = list
        this.mHandler = mHandler
        inflater = LayoutInflater.from(mContext)
    }
}
