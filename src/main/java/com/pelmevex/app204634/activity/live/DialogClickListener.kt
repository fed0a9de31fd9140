/*
 * Dialog button handler that dismisses the dialog, then either turns off background music or
 * finishes the live activity, depending on the action key.
 */
package com.pelmevex.app204634.activity.live

import android.view.View
import android.widget.Toast
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.pelmevex.app204634.util.live.AudioPlayerUtil
import com.pelmevex.app204634.util.live.stopAudio

class DialogClickListener(
    private var dialog: Custom2btnDialog,
    private var action: String,
    private var activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        if (action == "music") {
            AudioPlayerUtil.stopPlay()
            // The player is stopped first; the music panels and stored music state are cleared
            // only if stopAudio reports success, otherwise a toast is shown and that state is left
            // untouched.
            val isSuccess: Boolean = stopAudio()
            if (isSuccess) {
                activity.isLiveStarted = false
                activity.isFirstMusicDialog = true
                activity.binding?.layoutMusicPort?.visibility = View.GONE
                activity.binding?.layoutMusicLand?.visibility = View.GONE
                activity.musicPath = null
                activity.musicModel = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (action == "living") {
            activity.finish()
        }
    }
}
