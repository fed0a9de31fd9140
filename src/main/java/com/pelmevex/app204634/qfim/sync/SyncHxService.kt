/*
 * Retrofit endpoint that fetches IM group ids for source group ids; each array element becomes one
 * huanxin_group_ids[] query parameter.
 */
package com.pelmevex.app204634.qfim.sync

import com.pelmevex.app204634.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * desc 由环信群ID查询IM群ID
 */
interface SyncHxService {

    @GET("chatgroup/im-group-ids")
    fun getImGroupIds(@Query("huanxin_group_ids[]") hxIds: Array<String>): Call<BaseEntity<GroupIdsEntity>>

}
