/*
 * Sends a task report for the logged-in user and ignores the answer. When no one is logged in, no
 * request is made at all, and every callback below is empty.
 */
package com.cyrofen.base.util

import android.content.Context
import com.cyrofen.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.apiservice.ForumService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.forum.TaskReplyInfo
import retrofit2.Call

/**
 * 用户行为任务上报：1 评论，2 关注
 */
object ActionReporter {

    fun report(context: Context, type: Int) {
        if (!UserDataUtils.getInstance().isLogin) {
            return
        }
        // enqueue runs the call asynchronously, so report returns at once and the caller never
        // learns of success or failure.
        RetrofitUtils.getInstance().create(ForumService::class.java).actionTask(type)
            .enqueue(object : QfCallback<BaseEntity<TaskReplyInfo>>() {
                override fun onSuc(t: BaseEntity<TaskReplyInfo>?) {
                }

                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<TaskReplyInfo>>?, t: Throwable?, code: Int) {
                }

                override fun onOtherRet(t: BaseEntity<TaskReplyInfo>?, ret: Int) {
                }
            })
    }
}
