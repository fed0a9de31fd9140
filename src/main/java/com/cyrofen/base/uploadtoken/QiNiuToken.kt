package com.cyrofen.base.uploadtoken

    //保存七牛token
data class QiNiuToken(
    val img: String,
    val video: String,
    val zip: String,
    val rename: Int,
    val host: String,
)
