/*
 * Request parameters plus callbacks: onSuccess receives a QiNiuToken, while onFailure receives a
 * message string.
 */
package com.cyrofen.base.uploadtoken

data class TokenRequest(
    val spaceType: SpaceType,
    val position: Position,
    val mineType: Array<TokenMineType>,
    val onSuccess: (qiNiuToken: QiNiuToken) -> Unit,
    val onFailure: (message: String) -> Unit
)
