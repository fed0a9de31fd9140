/*
 * Bottom-sheet confirmation dialog showing the current user's avatar, name and masked phone, plus
 * a caller-supplied page name and description. It also has a privacy toggle and a link to a
 * bundled agreement page. The binding inflates lazily and sets itself as content on first access
 * in init, so the layout exists before the sheet container is looked up. setContent only stores
 * text, which onStart copies into the views, so it must be called before show(). Callers attach
 * listeners to cancelButton and okButton and can read privacyCheck.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.util.AvatarLoader
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ResourceUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.dbhelper.utils.UserDataUtils

class CcbWhiteConfirmDialog (context: Context) : BottomSheetDialog(context) {
    private val binding by lazy { DialogCcbWhiteConfirmBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    val cancelButton get() = binding.btnCancel
    val okButton get() = binding.btnOk
    private val peekHeight = DensityUtil.dp2px(context,375f)
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Throws ClassCastException if the dialog is built with a non-Activity context such as the
     * application context.
     */
    private val activity = context as Activity
    private var h5Name = ""
    private var description = ""
    /**
     * Starts unchecked and flips on each tap of ivPrivacy. The icon is swapped first to the state
     * the flag is about to take.
     */
    var privacyCheck = false

    init {
        initView()
    }


    private fun initView() {
        binding.imvAvatar.let { AvatarLoader.loadAvatar(binding.imvAvatar,UserDataUtils.getInstance().faceurl)}
        binding.tvUserName.text = UserDataUtils.getInstance().userName
        binding.tvPhone.text = StringUtils.maskPhone(UserDataUtils.getInstance().phone)
        binding.tvTitle.text = "${ResourceUtils.getString(R.string.app_name)}用户信息"

        // Clears the Material sheet container's background so the layout's own background shows.
        // If the container is missing, the cast below throws on null.
        val view = delegate.findViewById<View>(R.id.design_bottom_sheet)
            ?.apply {
            setBackgroundColor(this@CcbWhiteConfirmDialog.context.resources.getColor(R.color.transparent))
        }
        behavior = BottomSheetBehavior.from(view as FrameLayout)
        setCanceledOnTouchOutside(false)

        binding.ivPrivacy.setOnClickListener{
            if (privacyCheck) {
                binding.ivPrivacy.setImageResource(R.mipmap.ic_privacy_noselected)
            }else{
                binding.ivPrivacy.setImageResource(R.mipmap.ic_privacy_selected)
            }
            privacyCheck = !privacyCheck
        }
        binding.tvAgreement.setOnClickListener{
           SystemWebviewActivity.jump(context,"file:///android_asset/ccbagreement.html", "", false, false, true, 0, false, "")
        }

    }

    fun setContent(h5Name :String,des:String){
        this.h5Name = h5Name
        this.description = des
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val display = activity.windowManager.defaultDisplay
        val lp = window?.attributes
        // Stretches the window to the full display width.
        lp?.width = display.width
        window?.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        // Applies the 375 dp peek height, converted to pixels, each time the dialog starts.
        behavior?.peekHeight=peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }




}
