/*
 * Shows a bottom share sheet with two horizontal rows: share targets from ShareDialogAdapter and
 * action entries from CusShareManagerAdapter, whose list CusShareBuilder fills from its share type
 * and flags. Both adapters are handed the dialog's handler. Each message it receives is routed by
 * its what code to the optional OnShareDialogCallBack, and then the dialog closes. When
 * BaseSettingUtils holds a non-empty share_layer_top_ad list, a banner is loaded into the top
 * container at construction and again on each showDialog or updateData. Configure the builder,
 * call build, set the callback and the hide flags, then call a showDialog overload, since those
 * flags are read only at show time.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.CusShareEntity
import com.pelmevex.app204634.entity.webview.LocalShareEntity
import com.pelmevex.app204634.entity.webview.ShareEntity
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.GDTUtils
import com.pelmevex.app204634.util.ShareUtil
import com.pelmevex.app204634.wedgit.share.OnShareDialogCallBack
import com.pelmevex.app204634.wedgit.share.adapter.CusShareManagerAdapter
import com.pelmevex.app204634.wedgit.share.adapter.ShareDialogAdapter
import com.miterix.qfwebview.IWebView
import com.miterix.utilslibrary.DeviceUtils

import java.util.ArrayList
import java.util.Random

/**
 * Only CusShareBuilder.build can create this, because the constructor is private. The dialog keeps
 * the builder so that later setters can rebuild its entry list.
 */
class CusShareDialog private constructor(builder: CusShareBuilder) : Dialog(builder.mContext, R.style.DialogTheme) {
    private val mContext: Context
    private val shareRecyclerView: RecyclerView
    private val forumRecyclerView: RecyclerView
    private val btn_cancel: Button
    private var callBack: OnShareDialogCallBack? = null
    private val shareDialogAdapter: ShareDialogAdapter
    private val forumManageAdapter: CusShareManagerAdapter
    private val builder: CusShareBuilder
    /**
     * Kept as a field so that each show picks a random ad slot from the same generator.
     */
    private val random: Random = Random()
    private val flContainer: FrameLayout
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, so the handler already exists when init passes it to both adapters. The
     * Handler(Callback) constructor binds to the creating thread's Looper, so the dialog must be
     * built on a thread that has one, such as the main thread.
     */
    var handler: Handler = Handler { msg ->
        when (msg.what) {
            // Codes 7, 12 and 13 forward msg.arg1 to the callback; the others take no argument. A
            // null callback skips the call, but the dialog is still dismissed.
            1 -> callBack?.onRefresh()
            4 -> callBack?.onDelete()
            7 -> callBack?.onCollectStateChanged(msg.arg1)
            10 -> callBack?.onIntoBlacklist()
            11 -> callBack?.onOutBlacklist()
            12 -> callBack?.onViewMaster(msg.arg1)
            13 -> callBack?.onOrderDesc(msg.arg1)
            14 -> callBack?.onJumpPage()
            15 -> callBack?.onEdit()
            16 -> callBack?.onManager()
            17 -> callBack?.onRefreshLong()
            // Code 999 and any unknown code make no callback; like every other message, they reach
            // the dismiss below.
            999 -> dismiss()
            else -> {
            }
        }
        // Runs after every branch, so any message closes the sheet, and code 999 ends up calling
        // dismiss twice.
        dismiss()
        // Returning false lets the Handler also run its own handleMessage after this callback.
        false
    }

    /**
     * Passes the web view straight to the manager adapter; nothing in this class reads it.
     */
    fun setWebView(iWebView: IWebView?) {
        forumManageAdapter.setSys_webView(iWebView)
    }

    /**
     * Derives the local share data from the entity's webviewUrl and shareWord, then goes through
     * the three-argument overload.
     */
    fun showDialog(shareEntity: ShareEntity, bitmap: Bitmap?) {
        showDialog(shareEntity, LocalShareEntity(shareEntity.webviewUrl, shareEntity.shareWord), bitmap)
    }

