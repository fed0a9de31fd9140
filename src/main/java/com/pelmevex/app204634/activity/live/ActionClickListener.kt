/*
 * Click handler for a two-button dialog that dismisses it, then acts on its action key: "living"
 * and "closelive" mark the live session ended and query its status with true or false, and
 * "location" opens the system settings screen.
 */
package com.pelmevex.app204634.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.pelmevex.app204634.wedgit.Custom2btnDialog

class ActionClickListener(
    private var dialog: Custom2btnDialog,
    private var action: String,
    private var activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        // Any other action key only dismisses the dialog.
        when (action) {
            "living" -> {
                activity.isLiveEnded = true
                activity.queryLiveStatus(true)
            }
            "closelive" -> {
                activity.isLiveEnded = true
                activity.queryLiveStatus(false)
            }
            "location" -> {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
