/*
 * Records the new like state on the header adapter's headerEntity after a like toggle succeeds,
 * then redraws the adapter. The new state comes from the shared AtomicReference, not from the
 * response, so the caller has to set ref before the reply arrives.
 */
package com.pelmevex.app204634.activity.adapter

import com.pelmevex.app204634.entity.pai.PaiFriendChooseEntity
import com.cyrofen.base.entity.BaseEntity

import java.util.concurrent.atomic.AtomicReference

import com.pelmevex.app204634.base.retrofit.QfCallback

import retrofit2.Call

class LikeToggleCallback(
    private val ref: AtomicReference<Int?>,
    private val adapter: DatingHomeHeaderAdapter
) : QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {

    override fun onFail(call: Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?, ret: Int) {

    }

    override fun onAfter() {

    }

    override fun onSuc(response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?) {
        // A ref of 1 stores liked; 0, null or any other value stores 0, so a ref of 2 gives
        // is_like 0.
        if (ref.get() == 1) {
            adapter.headerEntity.is_like = 1
        } else {
            adapter.headerEntity.is_like = 0
        }
        // Rebinds all of the adapter's rows so the header shows the stored state.
        adapter.notifyDataSetChanged()
    }
}
