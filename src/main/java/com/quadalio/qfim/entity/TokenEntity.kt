/*
 * Fields keep their defaults when missing from the JSON, and the token sits under data.
 */
package com.quadalio.qfim.entity

/**
 * user_access 应答 {"code":0,"message":"","data":{"token":""}}
 */
class TokenEntity {
    var code: Int = 0
    var message: String? = null
    var data: DataEntity? = null

    class DataEntity {
        var token: String? = null
    }
}
