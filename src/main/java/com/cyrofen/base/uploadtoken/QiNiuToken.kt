package com.cyrofen.base.uploadtoken

    //保存七牛token
data class QiNiuToken(
    val img: String,
    val video: String,
    val zip: String,
    val rename: Int,
    val host: String,
)

/**
 * 缓存token
 */
data class TokenCache(
    val type: SpaceType,
    val mineType: TokenMineType,
    val position: Position,
    val deadline: Long,
    val token:String,
    val rename:Int,
    val host:String
)

/**
 * 保存等待请求
 */
data class TokenRequest(
    val spaceType: SpaceType,
    val position: Position,
    val mineType: Array<TokenMineType>,
    val onSuccess:(data : QiNiuToken)-> Unit,
    val onFailure:(err:String)-> Unit
)
