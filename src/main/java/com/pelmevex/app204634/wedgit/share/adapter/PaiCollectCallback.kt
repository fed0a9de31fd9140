/*
 * Handles the server reply to a collect or uncollect request started from the share adapter. Its
 * only reference is the adapter, whose context, handler and share entity it reads when the reply
 * arrives, so those must still be set then. A success gives feedback in three places: a toast, a
 * handler message and an analytics event.
 */
package com.pelmevex.app204634.wedgit.share.adapter

import android.os.Message
import android.widget.Toast
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.util.UmengAnalyticsUtils
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call

/**
 * collectOperate 0 means uncollect and 1 means collect; it picks the toast and is passed on as
 * arg1 of handler message 7.
 */
class PaiCollectCallback(private val collectOperate: Int, private val adapter: CusShareManagerAdapter) : QfCallback<BaseEntity<Void>>() {

    override fun onSuc(response: BaseEntity<Void>) {
        // Any value other than 0 or 1 shows no toast, yet still sends the handler message and the
        // analytics event.
        if (collectOperate == 0) {
            Toast.makeText(adapter.mContext, "取消收藏成功", Toast.LENGTH_SHORT).show()
        } else if (collectOperate == 1) {
            Toast.makeText(adapter.mContext, "收藏成功", Toast.LENGTH_SHORT).show()
        }

        // Message 7 is sent only on success; the other outcomes do nothing here.
        val message = Message()
        message.arg1 = collectOperate
        message.what = 7
        adapter.mHandler.sendMessage(message)
        // The analytics event carries the share entity's tid, which may be null.
        UmengAnalyticsUtils.contentCollect(adapter.mShareEntity?.tid, "圈子", "", collectOperate)
    }

    override fun onOtherRet(response: BaseEntity<Void>, ret: Int) {
    }

    override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, httpCode: Int) {
    }

    override fun onAfter() {
    }
}
