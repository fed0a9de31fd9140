/*
 * Serializable holder of a channel's auth, tag and level; share and floatEntrance sit in the class
 * body, so equals, hashCode and copy ignore them.
 */
package com.pelmevex.app204634.fragment.channel

import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import java.io.Serializable

data class ChannelAuthEntity(
    var auth:Int = 0,
    var tag: String,
    var level: Int = 0)
    :Serializable {
    var share: ForumPlateShareEntity? = ForumPlateShareEntity()
    var floatEntrance: FloatEntrance? = null
}
