/*
 * Groups a video's share details, red packet data, download permission and collect state; every
 * field is nullable.
 */
package com.pelmevex.app204634.entity.video

import com.pelmevex.app204634.entity.pai.newpai.PaiShareEntity

data class VideoShareInfoEntity(
        var share: PaiShareEntity?,
        var red_package: RedPackageEntity?,
        /* 是否有下载权限 0/1  1可以下载*/
        var download: Int?,
        //收藏状态 1收藏 0未收藏
        var collect: Int?
)
