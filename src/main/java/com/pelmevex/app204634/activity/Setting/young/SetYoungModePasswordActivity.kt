/*
 * First step of setting a young-mode password. The entered password is not stored here; it is
 * passed in the "password" extra to ConfirmYoungModePasswordActivity, which checks the second
 * entry against it.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.databinding.ActivitySetYoungPasswordBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class SetYoungModePasswordActivity : BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {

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
            // This screen finishes before the confirm screen starts, so backing out of the confirm
            // step does not return here.
            lpPassword.onInputPasswordSuccess = {
                finish()
                startActivity(Intent(mContext, ConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                })
            }
        }
    }
}
