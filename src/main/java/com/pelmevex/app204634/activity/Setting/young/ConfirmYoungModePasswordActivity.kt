/*
 * Second step of setting a young-mode password: the user re-enters the password that
 * SetYoungModePasswordActivity passed in the "password" extra. On a match, the password is stored
 * in MMKV and WrongPasswordTracker is reset. Young mode and base-function mode are switched on in
 * both MMKV and AppConfig, and the app restarts into BaseFunctionActivity. On a mismatch, the
 * input is cleared and the error text is shown and shaken.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app204634.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app204634.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app204634.util.WrongPasswordTracker
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.pelmevex.app204634.common.AppConfig
import com.cyrofen.base.base.kt.shake

class ConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            toolbar.setContentInsetsAbsolute(0, 0)
            lpPassword.onInputPasswordSuccess = { password ->
                val passwordIntent = intent.getStringExtra("password")
                if (password == passwordIntent) {
                    MMKV.defaultMMKV().putString("young_mode_password", passwordIntent)
                    WrongPasswordTracker.reset()
                    // finish() only marks this screen to close, so the MMKV writes and
                    // startActivity below still run.
                    finish()
                    MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                    MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                    AppConfig.useBaseFunctionMode = true
                    startActivity(Intent(mContext, BaseFunctionActivity::class.java).apply {
                        // Combining CLEAR_TASK with NEW_TASK empties the current task, so
                        // BaseFunctionActivity becomes its only activity and Back cannot reach
                        // earlier screens.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } else {
                    lpPassword.reset()
                    tvWrong.visibility = View.VISIBLE
                    shake(tvWrong)
                }
            }
        }
    }
}
