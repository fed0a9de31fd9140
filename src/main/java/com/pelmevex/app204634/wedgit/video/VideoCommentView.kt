/*
 * A bottom dialog for writing a reply to an item identified by a side id, with emoji, photo or
 * video attachments, @-mentions and device location. A caller sets a reply listener, then calls
 * showReplyView, which stores the target ids and adds the fragment to the manager. onStart updates
 * the labels and anonymous toggle, and decides from the old and new reply ids whether to keep the
 * draft. Sending builds a request entity and posts it through Retrofit. Success invokes the
 * listener, dismisses the dialog and clears the target. Event-bus registration in onCreateView is
 * paired with unregistration in onDestroy, and contact picks come back through onEvent.
 */
package com.pelmevex.app204634.wedgit.video

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector
import com.pelmevex.app204634.apiservice.PaiService
import com.pelmevex.app204634.base.binding
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.databinding.LayoutListVideoReplyBinding
import com.pelmevex.app204634.entity.pai.Pai_Reply_Parmer_Entity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity
import com.pelmevex.app204634.event.my.SelectContactsEvent
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.DeviceUtil
import com.pelmevex.app204634.util.IntentUtils
import com.pelmevex.app204634.wedgit.PasteEditText
import com.pelmevex.app204634.wedgit.ReplyEmojiPagerAdapter
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.map.LocationListener
import com.cyrofen.base.map.MapProviderManager
import com.cyrofen.base.rongmedia.RongMediaProviderManger
import com.cyrofen.base.uploadtoken.Position
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.dbhelper.wedgit.RObject
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.FastClickUtils
import com.miterix.utilslibrary.KeyboardUtils
import com.miterix.utilslibrary.StringUtils

import retrofit2.Call

/**
 * One instance can be shown many times, and its fields survive between showings. It is also the
 * click listener for every toolbar button wired in onViewCreated.
 */
class VideoCommentView : DialogFragment(), View.OnClickListener {
    var etReply: PasteEditText? = null
    private var mFromType = 0
    private var mReplyId = 0
    /**
     * Holds the reply id from before the latest showReplyView call, so onStart can tell whether
     * the reply target changed.
     */
    private var mOldReplyId = 0
    private var mSideId = 0
    private var mReplyUsername: String? = null
    private var screenHeight = 0
    private var ablumAdapter: VideoCommentAblumAdapter? = null

    /**
     * Tracks the editor size: false means 5 lines at wrap-content height, true means 13 lines at
     * 230dp.
     */
    private var isExpand = false

    /**
     * Shared by onResume, showReplyView and onEvent, each of which posts it with a 200 ms delay
     * instead of opening the keyboard at once.
     */
    private val runnableShowKeyboard = Runnable {
        KeyboardUtils.showKeybord(etReply)
    }
    /**
     * Created without a looper argument, so runnables posted here run on the looper of the thread
     * that constructed the fragment.
     */
    private val handler = Handler()
    /**
     * When false, the next text change skips the @-detection once and then sets this back to true.
     */
    private var mIsShowAt = true
    /**
     * Set by onEvent after a contact pick, so the next onStart keeps the editor text even if the
     * reply id changed.
     */
    private var isAtBack = false
    private var progressDialog: ProgressDialog? = null

    /**
     * Both stay empty strings unless initLocation gets a successful fix, and they are sent in the
     * request as they are.
     */
    private var mLatitude: String? = ""
    private var mLongitude: String = ""
    private var anonymousType = 0//0不显示匿名 1未选中匿名   2 选中匿名
    /**
     * Must be assigned through setOnReplyListener before a send succeeds; otherwise reading it in
     * onSuc throws UninitializedPropertyAccessException.
     */
    private lateinit var replyListener: (PaiReplyCallBackEntity) -> Unit
    private var title: String = ""

    private val binding: LayoutListVideoReplyBinding by binding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the reply layout; the editor is looked up from this view, while other widgets
        // are reached through the binding delegate.
        val view = inflater.inflate(R.layout.layout_list_video_reply, container, false)

        // Registers for SelectContactsEvent delivery to onEvent.
        MyApplication.getBus().register(this)