    fun showDialog(shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?, bitmap: Bitmap?) {
        // The setting is read again on every show, so a list changed after construction takes
        // effect here. The same banner block appears in the other showDialog and in updateData.
        if (BaseSettingUtils.getInstance().share_layer_top_ad != null && BaseSettingUtils.getInstance().share_layer_top_ad.size > 0) {
            flContainer.visibility = View.VISIBLE
            // nextInt(size) returns 0 up to size minus 1, so with three ads the index is 0, 1 or 2
            // and never out of range.
            val nextInt = random.nextInt(BaseSettingUtils.getInstance().share_layer_top_ad.size)
            GDTUtils.showQfBanner(mContext, flContainer, "3", BaseSettingUtils.getInstance().share_layer_top_ad[nextInt], true, 9f)
        }
        // The hide flags are read at this point, so setHideOpenInBrowser and setHideSharePlat must
        // run before this call to have any effect.
        shareDialogAdapter.setShareEntity(shareEntity, bitmap, hideOpenInBrowser, hideSharePlat)
        forumManageAdapter.setLocalShareData(localShareEntity)
        forumManageAdapter.notifyDataSetChanged()
        showDialog()
    }

    /**
     * Both flags start false and are passed as false on every show unless their setters run first.
     */
    private var hideOpenInBrowser = false
    private var hideSharePlat = false

    fun setHideOpenInBrowser(hideOpenInBrowser: Boolean) {
        this.hideOpenInBrowser = hideOpenInBrowser
    }

    /**
     * Also sets the builder's copy flag to the opposite value and rebuilds the list in the web
     * layout, whatever share type built the dialog. For example, true leaves at most the refresh
     * entry, while false puts copy first.
     */
    fun setHideSharePlat(hideSharePlat: Boolean) {
        this.hideSharePlat = hideSharePlat
        if (hideSharePlat) {
            builder.hasCopy = false
        } else {
            builder.hasCopy = true
        }
        // Refills the same list object the manager adapter was handed at construction; no notify
        // call is made here.
        builder.resetWebData()
    }

    /**
     * Rebuilds the list in the pai layout whatever type built the dialog, so the remark_name entry
     * appears or disappears with the flag.
     */
    fun setShowRemarkName(hasRemarkName: Boolean) {
        builder.hasRemarkName = hasRemarkName
        builder.resetPaiData()
    }

    /**
     * Unlike the three-argument overload, this one passes no bitmap, sets no local share data and
     * does not call notifyDataSetChanged.
     */
    fun showDialog(shareEntity: ShareEntity?) {
        if (BaseSettingUtils.getInstance().share_layer_top_ad != null && BaseSettingUtils.getInstance().share_layer_top_ad.size > 0) {
            flContainer.visibility = View.VISIBLE
            val nextInt = random.nextInt(BaseSettingUtils.getInstance().share_layer_top_ad.size)
            GDTUtils.showQfBanner(mContext, flContainer, "3", BaseSettingUtils.getInstance().share_layer_top_ad[nextInt], true, 9f)
        }
        // The trailing false here, against true in updateData, is the only difference between the
        // two calls into setShareEntity. It matches the setHasClick value set next to each call.
        shareDialogAdapter.setShareEntity(shareEntity, null, hideOpenInBrowser, hideSharePlat, false)
        forumManageAdapter.setHasClick(false)
        showDialog()
    }

    /**
     * Nothing is shown when the context does not resolve to an activity, and the finishing check
     * keeps show from being called on an activity that is going away.
     */
    fun showDialog() {
        if (ShareUtil.findActivity(context) != null) {
            // Looks the activity up a second time; the !! relies on the check above having seen a
            // non-null result.
            val activity = ShareUtil.findActivity(context)
            if (!activity!!.isFinishing) {
                show()
            }
        }
    }

    /**
     * Refreshes the banner, share row and local data of a dialog that may already be open, without
     * calling show.
     */
    fun updateData(shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?) {
        if (BaseSettingUtils.getInstance().share_layer_top_ad != null && BaseSettingUtils.getInstance().share_layer_top_ad.size > 0) {
            flContainer.visibility = View.VISIBLE
            val nextInt = random.nextInt(BaseSettingUtils.getInstance().share_layer_top_ad.size)
            GDTUtils.showQfBanner(mContext, flContainer, "3", BaseSettingUtils.getInstance().share_layer_top_ad[nextInt], true, 9f)
        }
        shareDialogAdapter.setShareEntity(shareEntity, null, hideOpenInBrowser, hideSharePlat, true)
        forumManageAdapter.setLocalShareData(localShareEntity)
        forumManageAdapter.setHasClick(true)
    }

