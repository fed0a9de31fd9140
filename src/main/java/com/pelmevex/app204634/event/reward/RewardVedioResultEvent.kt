/*
 * Reports a reward video result code, 0 success and 1 failure, with its nonce and tag.
 */
package com.pelmevex.app204634.event.reward

class RewardVedioResultEvent
    (
    // 0 成功  1 失败
    var result: Int, var nonce: String?,
    var tag: String?
)
