/*
 * Plain data holder pairing each eid with an im_group_id; list stays null until filled.
 */
package com.pelmevex.app204634.qfim.entity

/**
 * 环信群 ID 与 IM 群 ID 对照表
 */
class GroupIdsEntity {
    var list: List<GroupIdEntity>? = null

    class GroupIdEntity {
        var eid: String = ""
        var im_group_id: String = ""
    }
}
