/*
 * Holds one top-search row, with its feed id, text, jump target, badge fields and keyword.
 */
package com.pelmevex.app204634.powerfusearch.entity

data class TopSearchItemEntity(
    var cursor: Int? = 0,
    var feed_id: Int? = 0,
    var content: String? = null,
    var direct: String? = null,
    var subscript: Int? = 0,
    var subscript_text: String? = null,
    var subscript_bg_color: String? = null,
    var keyword: String? = null
)
