/*
 * On click, submits and then dismisses the activity's time picker dialog, if one exists.
 */
package com.pelmevex.app204634.activity.live

import android.view.View

class RetryClickListener(private var activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(
        v: View?
    ) {
        activity.timePickerDialog?.let {
            it.submit()
            it.dismiss()
        }
    }
}
