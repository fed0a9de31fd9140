package com.pelmevex.app204634.event

/**
 * 展示关注小红点
 * 头像旁引导  发布dot  关注tab飘气泡 + 关注  点击消失
 */
class ShowFollowDotEvent {
    var showType = 0     // 1 展示  0隐藏
    var tabId = 0

    /**
     * With no arguments the event hides the dot, since showType 0 means hidden.
     */
    constructor(showType: Int = 0, tabId: Int = 0) {
        this.showType = showType
        this.tabId = tabId
    }
}
