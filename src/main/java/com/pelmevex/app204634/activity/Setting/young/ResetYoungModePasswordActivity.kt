/*
 * First step of changing the young-mode password. Once a full password is entered, the screen
 * closes and passes that value in the "password" extra to ResetConfirmYoungModePasswordActivity
 * for re-entry. Nothing is stored here.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.databinding.ActivityResetYoungPasswordBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity : BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {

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
            // finish() runs first but only marks this screen to close, so Back from the confirm
            // screen skips this step.
            lpPassword.onInputPasswordSuccess = {
                finish()
                startActivity(Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                })
            }
        }
    }
}
