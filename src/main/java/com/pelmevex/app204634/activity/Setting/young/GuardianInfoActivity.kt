/*
 * Collects a guardian's name and ID card number, and turns on young mode once the number passes
 * ValidateUtils.isIdCard. On success, the young-mode flag, both guardian fields and the
 * base-function flag are written to MMKV, and AppConfig.useBaseFunctionMode is set. The app then
 * restarts into BaseFunctionActivity as the only activity of a new task. Two text watchers keep
 * the submit button's clickability tied to both fields being non-empty. The keyboard is opened for
 * the name field shortly after setup.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app204634.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app204634.databinding.ActivityGuardianInfoBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.KeyboardUtils
import com.miterix.utilslibrary.ValidateUtils
import com.pelmevex.app204634.common.AppConfig

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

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

            sbCustom.setOnClickListener {
                val name = etName.text.toString()
                val idCard = etIdCard.text.toString()

                // Only the ID card number is validated; the name is saved exactly as typed.
                if (ValidateUtils.isIdCard(idCard)) {
                    MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                    MMKV.defaultMMKV().putString("guardian_name", name)
                    MMKV.defaultMMKV().putString("guardian_idcard", idCard)
                    MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                    AppConfig.useBaseFunctionMode = true
                    startActivity(Intent(mContext, BaseFunctionActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    showToast("已开启")
                } else {
                    // On this branch nothing is written to MMKV, and young mode stays as it was.
                    tvIdcardMsg.visibility = View.VISIBLE
                    tvIdcardMsg.text = "身份证格式不正确"
                }
            }

            etName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Both watchers apply the same rule, so editing either field re-evaluates the
                    // pair. For example, name "A" with an empty ID field makes the button
                    // unclickable.
                    sbCustom.isClickable = etName.text.isNotEmpty() && etIdCard.text.isNotEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            etIdCard.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    sbCustom.isClickable = etName.text.isNotEmpty() && etIdCard.text.isNotEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Posted with a 200 ms delay instead of being called directly, so the keyboard request
            // runs only after init has returned.
            etName.postDelayed({
                KeyboardUtils.showKeybord(etName)
            }, 200)

        }


    }
}
