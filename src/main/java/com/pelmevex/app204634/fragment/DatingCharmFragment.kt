/*
 * Only the request differs from its parent: for each page, it calls getCharmList with the
 * inherited type and uid and returns the Call without running it.
 */
package com.pelmevex.app204634.fragment

import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.entity.DatingRankEntity
import retrofit2.Call

/**
 * Charm rank of the dating pages (week or total, for the "uid" argument).
 */
class DatingCharmFragment : DatingRankFragment() {

    override fun requestRank(page: Int): Call<BaseEntity<DatingRankEntity>> =
        RetrofitUtils.getInstance().create(MeetApi::class.java).getCharmList(type, uid, page)
}
