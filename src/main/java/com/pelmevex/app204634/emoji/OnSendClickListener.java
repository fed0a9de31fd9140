/*
 * Callback that receives the input's editable text when the send button is clicked.
 */
package com.pelmevex.app204634.emoji;

import android.text.Editable;

/**
 * 发送按钮点击监听
 */
public interface OnSendClickListener {
    void onClickSendButton(Editable editableText);
}
