/*
 * Implements the four QfCallback hooks for a face-auth response wrapped in BaseEntity, with every
 * hook body empty, so a request using it takes no action on any outcome.
 */
package com.pelmevex.app204634.activity.My.identification

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.my.FaceAuthResultEntity
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class FaceAuthCallback : QfCallback<BaseEntity<FaceAuthResultEntity>>() {
    override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, exception: Throwable?, statusCode: Int) {
    }

    override fun onOtherRet(result: BaseEntity<FaceAuthResultEntity>?, statusCode: Int) {
    }

    override fun onSuc(entity: BaseEntity<FaceAuthResultEntity>?) {
    }

    override fun onAfter() {
    }
}
