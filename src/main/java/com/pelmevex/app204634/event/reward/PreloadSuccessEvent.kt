/*
 * Pairs a preload tag with a preloaded inspire-video object of any type, both nullable.
 */
package com.pelmevex.app204634.event.reward

/**
 * 预加载成功
 */
class PreloadSuccessEvent {
    var tag: String? = null
    var inspreVideo: Any? = null

    constructor(tag: String?, inspreVideo: Any?) {
        this.tag = tag
        this.inspreVideo = inspreVideo
    }
}
