/*
 * Mutable, all-nullable holder for auth flags, phones, a message and an action prompt.
 */
package com.pelmevex.app204634.entity.my

class LinkedPhoneEntity(
        var is_auth: Int? = 0,
        var auth_status: Int? = 0,  //是否通过了人脸的页面验证
        var phones: String? = null,
        var message: String? = null,
        var action: Int? = 1,
        var action_str: String? = "请眨眼"
) {
}
