/*
 * Storage space a token targets, sent to the server as its integer value.
 */
package com.cyrofen.base.uploadtoken

    enum class SpaceType(val value:Int) {
    PUBLIC(0),
    PRIVATE(1)
}
