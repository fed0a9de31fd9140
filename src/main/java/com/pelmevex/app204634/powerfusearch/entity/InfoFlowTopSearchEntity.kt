/*
 * Describes a top-search module: its style, title and description fields, direct string and the
 * entries it lists. If no style is passed, style defaults to TOP_SEARCH_MODULE_STYLE_SECOND, value
 * 1.
 */
package com.pelmevex.app204634.powerfusearch.entity

data class InfoFlowTopSearchEntity(
    var style: Int? = TOP_SEARCH_MODULE_STYLE_SECOND,
    var title: String? = null,
    var sub_title: Int? = 0,
    var show_title: Int = 0,
    var desc_direct: String? = null,
    var desc_content: String? = null,
    var desc_status: Int,
    var direct: String? = null,
    val items: List<TopSearchItemEntity>? = null
) {
    companion object {
        const val TOP_SEARCH_MODULE_STYLE_FIRST = 0
        const val TOP_SEARCH_MODULE_STYLE_SECOND = 1
        const val TOP_SEARCH_MODULE_STYLE_THIRD = 2
    }


}
