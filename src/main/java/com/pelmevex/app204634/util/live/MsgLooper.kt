package com.pelmevex.app204634.util.live

/**
 * 直播弹幕
 */
interface MsgLooper {
    //开始发送
    fun startMsgLooper()
}
