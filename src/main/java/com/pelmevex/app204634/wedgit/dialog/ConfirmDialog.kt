/*
 * Two-button dialog whose message holds tappable links to the privacy policy and user agreement
 * pages. showConfirm attaches the caller's action to the agree button and shows the dialog; the
 * decline button only dismisses.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.DialogNormalHintBinding
import com.pelmevex.app204634.util.PageNavigator

/**
 * Asks a user who has not ticked the privacy box to agree before login or registration goes on.
 * Only the agree button runs the caller's action.
 */
class ConfirmDialog(context: Context) : Dialog(context, R.style.DialogTheme) {
    private val binding = DialogNormalHintBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.dialogTitle.text = "温馨提示"
        binding.dialogContent.text = SpannableStringBuilder("请阅读并同意")
            .appendLink("《隐私政策》") { PageNavigator.openPrivacyPolicy(context) }
            .append("和")
            .appendLink("《用户协议》") { PageNavigator.openServiceProvision(context) }
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the press background on the links.
        binding.dialogContent.movementMethod = LinkMovementMethod.getInstance()
        binding.dialogContent.highlightColor = Color.TRANSPARENT
        binding.btnSure.text = "同意"
        binding.btnCancel.text = "不同意"
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    fun showConfirm(onConfirm: () -> Unit) {
        // Set on every call, so only the most recent action runs; the dialog closes before the
        // action starts.
        binding.btnSure.setOnClickListener {
            dismiss()
            onConfirm()
        }
        show()
    }

    /**
     * Appends text with a span covering exactly that text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * appended afterwards, such as 和, out of the link.
     */
    private fun SpannableStringBuilder.appendLink(text: String, onClick: () -> Unit): SpannableStringBuilder {
        append(text, object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link style first, and the color and removed underline
                // then override it.
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4C9EE8")
                ds.isUnderlineText = false
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
