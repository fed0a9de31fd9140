package com.pelmevex.app204634.entity.video

/**
 * No field has a default, so every argument must be passed, even if null.
 */
data class RedPackageEntity(
        //{ID 本次是哪个红包，用于客户端做记录，避免重复显示
       var id: Int?,
        //0 不显示红包 1 固定状态 2 转圈, 3 红包雨
        var status: Int?,
        //发红包用户昵称: 
        var msg: String?,
        //非0 需要领取的红包
        var need_read: String?,
        var state: StateEntity?
)