    /**
     * Replaces the builder's list and hands the new one to the adapter. A null list is passed
     * through as is, and later builder resets then add nothing because every add uses a safe call.
     */
    fun resetCusList(cusShareItems: MutableList<CusShareEntity>?) {
        builder.setCusList(cusShareItems)
        forumManageAdapter.setData(builder.cusShareItems)
    }

    /**
     * May be null, in which case messages only dismiss the dialog.
     */
    fun setOnDialogClickCallBack(callBack: OnShareDialogCallBack?) {
        this.callBack = callBack
    }

    /**
     * Collects the entry flags and a share type. build picks the list layout from shareType, and
     * the dialog reads the builder's list and showShare.
     */
    class CusShareBuilder(val mContext: Context, shareType: Int) {
        /**
         * Starts as an empty list; share type 8 uses it untouched, so for that type the entries
         * come only from setCusList.
         */
        var cusShareItems: MutableList<CusShareEntity>? = ArrayList()
        private var hasCollect = false
        private var hasBlackList = false
        private var hasOrder = false
        private var hasPacketRecord = false
        private var isManager = false
        private var hasReport = false
        private var hasEdit = false
        private var hasDelete = false
        /**
         * Internal rather than private so that the dialog's setShowRemarkName and setHideSharePlat
         * can change it after build.
         */
        internal var hasRemarkName = false
        private var hasJumpPage = false
        private var hasSavePhoto = false
        internal var hasCopy = false
        private var hasViewMaster = false
        private var hasRefresh = false
        private var hasAddSharePacket = false
        private var showTop = false
        /**
         * Defaults to true; when false, the init block hides the share-target row.
         */
        internal var showShare = true
        private val shareType: Int
        fun setCusList(cusShareItems: MutableList<CusShareEntity>?): CusShareBuilder {
            this.cusShareItems = cusShareItems
            return this
        }

        fun setHasCopy(hasCopy: Boolean): CusShareBuilder {
            this.hasCopy = hasCopy
            return this
        }

        fun setHasRefresh(hasRefresh: Boolean): CusShareBuilder {
            this.hasRefresh = hasRefresh
            return this
        }

        fun setManager(manager: Boolean): CusShareBuilder {
            isManager = manager
            return this
        }

        fun setHasDelete(hasDelete: Boolean): CusShareBuilder {
            this.hasDelete = hasDelete
            return this
        }

        fun setHasAddSharePacket(hasAddSharePacket: Boolean): CusShareBuilder {
            this.hasAddSharePacket = hasAddSharePacket
            return this
        }

        fun setHasPacketRecord(hasPacketRecord: Boolean): CusShareBuilder {
            this.hasPacketRecord = hasPacketRecord
            return this
        }

        fun setHasCollect(hasCollect: Boolean): CusShareBuilder {
            this.hasCollect = hasCollect
            return this
        }

        fun setHasRemarkName(hasRemarkName: Boolean): CusShareBuilder {
            this.hasRemarkName = hasRemarkName
            return this
        }

        fun setHasReport(hasReport: Boolean): CusShareBuilder {
            this.hasReport = hasReport
            return this
        }

        fun setHasBlackList(hasBlackList: Boolean): CusShareBuilder {
            this.hasBlackList = hasBlackList
            return this
        }

        fun setHasViewMaster(hasViewMaster: Boolean): CusShareBuilder {
            this.hasViewMaster = hasViewMaster
            return this
        }

        fun setHasOrder(hasOrder: Boolean): CusShareBuilder {
            this.hasOrder = hasOrder
            return this
        }

        fun setHasJumpPage(hasJumpPage: Boolean): CusShareBuilder {
            this.hasJumpPage = hasJumpPage
            return this
        }

