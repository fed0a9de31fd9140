/*
 * A bottom sheet with two SeekBars: volume on a 0 to 100 scale starting at 50, and playback
 * progress whose range setProgress sets. One listener serves both bars and reports only user
 * drags, passing the bar's resource id, its progress and its max. Callers tell the bars apart by
 * id and can scale progress by max.
 */
package com.pelmevex.app204634.wedgit.dialog.live

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmevex.app204634.R
import com.miterix.utilslibrary.DensityUtil

/**
 * 背景音乐：伴奏音量（0-100）与播放进度（毫秒）两条拖动条，拖动结果交给调用方
 */
class BottomMusicDialog(context: Context) : BottomSheetDialog(context) {

    private var seekListener: ((Int, Int, Int) -> Unit)? = null
    private val volumeBar = SeekBar(context)
    private val progressBar = SeekBar(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val padding = DensityUtil.dp2px(context, 16f)
        root.setPadding(padding, padding, padding, padding)
        volumeBar.id = R.id.seekBarP_dialog_live_bottom_music
        volumeBar.max = 100
        volumeBar.progress = 50
        progressBar.id = R.id.seekBarM_dialog_live_bottom_music
        root.addView(TextView(context).apply { text = "伴奏音量" })
        root.addView(volumeBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(TextView(context).apply { text = "播放进度" })
        root.addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val changeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Skips changes made in code, such as setProgress, so playback updates do not echo
                // back to the listener.
                if (fromUser) {
                    seekListener?.invoke(seekBar.id, progress, seekBar.max)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        volumeBar.setOnSeekBarChangeListener(changeListener)
        progressBar.setOnSeekBarChangeListener(changeListener)
        setContentView(root)
    }

    fun setOnSeekListener(listener: (seekBarId: Int, progress: Int, maxProgress: Int) -> Unit) {
        seekListener = listener
    }

    fun setProgress(progress: Int, duration: Int) {
        // Max is set before progress so that a value beyond the old max is not clamped; for
        // duration 180000 and progress 90000, the bar sits halfway.
        progressBar.max = duration
        progressBar.progress = progress
    }

    /**
     * Only shows a long toast; deciding when this counts as the first time is left to the caller.
     */
    fun showFirstTip() {
        Toast.makeText(context, "插入耳机后背景音乐才会推送到直播中", Toast.LENGTH_LONG).show()
    }
}
