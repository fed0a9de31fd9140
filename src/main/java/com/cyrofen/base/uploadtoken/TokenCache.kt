/*
 * Immutable value pairing an upload token and host with its deadline, type and position.
 */
package com.cyrofen.base.uploadtoken

data class TokenCache(
    val type: SpaceType,
    val mineType: TokenMineType,
    val position: Position,
    val deadline: Long,
    val token: String,
    val rename: Int,
    val host: String
)
