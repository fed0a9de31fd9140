/*
 * Compares the password from passwordView with the stored "young_mode_password". On a match it
 * turns off useBaseFunctionMode both in MMKV and in AppConfig, starts StartActivity with
 * CLEAR_TOP, and sets "is_open_young_mode" to false while the stored password stays in place. On a
 * mismatch it resets the input, may raise the WrongPasswordTracker count, and shows and shakes the
 * error text.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrofen.base.base.kt.shake
import com.pelmevex.app204634.activity.StartActivity
import com.pelmevex.app204634.databinding.ActivityVerifyYoungPasswordBinding
import com.pelmevex.app204634.util.WrongPasswordTracker
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.pelmevex.app204634.common.AppConfig

class VerifyYoungModePasswordActivity : BaseBindingActivity<ActivityVerifyYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // 设置回调
        binding.passwordView.onInputPasswordSuccess = { password ->
            if (password == MMKV.defaultMMKV().getString("young_mode_password", "")) {
                // 密码正确
                // 1. 设置useBaseFunctionMode为false，关闭青少年模式
                MMKV.defaultMMKV().encode("useBaseFunctionMode", false)
                // The in-memory flag is updated alongside the persisted one, so code reading
                // AppConfig in this process sees the change.
                AppConfig.useBaseFunctionMode = false

                // 2. 跳转到主页
                val intent = Intent(mContext, StartActivity::class.java)
                // If StartActivity is already in the task, the activities above it, including this
                // one, are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)

                // 3. 保留密码，但关闭青少年模式开关
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", false)
            } else {
                // 密码错误，清空密码输入，并显示错误提示
                binding.passwordView.reset()
                // 记录错误次数
                if (WrongPasswordTracker.getWrongCount() <= 2) {
                    // The guard only lets the count rise while it is 2 or less, so it stops at 3.
                    // A count of 2 becomes 3, and a count of 3 stays 3 on later failures.
                    WrongPasswordTracker.addWrongCount()
                }
                binding.tvWrong.visibility = View.VISIBLE
                shake(binding.tvWrong)
            }
        }
    }

    companion object {
        private fun onBackClick(activity: VerifyYoungModePasswordActivity, view: View) {
            activity.finish()
        }
    }
}
