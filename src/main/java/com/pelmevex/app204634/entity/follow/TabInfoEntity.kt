/*
 * Carries a tab's red-point flag, which defaults to 0.
 */
package com.pelmevex.app204634.entity.follow

data class TabInfoEntity(
    //  是否显示红点
    var red_point: Int = 0
)
