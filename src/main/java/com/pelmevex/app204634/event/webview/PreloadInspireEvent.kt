/*
 * Bundles an inspire-video state type with an optional tag and JS callback name; only type can
 * change after construction.
 */
package com.pelmevex.app204634.event.webview

class PreloadInspireEvent {
    var type = 0//激励视频状态
    val tag: String?
    val jsCallbackName: String?

    constructor(type: Int = 0, tag: String? = null, jsCallbackName: String? = null) {
        this.type = type
        this.tag = tag
        this.jsCallbackName = jsCallbackName
    }
}
