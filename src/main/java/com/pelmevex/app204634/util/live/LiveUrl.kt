/*
 * Builds the live-streaming endpoint URLs by appending fixed paths to HostManager.HOST. The host
 * is read once, when these top-level properties are first initialized, and the results are mutable
 * vars.
 */
package com.pelmevex.app204634.util.live

import com.pelmevex.app204634.base.retrofit.HostManager

private val host = HostManager.HOST

var view_live = host + "live/live/view"// 查看单一直播

var create_live = host + "live/live/create" // 开始直播

var update_live = host + "live/live/update" // 更新直播

var stop_live = host + "live/live/delete" //结束直播

var goods_live = host + "live/product/index" // 直播商品列表

var add_live_goods = host + "live/product/create" // 添加直播商品

var delete_live_good = host + "live/product/delete" //删除直播商品

var enter_live = host + "live/room/enter" // 进入直播间

var exit_live = host + "live/room/exit" // 退出直播间

var send_live_barrage = host + "live/room/bullet" //发弹幕

var like_live = host + "live/room/like" // 点赞
