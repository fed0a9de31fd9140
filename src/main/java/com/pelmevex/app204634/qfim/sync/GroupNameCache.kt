/*
 * Holds the Easemob-to-group id map; lookups give an empty string when unset or missing.
 */
package com.pelmevex.app204634.qfim.sync

// 环信群 ID 对应群 ID 的缓存
object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        return if (groupNames != null && groupNames!!.containsKey(emGroupId)) groupNames!![emGroupId]!! else ""
    }
}
