/*
 * Holds a bound WeChat nickname and a type string, both nullable and null by default.
 */
package com.pelmevex.app204634.event

/**
 * @ 社区绑定微信 event
 */
class WXBindEvent {
    var WxNickname: String? = null
    var type: String? = null

    constructor(WxNickname: String? = null, type: String? = null) {
        this.WxNickname = WxNickname
        this.type = type
    }
}
