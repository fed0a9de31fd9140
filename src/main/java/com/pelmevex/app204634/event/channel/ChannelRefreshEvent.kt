package com.pelmevex.app204634.event.channel

/**
 * @ 频道刷新全部后,滑动到最新的内容
 */

class ChannelRefreshEvent {

    // mTabTag 标志 当前频道 tabTag
    var channelTag = ""

    /**
     * The tag picks the single channel that should scroll to its newest content.
     */
    constructor(channelTag: String) {
        this.channelTag = channelTag
    }
}