        etReply = view.findViewById<View>(R.id.et_comment_layout) as PasteEditText
        screenHeight = DeviceUtils.getScreenHeight(context as Activity)
        // Uses the server-provided reply tip as the hint when it is non-empty, otherwise the
        // string resource; either way a leading space is added.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().guide_reply_tip)) {
            etReply?.hint = " " + getString(R.string.reply_hint)
        } else {
            etReply?.hint = " " + BaseSettingUtils.getInstance().guide_reply_tip
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialisation order matters: initEmoji hands etReply, which onCreateView assigned, to
        // the pager adapter, and initRv creates the adapter that isVisibleRv reads.
        binding.apply {
            ivDimissCommentLayout.setOnClickListener(this@VideoCommentView)
            ivEmojiCommentLayout.setOnClickListener(this@VideoCommentView)
            ivAblumCommentLayout.setOnClickListener(this@VideoCommentView)
            ivVideoCommentLayout.setOnClickListener(this@VideoCommentView)
            ivAtCommentLayout.setOnClickListener(this@VideoCommentView)
            layoutAnonymousCommentLayout.setOnClickListener(this@VideoCommentView)
            btSendCommentLayout.setOnClickListener(this@VideoCommentView)

            initRv()
            initEmoji()
            initEdit()
            initLocation()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dimiss_comment_layout -> {
                // Toggles between the expanded editor (13 lines, 230dp tall, "no expand" icon) and
                // the compact one (5 lines, wrap-content).
                if (!isExpand) {
                    isExpand = true
                    etReply?.maxLines = 13
                    etReply?.layoutParams?.apply {
                        height = DeviceUtils.dp2px(context, 230f)
                        etReply?.layoutParams = this
                    }
                    binding.ivDimissCommentLayout.setImageResource(R.mipmap.ic_noexpand)
                } else {
                    binding.ivDimissCommentLayout.setImageResource(R.mipmap.ic_dimiss)
                    isExpand = false
                    etReply?.maxLines = 5
                    etReply?.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        etReply?.layoutParams = this
                    }
                }
            }
            // The emoji panel and the soft keyboard are kept mutually exclusive: showing one hides
            // the other.
            R.id.iv_emoji_comment_layout -> {
                if (binding.rlEmojiRootReplyListVideo.visibility == View.VISIBLE) {
                    binding.rlEmojiRootReplyListVideo.visibility = View.GONE
                    KeyboardUtils.showKeybord(etReply)
                } else {
                    binding.rlEmojiRootReplyListVideo.visibility = View.VISIBLE
                    KeyboardUtils.hideKeyboard(etReply)
                }
            }
            R.id.iv_ablum_comment_layout -> {
                // Picks images in mode 0 with upload to the SIDE position. Each result is appended
                // to the attachment list, and then the list visibility is refreshed.
                PictureSelector.create()
                        .setChoosePicModel(0)
                        .setNeedUpToQiNiu(Position.SIDE)
                        .setShowTakePhoto(true)
                        .setShowRecord(false)
                        .forResult { result ->
                            val fileArray = JSONArray()
                            result.forEach { entity ->
                                fileArray.add(entity.fileResponse)
                            }
                            ablumAdapter?.addData(result)
                            isVisibleRv()
                        }
            }
            R.id.iv_video_comment_layout -> {
                // Picks videos in mode 1, with a limit of 10 * 1024 * 1024 = 10485760 bytes. Only
                // a non-empty result is added to the attachment list.
                PictureSelector.create()
                        .setChoosePicModel(1)
                        .setGotoRecordPage(false)
                        .setShowTakePhoto(true)
                        .setShowPhoto(false)
                        .setMaxVideoSize(10 * 1024 * 1024L)
                        .forResult { result ->
                            if (result.size > 0) {
                                ablumAdapter?.addData(result)
                                isVisibleRv()
                            }
                        }
            }
            R.id.iv_at_comment_layout -> {
                // The "listvideo" tag is matched again in onEvent, so only picks started here are
                // handled by this dialog.
                IntentUtils.selectContact(context, "listvideo")
            }
            R.id.layout_anonymous_comment_layout -> {

            }
            R.id.bt_send_comment_layout -> {
                // Ignores rapid repeat taps. The button is disabled before the request, and onSuc,
                // onOtherRet and onFail each re-enable it.
                if (!FastClickUtils.isFastDoubleClick()) {
                    if (!StringUtils.isEmpty(etReply?.text.toString())) {
                        binding.btSendCommentLayout.isEnabled = false
                        // 回复
                        KeyboardUtils.hideKeyboard(binding.btSendCommentLayout)
                        sendReplyToServer()
                    } else {
                        Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    fun isVisibleRv() {
        // A null adapter counts as zero items, so the list is hidden until at least one attachment
        // exists.
        if ((ablumAdapter?.itemCount ?: 0) > 0) {
            binding.rvAblumCommentLayout.visibility = View.VISIBLE
        } else {
            binding.rvAblumCommentLayout.visibility = View.GONE
        }
    }

    private fun initRv() {
        // Sets up a horizontal attachment strip. The delete callback refreshes visibility, so
        // removing the last item hides the strip.
        binding.rvAblumCommentLayout.let {
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = linearLayoutManager
            it.setHasFixedSize(true)
            // context!! throws if the fragment is not attached when the view is created.
            ablumAdapter = VideoCommentAblumAdapter(context!!)
            it.adapter = ablumAdapter
            ablumAdapter?.setDeleteClistener {
                isVisibleRv()
            }
        }
    }

    private fun initEmoji() {
        // The emoji pages insert into etReply, and the circle indicator follows the same pager.
        val emojiPagerAdapter = ReplyEmojiPagerAdapter(childFragmentManager, etReply)
        binding.emojiViewpagerReplyListVideo.adapter = emojiPagerAdapter
        binding.circleIndicatorReplyListVideo.setViewPager(binding.emojiViewpagerReplyListVideo)
    }

    private fun initEdit() {
        etReply?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!StringUtils.isEmpty(etReply?.text.toString())) {
                    // The send button is enabled exactly when the editor holds text. The context
                    // check skips the update once the fragment is detached.
                    if (context != null) binding.btSendCommentLayout.isEnabled = true
                } else {
                    if (context != null) binding.btSendCommentLayout.isEnabled = false
                }
                val editStart = s.toString()
                if (mIsShowAt) {
                    // Opens the contact picker only when a single character was inserted and it is
                    // '@'. For example, typing '@' after "hi" gives s = "hi@", start = 2 and count
                    // = 1, so the picker opens. Pasting "a@" gives count = 2 and does not open it.
                    if (!StringUtils.isEmpty(editStart) && start >= 0 && start < (etReply?.text?.length
                                    ?: 0) && editStart[start] == AT && count == 1) {
                        IntentUtils.selectContact(context, "listvideo")
                    }
                } else {
                    mIsShowAt = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Gaining focus opens the keyboard and losing focus closes it.
        etReply?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(etReply)
            } else {
                KeyboardUtils.showKeybord(etReply)
            }
        }
        etReply?.setOnClickListener {
            // Tapping the editor closes the emoji panel, so the panel and the keyboard are not
            // shown together.
            if (binding.rlEmojiRootReplyListVideo.visibility == View.VISIBLE) {
                binding.rlEmojiRootReplyListVideo.visibility = View.GONE
            }
        }
    }

    private fun initLocation() {
        // Location is requested only when both fine and coarse permissions are already granted.
        // Nothing is requested otherwise, and an error leaves the latitude and longitude
        // unchanged.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val provider = MapProviderManager.getiMapServiceProvider()
            provider.getLocation(context!!, object : LocationListener {
                override fun locationSuccess(locationResultEntity: LocationResultEntity) {
                    mLatitude = locationResultEntity.latitude.toString()
                    mLongitude = locationResultEntity.longitude.toString()
                }

                override fun locationError(errorCodeMessage: String?) {
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the editor text is exactly "@", the next text change skips @-detection, so the picker
        // is not opened again for that character.
        mIsShowAt = AT.toString() != etReply?.text?.toString()
        return Dialog(context!!, R.style.DialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // A reply to a specific user gets "回复" and a plain reply gets "回复 " with a trailing space.
        if (mReplyId > 0) {
            binding.tvTypeCommentLayout?.text = "回复"
        } else {
            binding.tvTypeCommentLayout?.text = "回复 "
        }
        // The draft is cleared only when the reply target changed and the dialog is not returning
        // from the contact picker. For example, after reply id 5 and then 7, old = 5 and new = 7,
        // so the text is cleared. Showing for 5 again keeps the draft. isAtBack is consumed here.
        if (mOldReplyId != mReplyId) {
            if (!isAtBack) {
                etReply?.setText("")
            }
            isAtBack = false
        }

        binding.tvUsernameCommentLayout.text = mReplyUsername
        // Anonymous mode 0 hides the toggle. Mode 1 shows the unselected icon, and any other value
        // shows the selected icon.
        when (anonymousType) {
            0 -> {
                binding.layoutAnonymousCommentLayout.visibility = View.GONE
            }
            1 -> {
                binding.layoutAnonymousCommentLayout.visibility = View.VISIBLE
                var drawable = resources.getDrawable(R.mipmap.niming_normal)
                binding.layoutAnonymousCommentLayout.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            }
            else -> {
                binding.layoutAnonymousCommentLayout.visibility = View.VISIBLE
                var drawable = resources.getDrawable(R.mipmap.niming_selected)
                binding.layoutAnonymousCommentLayout.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            }
        }
        // Both attachment buttons are hidden on every start, whatever the layout declares.
        binding.ivAblumCommentLayout.visibility = View.GONE
        binding.ivVideoCommentLayout.visibility = View.GONE

        // Runs in onStart because the dialog window exists by then.
        initDialogParams()
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard 200 ms after each resume.
        handler.postDelayed(runnableShowKeyboard, 200)
    }

    private fun initDialogParams() {
        val dialog = dialog
        val outMetrics = DisplayMetrics()
        // Makes the window full screen width at its current height, anchors it to the bottom with
        // a slide animation, and gives it a transparent background. These steps are skipped if the
        // activity window manager or the dialog window is missing.
        if (activity?.windowManager != null && dialog?.window != null) {
            dialog.window?.setWindowAnimations(R.style.AnimBottom)
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            dialog.window?.setLayout(outMetrics.widthPixels,
                    dialog.window?.attributes?.height ?: 0)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
        // Touching outside the dialog cancels it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * 显示回复控件
     *
     * @param fm           管理器
     * @param sideId       每个条目ID
     */
    fun showReplyView(fm: FragmentManager?, sideId: Int, fromType: Int, isShowEmoji: Boolean, anonymousType: Int) {
        // Short form with no reply target: reply id 0, empty user name and empty title.
        showReplyView(fm, sideId, 0, "", fromType, "", isShowEmoji, anonymousType)
    }

    /**
     * 显示回复控件
     *
     * @param fm            管理器
     * @param sideId        每个条目ID
     * @param replyId       回复人ID
     * @param replyUsername 回复人名称
     */
    fun showReplyView(fm: FragmentManager?, sideId: Int, replyId: Int = 0, replyUsername: String? = "", paiTitle: String = "", isShowEmoji: Boolean, anonymousType: Int) {
        // Uses position type 1 for every call made through this overload.
        showReplyView(fm, sideId, replyId, replyUsername, 1, paiTitle, isShowEmoji, anonymousType)
    }

    fun showReplyView(fm: FragmentManager?, sideId: Int, replyId: Int, replyUsername: String?, fromType: Int, paiTitle: String, isShowEmoji: Boolean, anonymousType: Int) {
        mFromType = fromType
        mSideId = sideId
        // The previous reply id is saved before it is overwritten, and onStart compares the two.
        mOldReplyId = mReplyId
        mReplyId = replyId
        mReplyUsername = replyUsername
        title = paiTitle
        this.anonymousType = anonymousType
        // If the fragment is already added, only the fields are updated; the fragment is not added
        // again and no keyboard or emoji step is posted. The fragment tag is the side id as a
        // string, and commitAllowingStateLoss lets the commit go ahead even after state has been
        // saved.
        if (!this.isAdded) {
            val transaction = fm?.beginTransaction()
            transaction?.add(this, "" + sideId)
            transaction?.commitAllowingStateLoss()
            // 延迟弹出键盘
            if (isShowEmoji) {
                // After 200 ms this opens the emoji panel instead of the keyboard when isShowEmoji
                // is set.
                handler.postDelayed({
                    binding.rlEmojiRootReplyListVideo.visibility = View.VISIBLE
                    KeyboardUtils.hideKeyboard(etReply)
                }, 200)
            } else {
                handler.postDelayed(runnableShowKeyboard, 200)
            }
        }
    }

    // 请求回复接口
    fun sendReplyToServer() {
        // Any exception from showing the progress dialog is printed, and the send continues.
        try {
            showProgress("正在发送回复...")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Builds the request from the editor mentions and trimmed content (empty if there is
        // none), the current target ids and position, the location strings, device details and a
        // fixed product code.
        val entity = Pai_Reply_Parmer_Entity()
        entity.at_uid = etReply?.atUidList
        entity.reply_id = mReplyId
        entity.side_id = mSideId
        entity.content = (etReply?.abbContent ?: "").trim()
        entity.position = mFromType
        entity.lat = mLatitude
        entity.lng = mLongitude
        entity.mac = DeviceUtil.getMacAddress()
        entity.device = DeviceUtil.getPhoneType()
        entity.net = MyApplication.getNetworkName()
        entity.product_code = "541"
        // The request is sent asynchronously. The QfCallback subclass handles success, other
        // return codes and failure separately, and onAfter closes the progress dialog.
        RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java).requestReply(entity).enqueue(object : QfCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            override fun onSuc(response: BaseEntity<PaiReplyCallBackEntity>) {
                binding.btSendCommentLayout.isEnabled = true

                // The success toast is shown only when getHasaffair returns 0.
                if (MyApplication.getHasaffair() == 0) {
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show()
                }

                val provider = RongMediaProviderManger.Companion.getProvider()
                // Logs the comment with the user id, side id, title and content. This runs before
                // resetData, so the content is still in the editor.
                provider.commentaryLog(UserDataUtils.getInstance().uid.toString(), mSideId.toString(), title, etReply?.abbContent?.trim())

                // The listener gets the server data first, then the dialog closes, then the target
                // and text are reset.
                replyListener.invoke(response.getData())
                dismiss()
                resetData()
            }

            override fun onOtherRet(response: BaseEntity<PaiReplyCallBackEntity>, ret: Int) {
                try {
                    binding.btSendCommentLayout.isEnabled = true
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onFail(call: Call<BaseEntity<PaiReplyCallBackEntity>>, t: Throwable, httpCode: Int) {
                try {
                    binding.btSendCommentLayout.isEnabled = true
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onAfter() {
                try {
                    dissmissProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Clears the reply target, side id, name and text. mOldReplyId, title, position type and
     * anonymous type keep their values.
     */
    private fun resetData() {
        mReplyId = 0
        mSideId = 0
        mReplyUsername = ""
        etReply?.setText("")
    }

    // 加载框
    private fun showProgress(msg: String) {
        // The progress dialog is created once and reused; each call only replaces its message.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(context)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        progressDialog?.setMessage(msg)
        progressDialog?.show()
    }

    private fun dissmissProgress() {
        progressDialog?.dismiss()
    }

    fun onEvent(event: SelectContactsEvent) {
        // Handles only picks tagged "listvideo". For example, with text "hi @" and the cursor at
        // 4, index 3 is '@', so it is deleted, giving "hi ". Then an "@" mention object with the
        // chosen nickname and user id is inserted.
        if ("listvideo" == event.getTag()) {
            isAtBack = true
            val selectionStart = (etReply?.selectionStart ?: 0) - 1
            val text = etReply?.text.toString()
            if (selectionStart >= 0 && selectionStart < text.length && text[selectionStart] == '@') {
                etReply?.text?.delete(selectionStart, selectionStart + 1)
            }
            val rObject = RObject()
            rObject.objectRule = "@"
            rObject.objectText = event.getEntity().nickname
            rObject.uid = event.getEntity().user_id
            binding.etCommentLayout.setObject(rObject)
            // Reopens the keyboard after 200 ms and hides the emoji panel. isAtBack, set above,
            // keeps this text through the next onStart.
            binding.etCommentLayout.postDelayed(runnableShowKeyboard, 200)
            binding.rlEmojiRootReplyListVideo.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the bus registration in onCreateView.
        MyApplication.getBus().unregister(this)
    }

    fun setOnReplyListener(mOnReplyListener: (PaiReplyCallBackEntity) -> Unit) {
        // Stores the callback that onSuc invokes with the server response data.
        replyListener = mOnReplyListener
    }


    companion object {
        /**
         * Used both for @-detection while typing and by the check in onCreateDialog.
         */
        private const val AT = '@'
    }
}
