/*
 * Checks that the name and ID number typed by the user match the guardian values stored in MMKV
 * under "guardian_name" and "guardian_idcard". On a match it opens ResetYoungModePasswordActivity
 * and finishes; otherwise it shows the error text. Each input field has its own watcher, and both
 * watchers run the same check after every edit: the confirm control is clickable only while both
 * fields hold text. The click handlers live in the companion object and receive the activity and
 * binding as arguments. The name field requests the keyboard after a short delay.
 */
package com.pelmevex.app204634.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app204634.databinding.ActivityVerifyGuardianInfoBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.KeyboardUtils

/**
 * 监护人信息验证页面
 * 验证通过后跳转到重置密码界面
 */
class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.slConfirm.setOnClickListener { onConfirmClick(binding, this, it) }
        binding.etName.addTextChangedListener(GuardianInputWatcher(binding))
        binding.etIdCard.addTextChangedListener(GuardianInputWatcherCopy(binding))
        // The 200 ms post runs the keyboard request on the UI thread after init has returned, not
        // during view setup.
        binding.etName.postDelayed({ showKeyboard(binding) }, 200)
    }

    companion object {
        private fun onBackClick(activity: VerifyGuardianInfoActivity, view: View) {
            activity.finish()
        }

        /**
         * Both values are compared as exact strings with no trimming, so a trailing space fails
         * the check. If either stored value is missing or empty, verification fails whatever the
         * user typed.
         */
        private fun onConfirmClick(binding: ActivityVerifyGuardianInfoBinding, activity: VerifyGuardianInfoActivity, view: View) {
            val inputName = binding.etName.text.toString()
            val inputIdCard = binding.etIdCard.text.toString()
            val guardianName = MMKV.defaultMMKV().getString("guardian_name", null)
            val guardianIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)

            if (!guardianName.isNullOrEmpty() && !guardianIdCard.isNullOrEmpty() &&
                inputName == guardianName && inputIdCard == guardianIdCard) {
                // 验证通过，跳转到重置密码界面
                activity.startActivity(Intent(activity.mContext, ResetYoungModePasswordActivity::class.java))
                // 关闭此界面
                activity.finish()
            } else {
                // 验证失败，显示错误提示
                binding.tvError.visibility = View.VISIBLE
            }
        }

        private fun showKeyboard(binding: ActivityVerifyGuardianInfoBinding) {
            KeyboardUtils.showKeybord(binding.etName)
        }
    }

    /**
     * This watcher is attached to the name field. GuardianInputWatcherCopy runs the same logic for
     * the ID field, so an edit in either field updates the button.
     */
    class GuardianInputWatcher(private val binding: ActivityVerifyGuardianInfoBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // The check reads both fields, not only the edited one. For example, name "A" with an
            // empty ID field leaves the control not clickable.
            binding.slConfirm.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
        }
    }
    
    class GuardianInputWatcherCopy(private val binding: ActivityVerifyGuardianInfoBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            binding.slConfirm.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
        }
    }
}
