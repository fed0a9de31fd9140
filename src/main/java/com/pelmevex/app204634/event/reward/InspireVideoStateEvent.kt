package com.pelmevex.app204634.event.reward

/**
 * 激励视频播放事件
 */
class InspireVideoStateEvent
    (
    var mTag: String?,        // 当前广告的tag
    var result: Int,               // 确保回调是当前激励视频回调(后端回调  0成功 1失败) 客户端回调  0开始播放, 1播放中 2 激励发放  3 激励不发放(看完全部广告跳转落地页)   4 视频播放完毕 5 视频播放暂停/错误退出   6 播放中关闭广告
    var nonce: String?,                         // 当前广告的nonce
    var loaclError: String?,            // 客户端 播放报错信息
    var errorReseaon: String?                 // 激励回调错误信息(后端回调有效信息)
)
