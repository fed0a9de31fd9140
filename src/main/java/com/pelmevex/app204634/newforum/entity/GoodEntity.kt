/*
 * Mutable model of one goods item: price as text, stock and sales counts, group-buy settings,
 * listing and expiry flags, and a local selection flag.
 */
package com.pelmevex.app204634.newforum.entity

class GoodEntity {
    var id=0
    var cover = ""
    var link = ""
    var price = ""
    var title = ""
    var stock=0
    var sell_num=0
    var is_pin=0//1标识拼团
    var pin_num=0//拼团人数
    var is_start = false//是否上架
    var is_expired = false//是否过期
    var start_at=0//秒杀的开始时间
    var isSelect=false//标识是否选中(默认不选中)
}