        fun setHasEdit(hasEdit: Boolean): CusShareBuilder {
            this.hasEdit = hasEdit
            return this
        }

        fun setHasSavePhoto(hasSavePhoto: Boolean): CusShareBuilder {
            this.hasSavePhoto = hasSavePhoto
            return this
        }

        /**
         * The sticky-top entry of a classify post; the sheet has no such entry, so the flag is only kept.
         */
        fun setShowTop(showTop: Boolean): CusShareBuilder {
            this.showTop = showTop
            return this
        }

        fun setShowShare(showShare: Boolean): CusShareBuilder {
            this.showShare = showShare
            return this
        }

        private fun buildWeb(): CusShareDialog {
            resetWebData()
            return CusShareDialog(this)
        }

        /**
         * Web layout: at most two entries, copy before refresh, each added only if its flag is
         * set. For example, hasCopy true and hasRefresh false gives just copy.
         */
        fun resetWebData() {
            // Clearing first means repeated calls never duplicate entries.
            cusShareItems?.clear()
            var cusShareEntity: CusShareEntity
            if (hasCopy) {
                cusShareEntity = CusShareEntity("copy", "复制", null, null)
                cusShareItems?.add(cusShareEntity)
            }
            if (hasRefresh) {
                cusShareEntity = CusShareEntity("refresh", "刷新", null, null)
                cusShareItems?.add(cusShareEntity)
            }
        }

        /**
         * The post layout always adds copy and refresh. The manager, delete, edit, packet,
         * collect, view_master, jump_page, report and order entries depend on their flags.
         */
        private fun buildPost(): CusShareDialog {
            cusShareItems?.clear()
            if (isManager) {
                cusShareItems?.add(getEntity("manage"))
            }
            if (hasDelete) {
                cusShareItems?.add(getEntity("delete"))
            }
            if (hasEdit) {
                cusShareItems?.add(getEntity("edit"))
            }
            if (hasAddSharePacket) {
                cusShareItems?.add(getEntity("add_share_packet"))
            }
            if (hasPacketRecord) {
                cusShareItems?.add(getEntity("packet_record"))
            }
            if (hasCollect) {
                cusShareItems?.add(getEntity("collect"))
            }
            if (hasViewMaster) {
                cusShareItems?.add(getEntity("view_master"))
            }
            if (hasJumpPage) {
                cusShareItems?.add(getEntity("jump_page"))
            }
            if (hasReport) {
                cusShareItems?.add(getEntity("report"))
            }
            if (hasOrder) {
                cusShareItems?.add(getEntity("order"))
            }
            cusShareItems?.add(getEntity("copy"))
            cusShareItems?.add(getEntity("refresh"))
            return CusShareDialog(this)
        }

        private fun buildPai(): CusShareDialog {
            resetPaiData()
            return CusShareDialog(this)
        }

        /**
         * Pai layout in a fixed order, with copy always present and refresh and blacklist placed
         * after it. For example, setting only hasDelete and hasRefresh gives delete, copy,
         * refresh.
         */
        fun resetPaiData() {
            cusShareItems?.clear()
            if (isManager) {
                cusShareItems?.add(getEntity("manage"))
            }
            if (hasDelete) {
                cusShareItems?.add(getEntity("delete"))
            }
            if (hasAddSharePacket) {
                cusShareItems?.add(getEntity("add_share_packet"))
            }
            if (hasPacketRecord) {
                cusShareItems?.add(getEntity("packet_record"))
            }
            if (hasCollect) {
                cusShareItems?.add(getEntity("collect"))
            }
            if (hasSavePhoto) {
                cusShareItems?.add(getEntity("save_photo"))
            }
            if (hasRemarkName) {
                cusShareItems?.add(getEntity("remark_name"))
            }
            if (hasReport) {
                cusShareItems?.add(getEntity("report"))
            }
            cusShareItems?.add(getEntity("copy"))
            if (hasRefresh) {
                cusShareItems?.add(getEntity("refresh"))
            }
            if (hasBlackList) {
                cusShareItems?.add(getEntity("blacklist"))
            }
        }

