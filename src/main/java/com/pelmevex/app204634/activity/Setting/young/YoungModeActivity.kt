/*
 * Shows a toggle whose label reflects the "is_open_young_mode" flag. A tap opens the password
 * check screen when the flag is set and the password setup screen when it is not. Those screens
 * change the flag, so the label is refreshed in onResume each time this screen returns to the
 * foreground.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app204634.databinding.ActivityYoungModeBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV

class YoungModeActivity : BaseBindingActivity<ActivityYoungModeBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()
        // 页面每次回到前台时刷新按钮文本
        refreshToggleText()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.btnSwitch.setOnClickListener { onPasswordClick(this, it) }
    }

    fun refreshToggleText() {
        val isOpen = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)
        // A missing key reads as false, so the open label is shown until the flag has been written
        // as true.
        binding.tvSwitch.text = if (isOpen) "关闭青少年模式" else "开启"
    }

    companion object {
        private fun onBackClick(activity: YoungModeActivity, view: View) {
            activity.finish()
        }

        /**
         * The flag is read again at tap time rather than taken from the label, so the route
         * follows the stored state.
         */
        private fun onPasswordClick(activity: YoungModeActivity, view: View) {
            val isOpen = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)
            if (isOpen) {
                activity.startActivity(Intent(activity.mContext, VerifyYoungModePasswordActivity::class.java))
            } else {
                activity.startActivity(Intent(activity.mContext, SetYoungModePasswordActivity::class.java))
            }
        }
    }
}
