/*
 * Second step of changing the young-mode password: the user re-enters the new password that
 * ResetYoungModePasswordActivity passed in the "password" extra. On a match, the stored password
 * in MMKV is overwritten, WrongPasswordTracker is reset and the screen closes. Unlike the
 * first-time confirm screen, it leaves the young-mode and base-function flags untouched. On a
 * mismatch, the entry is cleared and the error text is shaken.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.os.Bundle
import android.view.View
import com.pelmevex.app204634.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app204634.util.WrongPasswordTracker
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.cyrofen.base.base.kt.shake

class ResetConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {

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
                    // The previous step already finished itself, so closing returns to the screen
                    // that opened it.
                    finish()
                } else {
                    lpPassword.reset()
                    tvWrong.visibility = View.VISIBLE
                    shake(tvWrong)
                }
            }
        }
    }
}