        /**
         * Maps a type key to an entry with its fixed label and no further data.
         */
        private fun getEntity(type: String): CusShareEntity {
            // lateinit with no else branch: a key not listed below leaves the variable unset, and
            // the return throws. Callers must therefore pass one of the listed keys, as every call
            // in this class does.
            lateinit var shareEntity: CusShareEntity
            when (type) {
                "save_photo" -> shareEntity = CusShareEntity("save_photo", "保存至相册", null, null)
                "copy" -> shareEntity = CusShareEntity("copy", "复制", null, null)
                "refresh" -> shareEntity = CusShareEntity("refresh", "刷新", null, null)
                "edit" -> shareEntity = CusShareEntity("edit", "编辑", null, null)
                "order" -> shareEntity = CusShareEntity("order", "", null, null)
                "collect" -> shareEntity = CusShareEntity("collect", "收藏", null, null)
                "jump_page" -> shareEntity = CusShareEntity("jump_page", "跳页", null, null)
                "blacklist" -> shareEntity = CusShareEntity("blacklist", "", null, null)
                "report" -> shareEntity = CusShareEntity("report", "举报", null, null)
                "view_master" -> shareEntity = CusShareEntity("view_master", "只看楼主", null, null)
                "add_share_packet" -> shareEntity = CusShareEntity("add_share_packet", "加分享红包", null, null)
                "packet_record" -> shareEntity = CusShareEntity("packet_record", "红包记录", null, null)
                "delete" -> shareEntity = CusShareEntity("delete", "删除", null, null)
                "manage" -> shareEntity = CusShareEntity("manage", "管理操作", null, null)
                "remark_name" -> shareEntity = CusShareEntity("remark_name", "设置备注名", null, null)
            }
            return shareEntity
        }

        /**
         * Type 3 builds the web layout, 0 the post layout and 8 keeps the list as given; any other
         * value builds the pai layout.
         */
        fun build(): CusShareDialog {
            return if (shareType == 3) {
                buildWeb()
            } else if (shareType == 0) {
                buildPost()
            } else if (shareType == 8) {
                CusShareDialog(this)
            } else {
                buildPai()
            }
        }

        init {
            this.shareType = shareType
        }
    }

    /**
     * Runs once, when build constructs the dialog: sets up the window, finds the views, wires both
     * adapters to the handler and shows the first banner.
     */
    init {
        mContext = builder.mContext
        // Inflated with no parent, then set as the content view.
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_forum_share, null)
        setContentView(view)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.AnimBottom)
            // The window spans the full screen width and its height follows the content, so the
            // sheet sits across the bottom edge.
            val width = DeviceUtils.screenWidth(mContext)
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        shareRecyclerView = view.findViewById(R.id.share_recyclerView)
        forumRecyclerView = view.findViewById(R.id.forum_recyclerView)
        btn_cancel = view.findViewById(R.id.btn_cancel)
        flContainer = view.findViewById(R.id.fl_container)
        // Hidden by default and shown below only when ad slots exist.
        flContainer.visibility = View.GONE
        this.builder = builder
        shareDialogAdapter = ShareDialogAdapter(mContext, handler)
        shareRecyclerView.adapter = shareDialogAdapter
        shareRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        if (!builder.showShare) {
            shareRecyclerView.visibility = View.GONE
        }
        shareRecyclerView.itemAnimator = DefaultItemAnimator()
        // Receives the builder's current list object, which the builder's reset methods later
        // clear and refill.
        forumManageAdapter = CusShareManagerAdapter(mContext, handler, this.builder.cusShareItems)
        forumRecyclerView.adapter = forumManageAdapter
        forumRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        forumRecyclerView.itemAnimator = DefaultItemAnimator()
        btn_cancel.setOnClickListener { dismiss() }
        // Unlike the show paths, construction always uses the first ad slot rather than a random
        // one.
        if (BaseSettingUtils.getInstance().share_layer_top_ad != null && BaseSettingUtils.getInstance().share_layer_top_ad.size > 0) {
            flContainer.visibility = View.VISIBLE
            GDTUtils.showQfBanner(mContext, flContainer, "3", BaseSettingUtils.getInstance().share_layer_top_ad[0], true, 9f)
        }
    }
}
