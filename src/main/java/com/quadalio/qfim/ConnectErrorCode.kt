/*
 * Named integer codes for two IM connection errors.
 */
package com.quadalio.qfim

object ConnectErrorCode {

    /**
     * 其他设备登录
     */
    const val OTHER_DEVICE_LOGIN = 3005

    /**
     * 未发送token
     */
    const val NO_SEND_TOKEN = 3006

}
