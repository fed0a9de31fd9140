/*
 * Holds one feed item's display data (text, tag labels and colours, attachments, topic tags,
 * timing and flags) as a plain value carried by the follow entities.
 */
package com.pelmevex.app204634.entity.follow

import com.pelmevex.app204634.entity.AttachesEntity
import com.pelmevex.app204634.entity.pai.TopicEntity

/**
 * Every field except isExpand must be supplied at construction. isExpand is the only mutable field
 * and starts false, so it can be toggled afterwards.
 */
data class Content(
    val advert_id: Int,
    val attach_num: Int,
    val attaches: List<AttachesEntity>?,
    val camera_icon: Int,
    val desc: String?,
    val desc_tag_color: String?,
    val desc_tag_text: String?,
    val direct: String?,
    val id: Int,
    val play_button: Int,
    val position: Int,
    val redpkg: Int,
    val source: String?,
    val third_ext: List<Any>,
    val time: Int,
    val tags: List<TopicEntity.DataEntity>?,
    val time_color: String?,
    val time_text: String?,
    val title: String?,
    val title_tag_color: String?,
    val title_tag_text: String?,
    val title_tag_type: Int,
    val video_time: String?,
    var isExpand: Boolean = false
)
