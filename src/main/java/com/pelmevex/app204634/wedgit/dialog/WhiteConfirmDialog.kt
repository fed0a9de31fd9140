/*
 * Bottom-sheet confirmation dialog showing the current user's avatar, name and masked phone, plus
 * a caller-supplied page name and description. It has no privacy toggle or agreement link. Text
 * given to setContent reaches the views only in onStart, so it must be set before show(). The
 * context must be an Activity, and the outcome is handled by listeners the caller attaches to
 * cancelButton and okButton.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.DialogWhiteConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.util.AvatarLoader
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ResourceUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.dbhelper.utils.UserDataUtils

class WhiteConfirmDialog (context: Context) : BottomSheetDialog(context) {
    /**
     * The first access, made in init, inflates the layout and installs it as content, which must
     * happen before design_bottom_sheet can be found.
     */
    private val binding by lazy { DialogWhiteConfirmBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    val cancelButton get() = binding.btnCancel
    val okButton get() = binding.btnOk
    private val peekHeight = DensityUtil.dp2px(context,375f)
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val activity = context as Activity
    private var h5Name = ""
    private var description = ""

    init {
        initView()
    }


    private fun initView() {
        binding.imvAvatar.let { AvatarLoader.loadAvatar(binding.imvAvatar,UserDataUtils.getInstance().faceurl)}
        binding.tvUserName.text = UserDataUtils.getInstance().userName
        binding.tvPhone.text = StringUtils.maskPhone(UserDataUtils.getInstance().phone)
        binding.tvTitle.text = "${ResourceUtils.getString(R.string.app_name)}用户信息"

        val view = delegate.findViewById<View>(R.id.design_bottom_sheet)
            ?.apply {
            setBackgroundColor(this@WhiteConfirmDialog.context.resources.getColor(R.color.transparent))
        }
        // A null container makes this cast throw, and behavior stays null.
        behavior = BottomSheetBehavior.from(view as FrameLayout)
        setCanceledOnTouchOutside(false)
    }

    fun setContent(h5Name :String,des:String){
        this.h5Name = h5Name
        this.description = des
    }

    /**
     * Runs when content is set and widens the window to the full display width.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val display = activity.windowManager.defaultDisplay
        val lp = window?.attributes
        lp?.width = display.width
        window?.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, together with the latest setContent values.
        behavior?.peekHeight=peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }




}
