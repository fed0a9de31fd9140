/*
 * Mutable holder for a status code and an optional reason text.
 */
package com.pelmevex.app204634.entity.my

class FaceAuthResultEntity(
        var status: Int? = 0,
        var reason: String? = null
) {
}
