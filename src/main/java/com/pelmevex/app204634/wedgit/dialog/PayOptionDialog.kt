/*
 * Two-button prompt built on TwoButtonDialog. Its init picks the content text from type, labels
 * both buttons and wires them. message is shown only for a type other than 0, 1 or 2.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.content.Context
import android.view.View
import app.dialog.TwoButtonDialog
import com.pelmevex.app204634.R

/**
 * Dating prompts that lead to the paid privileges or to a profile option. type 0: the photo limit
 * is reached; 1: chatting needs the privilege; 2: offer to sync the dating photo as avatar; 3: the
 * server's own message. The confirm button hands the type to onConfirm.
 */
class PayOptionDialog(
    context: Context,
    private val type: Int,
    private val message: String,
    private val onConfirm: (Int) -> Unit
) : TwoButtonDialog(context, R.style.DialogTheme) {

    init {
        val content = when (type) {
            0 -> "照片数量已达上限，开通交友特权可上传更多照片"
            1 -> "开通交友特权后才能和TA聊天哦"
            2 -> "是否将交友照片同步为头像？"
            else -> message
        }
        titleText.text = "提示"
        contentText.text = content
        // Type 2 confirms with 同步. Every other type confirms with 去开通.
        okButton.text = if (type == 2) "同步" else "去开通"
        cancelButton.text = "取消"
        okButton.visibility = View.VISIBLE
        cancelButton.visibility = View.VISIBLE
        // Dismisses first, then passes type on, so one callback can handle every kind of prompt.
        okButton.setOnClickListener {
            dismiss()
            onConfirm(type)
        }
        cancelButton.setOnClickListener { dismiss() }
    }
}
