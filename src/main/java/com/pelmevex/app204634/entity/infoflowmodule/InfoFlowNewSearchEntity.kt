/*
 * Immutable value holding a search block's texts, integer flags and item list.
 */
package com.pelmevex.app204634.entity.infoflowmodule

/**
 * Only items must be passed; the other fields have defaults.
 */
data class InfoFlowNewSearchEntity(
        val desc_content: String?=  "",
        val desc_status: Int= 0,
        val direct: String?= "",
        val items: List<Any>,
        val search_mode: Int= 0,
        val search_url: String?= "",
        val show_title: Int= 0,
        val sub_title: String?= "",
        val tips: String? = "",
        val title: String?= ""
)
