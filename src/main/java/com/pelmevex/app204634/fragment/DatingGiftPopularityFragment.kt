/*
 * A DatingRankFragment tab that pages through MeetApi.getPopularityList with the tab's type and
 * uid. It passes the first page's user_send value to whoever registered a listener.
 */
package com.pelmevex.app204634.fragment

import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.entity.DatingRankEntity
import com.pelmevex.app204634.entity.UserSend
import retrofit2.Call

/**
 * Gift popularity rank (week or total); the viewer's own place goes to the listener (the page's bottom bar).
 */
class DatingGiftPopularityFragment : DatingRankFragment() {

    private var onUserSendListener: ((UserSend?) -> Unit)? = null

    fun setOnUserSendListener(listener: (UserSend?) -> Unit) {
        onUserSendListener = listener
    }

    override fun requestRank(page: Int): Call<BaseEntity<DatingRankEntity>> =
        RetrofitUtils.getInstance().create(MeetApi::class.java).getPopularityList(type, uid, page)

    /**
     * The base class calls this only after a first page loads. A null value is passed on as is,
     * and nothing happens until setOnUserSendListener has been called.
     */
    override fun onUserSend(userSend: UserSend?) {
        onUserSendListener?.invoke(userSend)
    }
}
