/*
 * Retrofit endpoint that sends Easemob group ids as repeated huanxin_group_ids[] query parameters
 * and returns their mapped group ids.
 */
package com.pelmevex.app204634.qfim.sync

import com.pelmevex.app204634.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupIdsApi {
    // 根据环信群 ID 获取群 ID
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@Query("huanxin_group_ids[]") groupIds: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
