/*
 * A DatingRankFragment tab whose rank pages come from MeetApi.getGiftList. Each request uses the
 * tab's type argument and the page counter that the base class advances.
 */
package com.pelmevex.app204634.fragment

import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.entity.DatingRankEntity
import retrofit2.Call

/**
 * Dating gifts the user received (type 0) or sent (type 1).
 */
class DatingGiftFragment : DatingRankFragment() {

    override fun requestRank(page: Int): Call<BaseEntity<DatingRankEntity>> =
        RetrofitUtils.getInstance().create(MeetApi::class.java).getGiftList(type, page)
}
