/*
 * Holds an optional mapping from source group ids to IM group ids; a lookup returns "" while the
 * map is null or lacks the id.
 */
package com.pelmevex.app204634.qfim.sync

/**
 * desc 群ID管理
 */
object GroupIdsManager {
    //该map为了解决旧数据 群为imGroudId与旧UserId混杂 需由map通过环信返回的id查找imGroudId
    //key: 环信群ID  value:IM群ID
    var groupIdsMap: Map<String, String>? = null

    fun getQfImGroupId(emGroupId: String): String{
        groupIdsMap?.let {
            if (it.containsKey(emGroupId)){
                return it[emGroupId]!!
            }
        }
        return ""
    }
}
