package com.pelmevex.app204634.entity.video

//<!--    state: [-->
//<!--    文字（也包括注册/登录）-->
//<!--    背景色 0 可领取-->
//<!--    错误 2 提现跳转 3 关注跳转-->
data class StateEntity(
        var text: String?,
        var bgcolor: Int?,
        var direct: String?
)
