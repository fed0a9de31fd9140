/*
 * Shows whether a meet reminder is on by picking one of two horn icons from the server's reply.
 * Only a successful reply changes the icon; any other outcome keeps the current image.
 */
package com.pelmevex.app204634.activity.adapter

import android.widget.ImageView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.MeetReminderEntity
import com.cyrofen.base.entity.BaseEntity

import com.pelmevex.app204634.base.retrofit.QfCallback

import retrofit2.Call

class ReminderStatusCallback(
    private val imageView: ImageView
) : QfCallback<BaseEntity<MeetReminderEntity>>() {

    override fun onFail(call: Call<BaseEntity<MeetReminderEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(response: BaseEntity<MeetReminderEntity>?, ret: Int) {

    }

    override fun onAfter() {

    }

    override fun onSuc(response: BaseEntity<MeetReminderEntity>?) {
        // An enable of exactly 1 means on; 0, any other value or a missing response or data picks
        // the off icon.
        val enable = response?.data?.enable == 1
        if (enable) {
            imageView.setImageResource(R.mipmap.ic_line_horn)
        } else {
            imageView.setImageResource(R.mipmap.ic_line_unhorn)
        }
    }
}
