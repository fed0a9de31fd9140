/*
 * Shows four square numeric fields that take a four-digit code. The digits are kept in digits, and
 * filledCount points at the next free slot. Each field's watcher turns typed text into the next
 * digit, then rewrites every field from digits with the watchers detached. dispatchKeyEvent
 * handles delete, and once all slots are full emitPassword passes the joined digits to
 * onInputPasswordSuccess.
 */
package com.pelmevex.app204634.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app204634.R
import com.miterix.utilslibrary.DensityUtil as DensityUtils
import com.miterix.utilslibrary.KeyboardUtils

class PasswordGroupView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val passwordLength = 4
    private var digits = Array(passwordLength) { "" }
    /**
     * Ranges from 0 to passwordLength and is always the index of the next digit to write,
     * whichever field the user typed in.
     */
    private var filledCount = 0
    private val editTexts: MutableList<EditText> = mutableListOf()
    private val textWatchers: MutableList<TextWatcher> = mutableListOf()

    var onInputPasswordSuccess: (password: String) -> Unit = {}


    init {
        // 设置水平方向布局
        orientation = HORIZONTAL

        // 添加四个EditText到LinearLayout
        for (i in 0 until passwordLength) {
            val editText = EditText(context)
            editText.setBackgroundResource(R.drawable.bg_corner_4_ededed)
            val widthDip: Int = DensityUtils.dp2px(context, 43f);
            val layoutParams = LinearLayout.LayoutParams(widthDip, widthDip)
            if (i < passwordLength - 1) {
                layoutParams.rightMargin = DensityUtils.dp2px(context, 8f);
            }
            editText.layoutParams = layoutParams
            editText.isCursorVisible = false
            editText.setTextIsSelectable(false)
            editText.isLongClickable = false
            editText.textSize = 17f
            editText.gravity = Gravity.CENTER
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            // 创建TextWatcher对象
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {
                        // 输入法直接删空了当前框，与删除键一样去掉最后一位
                        if (filledCount >= 1) {
                            filledCount--
                            digits[filledCount] = ""
                        }
                    } else if (filledCount < passwordLength) {
                        // Only the first character is kept, and it goes to slot filledCount rather
                        // than the field typed in. For example, with two digits entered, typing
                        // "7" anywhere sets digits[2] to "7" and filledCount to 3.
                        digits[filledCount] = s.toString().substring(0, 1)
                        filledCount++
                    }

                    // Each field is rewritten with its watcher removed so setText does not call
                    // onTextChanged again, and this also trims any field that briefly held extra
                    // characters.
                    for ((index, editText) in editTexts.withIndex()) {
                        editText.removeTextChangedListener(textWatchers[index])

                        // 设置新的文本
                        editText.setText(digits[index])
                        // 恢复原来的TextWatcher
                        editText.addTextChangedListener(textWatchers[index])
                    }
                    // Runs on every text change while all four slots are full, so more typing in a
                    // full group emits the same password again.
                    if (filledCount >= passwordLength) {
                        // 全部填充完毕
                        completeIfFilled()

                    }
                }
            }

            textWatchers.add(textWatcher)
            editText.addTextChangedListener(textWatcher)

            editTexts.add(editText)
            addView(editText)

        }
            // 初始化完成后触发焦点
        postDelayed({ focusFirstField() }, 200)
    }


    private fun focusFirstField() {
        editTexts[0].let {
            KeyboardUtils.showKeybord(it)
        }
    }


    private fun completeIfFilled() {
        emitPassword()

    }

    /**
     * Consumes every delete key-down even when no slot is filled, so parent views never receive
     * it. The watcher is detached while the field is cleared so the clear is not counted as a
     * second deletion.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // 检测是否按下了清除键
        if (event?.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (filledCount >= 1) {
                editTexts[filledCount - 1].removeTextChangedListener(textWatchers[filledCount - 1])
                editTexts[filledCount - 1].setText("")
                digits[filledCount - 1] = ""
                editTexts[filledCount - 1].addTextChangedListener(textWatchers[filledCount - 1])
                filledCount--

            }
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Clears the digits and the fields without firing the watchers, so onInputPasswordSuccess is
     * not called and the next digit goes to the first slot.
     */
    fun reset() {
        filledCount = 0
        digits = Array(passwordLength) { "" }
        for ((index, editText) in editTexts.withIndex()) {
            editText.removeTextChangedListener(textWatchers[index])
            editText.setText("")
            editText.addTextChangedListener(textWatchers[index])
        }

    }

    fun emitPassword() {
        var password: String = ""
        for (digit in digits) {
            password += digit
        }
        onInputPasswordSuccess(password)
    }
}
