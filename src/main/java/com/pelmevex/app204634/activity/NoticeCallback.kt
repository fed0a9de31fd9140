/*
 * Callback for notice requests whose success, failure, non-success return-code and completion
 * hooks all do nothing, so any response passed to it is discarded.
 */
package com.pelmevex.app204634.activity

import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.NoticeEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call

class NoticeCallback: QfCallback<BaseEntity<NoticeEntity.NoticeEntityData?>?>() {
    override fun onSuc(response: BaseEntity<NoticeEntity.NoticeEntityData?>?) {
    }

    override fun onAfter() {

    }

    override fun onFail(
        call: Call<BaseEntity<NoticeEntity.NoticeEntityData?>?>?,
        t: Throwable?,
        httpCode: Int
    ) {

    }

    override fun onOtherRet(response: BaseEntity<NoticeEntity.NoticeEntityData?>?, ret: Int) {

    }
}
