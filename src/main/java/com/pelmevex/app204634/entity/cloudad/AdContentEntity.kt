/*
 * Mutable ad fields defaulting to zero, empty text or an empty list; tag text and read state are
 * computed when read.
 */
package com.pelmevex.app204634.entity.cloudad

import com.pelmevex.app204634.entity.common.CommonAttachEntity
import com.pelmevex.app204634.service.DBService
import com.miterix.utilslibrary.StringUtils

class AdContentEntity {
    var ad_id = 0
    var ad_industry_id = 0
    var ad_type = 0
    var img_show_type = 0
    var link_type = 0
    var placement_type = 0
    var play_button = 0
    var show_tag = 0
    var show_type = 0
    var title:String = ""
    var desc:String = ""
    /**
     * An empty value reads back as the fixed default label instead.
     */
    var tag_text:String = ""
    get() {
        if (StringUtils.isEmpty(field)) {
            return "广告智投"
        }
        return field
    }
    var link_url:String = ""
    var template:String = ""
    var publisher:String = ""
    var publisher_avatar:String = ""
    var publish_at:String = ""
    var attach:List<CommonAttachEntity> = ArrayList()
    /**
     * Taken from the initial empty list, so it starts at 0; later assignments to attach do not
     * update it.
     */
    var attachNum:Int = attach.size
    var video_time:String = ""
    /**
     * Looked up through DBService by the ad id as text on every read; nothing is stored.
     */
    val hasRead:Boolean
    get() {
        return DBService.getNewHasRead(""+ad_id)
    }
}
