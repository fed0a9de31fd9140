/*
 * Implements the focus callback with an empty body, so every focus change is ignored.
 */
package com.pelmevex.app204634.util.live

import android.media.AudioManager

/**
 * 抢占音频焦点时使用，其他应用的音乐随之暂停；焦点变化本身不处理
 */
class MyAudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
    }
}
